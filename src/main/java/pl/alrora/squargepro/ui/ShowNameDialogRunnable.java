/*
 * Runnable that shows the wrapped dialog and then clears focus from its text field.
 */
package pl.alrora.squargepro.ui;

class ShowNameDialogRunnable implements Runnable {
	
	ShowNameDialogRunnable(TextInputDialog dialog) {
		this.dialog = dialog;
	}

	final TextInputDialog dialog;

	@Override
	public void run() {
		dialog.dialog.show();
		dialog.textField.clearFocus();
	}
}
