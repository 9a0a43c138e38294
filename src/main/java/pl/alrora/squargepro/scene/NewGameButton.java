/*
 * Menu button that starts a new game with startGame(true, false). If no player name is stored, it
 * posts ShowNameDialogRunnable to the UI thread instead and starts nothing.
 */
package pl.alrora.squargepro.scene;

import pl.alrora.squargepro.GameActivity;
import pl.alrora.squargepro.game.GameScreen;
import pl.alrora.squargepro.game.GameState;
import pl.alrora.squargepro.game.Preferences;
import pl.alrora.squargepro.game.SettingKey;
import pl.alrora.squargepro.ui.MenuButton;

class NewGameButton extends MenuButton {
	final MainMenuScene menu;

	NewGameButton(MainMenuScene menu, String key, String theme,
			GameActivity activity, org.andengine.opengl.a.a_2 font) {
		super(key, theme, activity, font);
		this.menu = menu;
	}

	@Override
	public boolean isClickable() {
		return GameScreen.MENU == GameState.getScreen();
	}

	@Override
	public boolean onReleased() {
		if (!GameState.isPaused()) {

			// An empty stored name leads to the name dialog; either branch returns true, so the
			// release counts as handled even when no game starts.
			if (Preferences.getValue(SettingKey.playerName).equals("")) {
				activity.runOnUiThread(new ShowNameDialogRunnable(this));
			} else {
				menu.startGame(true, false);
			}
			return true;
		}
		return false;
	}
}
