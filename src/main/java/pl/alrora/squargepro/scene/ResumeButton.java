/*
 * Button that resumes the current game with startGame(false, false), so the session is not reset.
 * The menu calls hideResumeButton at construction and showResumeButton from GameStartSequence when
 * the first new game starts.
 */
package pl.alrora.squargepro.scene;

import pl.alrora.squargepro.GameActivity;
import pl.alrora.squargepro.game.GameScreen;
import pl.alrora.squargepro.game.GameState;
import pl.alrora.squargepro.ui.MenuButton;

class ResumeButton extends MenuButton {
	final MainMenuScene menu;

	ResumeButton(MainMenuScene menu, String key, String theme,
			GameActivity activity) {
		super(key, theme, activity);
		this.menu = menu;
	}

	@Override
	public boolean isClickable() {
		return GameScreen.MENU == GameState.getScreen();
	}

	@Override
	public boolean onReleased() {
		if (!GameState.isPaused()) {
			menu.startGame(false, false);
			return true;
		}
		return false;
	}
}
