/*
 * When the dialog appears, gives the name field focus and asks the input method manager, looked up
 * through the dialog's activity, to show the soft keyboard for it.
 */
package pl.alrora.squargepro.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** Focuses the name field and shows the soft keyboard. */
class KeyboardShowListener implements DialogInterface.OnShowListener {

	KeyboardShowListener(TextInputDialog dialog, EditText nameInput) {
		this.dialog = dialog;
		this.nameInput = nameInput;
	}

	private final EditText nameInput;
	final TextInputDialog dialog;

	/** @see DialogInterface.OnShowListener#onShow(DialogInterface) */
	@Override
	public void onShow(DialogInterface dialogInterface) {
		// Focus comes first because showSoftInput targets this field.
		nameInput.requestFocus();
		InputMethodManager inputMethodManager = (InputMethodManager)dialog.activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_IMPLICIT is only a request, and the system may decline to show the keyboard.
		inputMethodManager.showSoftInput(nameInput, InputMethodManager.SHOW_IMPLICIT);
	}
}
