/*
 * Handles the login dialog's negative button by making HighscoresScene slide back one page
 * immediately, then clears dialogShown so the dialog can be shown again.
 */
package pl.alrora.squargepro.scene;

import android.content.DialogInterface;

class LoginCancelListener implements
		android.content.DialogInterface.OnClickListener {
	final ShowLoginDialog dialog;

	LoginCancelListener(ShowLoginDialog showLoginDialog) {
		this.dialog = showLoginDialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		dialog.scene.moveSelection(dialog.scene.currentIndex, -1, true);
		dialog.scene.dialogShown = false;
	}
}
