/*
 * Handles the login dialog's positive button: starts sign-in through the activity's helper, lifts
 * the pause that showLoginDialog() set, and clears dialogShown so the dialog can appear again.
 */
package pl.alrora.squargepro.scene;

import android.content.DialogInterface;

import pl.alrora.squargepro.game.GameState;

class LoginConfirmListener implements
		android.content.DialogInterface.OnClickListener {
	final ShowLoginDialog dialog;

	LoginConfirmListener(ShowLoginDialog showLoginDialog) {
		this.dialog = showLoginDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.dialog.scene.activity.helper.signIn();
		GameState.setPaused(false);			
		this.dialog.scene.dialogShown = false;
	}
}
