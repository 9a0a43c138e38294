/*
 * Completion handler for the transition that HighscoresButton starts; it reaches the scene manager
 * and the menu scene through the button's menu field.
 */
package pl.alrora.squargepro.scene;

import org.andengine.c.c_2;

import pl.alrora.squargepro.game.GameScreen;
import pl.alrora.squargepro.game.GameState;

/**
 * Ends the highscores transition: deactivates the menu scene, sets HIGHSCORES and
 * unpauses.
 */
class HighscoresSequence extends org.andengine.c.a.q {
	final HighscoresButton highscores;

	HighscoresSequence(HighscoresButton highscores,
			org.andengine.c.a.h... modifiers) {
		super(modifiers);
		this.highscores = highscores;
	}

	protected void onSequenceFinished(c_2 item) {

		highscores.menu.sceneManager.deactivateScene(highscores.menu.getScene());
		GameState.setScreen(GameScreen.HIGHSCORES);
		GameState.setPaused(false);
		// The superclass c runs last, after the screen is already HIGHSCORES and the pause flag is
		// cleared.
		super.c(item);
	}

	@Override
	protected void c(Object item) {
		onSequenceFinished((c_2) item);
	}
}
