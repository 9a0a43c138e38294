package pl.alrora.squargepro.scene;

import pl.alrora.squargepro.GameActivity;
import pl.alrora.squargepro.game.GameScreen;
import pl.alrora.squargepro.game.GameState;
import pl.alrora.squargepro.ui.MenuButton;

/***
 * The back button on gameover screen.
 *
 */
class BackButton extends MenuButton {
	final GameOverScene scene;

	/***
	 * @param scene the parent scene.
	 * @param key the button id.
	 * @param type the button color type.
	 * @param gameActivity the app activity.
	 * @param usedFont the font used for the button.
	 */
	BackButton(GameOverScene scene, String key, String type, GameActivity gameActivity, org.andengine.opengl.a.a_2 usedFont) {
		super(key, type, gameActivity, usedFont);
		this.scene = scene;
	}

	@Override
	public boolean isClickable() {
		return GameScreen.GAMEOVER == GameState.getScreen();
	}

	@Override
	public boolean onReleased() {
		boolean handled = false;
		if (!GameState.isPaused()) {
			// Pausing first makes a repeated release do nothing until something unpauses. The
			// method returns true only when it acted.
			GameState.setPaused(true);
			scene.sceneManager.getMenuScene().onReturnFromGame();
			handled = true;
		}
		return handled;
	}
}
