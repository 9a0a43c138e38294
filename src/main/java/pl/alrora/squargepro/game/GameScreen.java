package pl.alrora.squargepro.game;

// screens of the game
public enum GameScreen {
	/**
	 * Screens tracked by GameState; resetState returns to MENU.
	 */
	MENU, GAME, GAMEOVER, HIGHSCORES, OPTIONS
}
