package pl.alrora.squargepro.scene;

import org.andengine.c.c_2;

import pl.alrora.squargepro.game.GameScreen;
import pl.alrora.squargepro.game.GameState;

/**
 * Final step of startGame: deactivates the menu scene, switches to GAME and unpauses.
 */
class GameStartSequence extends org.andengine.c.a.q {
	final MainMenuScene menu;
	private final boolean resumeGame;

	GameStartSequence(MainMenuScene menu, org.andengine.c.a.h[] modArray, boolean resumeGame) {
		super(modArray);
		this.menu = menu;
		this.resumeGame = resumeGame;
	}

	protected void onSequenceFinished(c_2 item) {
		menu.game.deactivateScene(menu.getScene());

		// Runs once per game: setting the game-started flag blocks it on later starts. This is
		// also the point where the resume button first appears.
		if (resumeGame && !GameState.isGameStarted()) {
			menu.game.getGameSession().getProgress().resumeTimer();
			GameState.setGameStarted(true);
			menu.showResumeButton();
		}

		if (menu.game.getGameSession().getProgress().isTimerPaused()) {
			menu.game.getGameSession().getProgress().resumeTimer();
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
