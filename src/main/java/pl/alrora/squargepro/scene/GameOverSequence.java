package pl.alrora.squargepro.scene;

import org.andengine.c.c_2;

/**
 * After the game-over exit, points the HUD camera at the item, clears two flags on the highscores
 * panel and hides its score panel.
 */
class GameOverSequence extends org.andengine.c.a.q {
	final MainMenuScene menu;

	GameOverSequence(MainMenuScene menu,
			org.andengine.c.a.h... scoreModifiers) {
		super(scoreModifiers);
		this.menu = menu;
	}

	public void onSequenceFinished(c_2 item) {
		menu.game.setHudCamera(item);
		menu.game.getHighscoresScene().getScene().a(false);
		menu.game.getHighscoresScene().getScene().b(false);
		menu.game.getHighscoresScene().hide();
	}

	@Override
	public void c(Object item) {
		onSequenceFinished((c_2) item);
	}
}
