/*
 * Runnable that builds and shows a non-cancelable Android alert for HighscoresScene. The
 * login_dialog array must hold at least four strings: title, message, positive label and negative
 * label. Only its two buttons can close it, and each one clears dialogShown.
 */
package pl.alrora.squargepro.scene;

import android.app.AlertDialog;

import pl.alrora.squargepro.R;

class ShowLoginDialog implements Runnable {
	final HighscoresScene scene;

	ShowLoginDialog(HighscoresScene highscoresScene) {
		this.scene = highscoresScene;
	}

	@Override
	public void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(scene.activity);
		String[] texts = scene.activity.getResources().getStringArray(
				R.array.login_dialog);
		builder.setPositiveButton(texts[2], new LoginConfirmListener(this));
		builder.setNegativeButton(texts[3], new LoginCancelListener(this));
		builder.setTitle(texts[0])
				.setMessage(
						texts[1]).setCancelable(false)
				.create().show();
	}
}
