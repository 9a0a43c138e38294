/*
 * Runs on the UI thread after a button press. It calls d on buttonSound when sounds are on. Once
 * the streak is complete, it shows the shared toast and hides it 400 ms later.
 */
package pl.alrora.squargepro.game;

import android.os.Handler;
import android.view.Gravity;

class ButtonSoundRunnable implements Runnable {
    final SoundManager owner;

    ButtonSoundRunnable(SoundManager owner) {
        this.owner = owner;
    }

    public void run() {
        if (Preferences.getValue(SettingKey.sounds).equals("1")) {
            owner.buttonSound.d();
        }
        if (GameState.isStreakComplete()) {
            // The offsets are drawn below 90% of each screen dimension, so the toast's top-left
            // corner never falls in the last tenth of the screen.
            SoundManager.toast.setGravity(Gravity.TOP | Gravity.LEFT, owner.random.nextInt((int)(GameState.getScreenWidth() * 0.9f)), owner.random.nextInt((int)(GameState.getScreenHeight() * 0.9f)));
            SoundManager.toast.setText("tyryryt");
            SoundManager.toast.show();
            new Handler().postDelayed(new ButtonToastCancelRunnable(this), 400);
        }
    }
}
