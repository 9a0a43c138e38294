package pl.alrora.squargepro.game;

import android.os.Handler;
import android.view.Gravity;

class ToastRunnable implements Runnable {
	final SoundManager owner;

	ToastRunnable(final SoundManager owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// play game over sound
		if (Preferences.getValue(SettingKey.sounds).equals("1")) {
			// The sound plays only when the setting is exactly "1".
			owner.gameOverSound.d();
		}
		// play turut if needed
		if (GameState.isStreakComplete()) {
			// randomize a place for the streak message
			SoundManager.toast.setGravity(Gravity.TOP | Gravity.LEFT, owner.random.nextInt((int) (GameState.getScreenWidth() * 0.9f)),
							owner.random.nextInt((int) (GameState.getScreenHeight() * 0.9f)));
			SoundManager.toast.setText("turut");
			SoundManager.toast.show();

			// start timer and stop the turut message after few ms
			final Handler toastDismiss = new Handler();
			// Cancelled after 400 ms, well short of any standard toast duration.
			toastDismiss.postDelayed(new ToastDismissRunnable(this), 400);
		}
	}
}
