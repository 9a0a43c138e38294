/*
 * Click listener for a TextInputDialog button whose onClick does nothing, so pressing that button
 * runs no game code.
 */
package pl.alrora.squargepro.ui;

import android.content.DialogInterface;

class EmptyClickListener implements DialogInterface.OnClickListener {

	EmptyClickListener(TextInputDialog dialog) {
		this.dialog = dialog;
	}

	/** editor dialog. */
	final TextInputDialog dialog;

	/** @see DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int) */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// No action.
	}

}
