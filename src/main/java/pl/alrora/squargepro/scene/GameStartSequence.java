package pl.alrora.squargepro.scene;

import org.andengine.c.c_2;

import pl.alrora.squargepro.game.GameScreen;
import pl.alrora.squargepro.game.GameState;

/**
 * Final step of startGame: deactivates the menu scene, switches to GAME and unpauses.
 */
class GameStartSequence extends org.andengine.c.a.q {
	final MainMenuScene menu;
	private final boolean newGame;

	GameStartSequence(MainMenuScene menu, org.andengine.c.a.h[] modifiers, boolean newGame) {
		super(modifiers);
		this.menu = menu;
		this.newGame = newGame;
	}

	protected void onSequenceFinished(c_2 item) {
		menu.sceneManager.deactivateScene(menu.getScene());

		// Runs once per game: setting the game-started flag blocks it on later starts. This is
		// also the point where the resume button first appears.
		if (newGame && !GameState.isGameStarted()) {
			menu.sceneManager.getGameSession().getProgress().resumeTimer();
			GameState.setGameStarted(true);
			menu.showResumeButton();
		}

		if (menu.sceneManager.getGameSession().getProgress().isTimerPaused()) {
			menu.sceneManager.getGameSession().getProgress().resumeTimer();
		}

		GameState.setScreen(GameScreen.GAME);
		GameState.setPaused(false);
		super.c(item);
	}

	@Override
	protected void c(Object item) {
		onSequenceFinished((c_2) item);
	}
}
