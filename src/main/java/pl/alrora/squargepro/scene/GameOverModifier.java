/*
 * Modifier that turns in the game over scene. When it completes, it fills in the score panel,
 * shows it, calls a(false) and b(false) on the score view's scene, and only then switches to
 * GAMEOVER.
 */
package pl.alrora.squargepro.scene;

import org.andengine.c.c_2;

import pl.alrora.squargepro.game.GameScreen;
import pl.alrora.squargepro.game.GameState;

/***
 * Rotation that brings in the game over screen and fills in its values when done.
 *
 */
class GameOverModifier extends org.andengine.c.a.n {
	final GameOverScene scene;

	GameOverModifier(GameOverScene scene, float duration, float from, float to, org.andengine.e.h.a.g ease) {
		super(duration, from, to, ease);
		this.scene = scene;
	}

	protected void onComplete(c_2 pItem) {
		this.scene.updateTexts();
		this.scene.show();
		scene.sceneManager.getGameSession().getScoreView().getScene().a(false);
		scene.sceneManager.getGameSession().getScoreView().getScene().b(false);
		// Set last, because AgainButton and BackButton accept clicks only while the screen is
		// GAMEOVER, after the panel already holds the final values.
		GameState.setScreen(GameScreen.GAMEOVER);
	}

	@Override
	protected void c(Object o) {
		onComplete((c_2) o);
	}
}
