/*
 * Menu button that opens the highscores screen. On release it works only when the game is not
 * paused. It pauses, activates the highscores touch scene and starts one modifier on the menu
 * scene and another on the touch scene. The HighscoresSequence on the touch scene later sets
 * HIGHSCORES and unpauses.
 */
package pl.alrora.squargepro.scene;

import pl.alrora.squargepro.GameActivity;
import pl.alrora.squargepro.game.GameScreen;
import pl.alrora.squargepro.game.GameState;
import pl.alrora.squargepro.ui.MenuButton;

class HighscoresButton extends MenuButton {
	final MainMenuScene menu;

	HighscoresButton(MainMenuScene menu, String key, String theme,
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

			// Pausing first makes this button and the other menu buttons return false from
			// onReleased until HighscoresSequence unpauses, so a second tap cannot start the
			// transition twice.
			GameState.setPaused(true);
			menu.sceneManager.activateScene(menu.sceneManager.getHighscoresScene().getTouchScene());

			menu.getScene().a(
					new org.andengine.c.a.q(new org.andengine.c.a.n(0.5f, 0f, 30, org.andengine.e.h.a.a.a()),
							new org.andengine.c.a.l(0.3f,0, menu.getScene().getScreenHeight(), org.andengine.e.h.a.b.a())));

		
			// The touch scene is given (0,0) and -90 before its sequence starts; the 0.7 and 0.5
			// modifiers then run before HighscoresSequence finishes.
			menu.sceneManager.getHighscoresScene().getTouchScene().a(0, 0);
			menu.sceneManager.getHighscoresScene().getTouchScene().d(-90f);

			HighscoresSequence sequence = new HighscoresSequence(this,
					new org.andengine.c.a.c(0.7f), new org.andengine.c.a.n(0.5f, -90, 0,
							org.andengine.e.h.a.a.a()));

			menu.sceneManager.getHighscoresScene().getTouchScene().a(sequence);

			return true;
		}

		// While paused nothing happens and the release is reported as not handled.
		return false;

	}
}
