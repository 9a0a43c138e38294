/*
 * Runs on the UI thread for a point. It calls d on pointSound when sounds are on. Once the streak
 * is complete, it shows the shared toast at a random spot.
 */
package pl.alrora.squargepro.game;

import android.os.Handler;
import android.view.Gravity;

class PointSoundRunnable implements Runnable {
    final SoundManager owner;

    PointSoundRunnable(SoundManager owner) {
        this.owner = owner;
    }

    public void run() {
        if (Preferences.getValue(SettingKey.sounds).equals("1")) {
            owner.pointSound.d();
        }
        if (GameState.isStreakComplete()) {
            SoundManager.toast.setGravity(Gravity.TOP | Gravity.LEFT, owner.random.nextInt((int)(GameState.getScreenWidth() * 0.9f)), owner.random.nextInt((int)(GameState.getScreenHeight() * 0.9f)));
            SoundManager.toast.setText("tryt");
            SoundManager.toast.show();
            // This toast is hidden after 100 ms, shorter than the 400 ms used for button and shake
            // toasts.
            new Handler().postDelayed(new PointToastCancelRunnable(this), 100);
        }
    }
}
