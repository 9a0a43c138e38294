package pl.alrora.squargepro.scene;

import pl.alrora.squargepro.GameActivity;
import pl.alrora.squargepro.game.GameScreen;
import pl.alrora.squargepro.game.GameState;
import pl.alrora.squargepro.ui.MenuButton;

/***
 * The Again button on gameover screen.
 *
 */
class AgainButton extends MenuButton {
	final GameOverScene scene;

	/**
	 * @param scene the parent scene.
	 * @param key the button id.
	 * @param type the button color type.
	 * @param gameActivity the app activity.
	 */
	AgainButton(GameOverScene scene, String key, String type, GameActivity gameActivity) {
		super(key, type, gameActivity);
		this.scene = scene;
	}

	@Override
	public boolean isClickable() {
		// Clickable only while the game-over screen is current, which GameOverModifier sets when
		// its rotation ends.
		return GameScreen.GAMEOVER == GameState.getScreen();
	}

	@Override
	public boolean onReleased() {
		if (!GameState.isPaused()) {
			// The two modifiers run in sequence: 0.5 s from 0 to 30, then 0.3 s from 0 to the
			// scene height. The game restarts right away rather than after the sequence.
			scene.getScene().a(new AgainSequence(this,
					new org.andengine.c.a.n(0.5f, 0f, 30f, org.andengine.e.h.a.a.a()),
					new org.andengine.c.a.j(0.3f, 0f, 0f, 0f, scene.getScene().getScreenHeight(), org.andengine.e.h.a.b.a())));

			scene.sceneManager.getMenuScene().startGame(true, true);
		}
		// Always returns false.
		return false;
	}
}
