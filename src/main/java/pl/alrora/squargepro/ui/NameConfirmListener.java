/*
 * Confirms the player name: reads the field, saves it to Preferences under playerName and copies
 * it into the dialog's valueText in light grey. Only on the menu screen does it also start the
 * game through the dialog's callback.
 */
package pl.alrora.squargepro.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import pl.alrora.squargepro.game.GameScreen;
import pl.alrora.squargepro.game.GameState;
import pl.alrora.squargepro.game.Preferences;
import pl.alrora.squargepro.game.SettingKey;

class NameConfirmListener implements DialogInterface.OnClickListener {

	NameConfirmListener(TextInputDialog dialog, EditText nameInput) {
		this.dialog = dialog;
		this.nameInput = nameInput;
	}
	
	/** editor dialog. */
	final TextInputDialog dialog;

	/** name field. */
	private final EditText nameInput;

	/** @see DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int) */
	@Override
	public void onClick(DialogInterface dialog, int which) {
        final String playerNameText = nameInput.getText().toString();
        // An empty name or a paused game returns early: nothing is saved and valueText keeps its
        // old text. A name of only spaces is not empty, so it passes.
        if (playerNameText.equals("") || GameState.isPaused()) {
            return;
        }
        Preferences.setValue(SettingKey.playerName, playerNameText);
        this.dialog.valueText.a(nameInput.getText());
        // Equal red, green and blue of 0.8 give a light grey.
        this.dialog.valueText.a(new org.andengine.e.d.a(0.8F, 0.8F, 0.8F));
        // Outside the menu the name is only saved and shown, and no game is started.
        if (GameState.getScreen() == GameScreen.MENU) {
            this.dialog.callback.startGame();
        }
	}

}
