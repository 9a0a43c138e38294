package pl.alrora.squargepro.scene;

import org.andengine.c.c_2;

/**
 * After the game-over exit, deactivates the item, clears two flags on the game-over
 * panel and hides its score panel.
 */
class GameOverSequence extends org.andengine.c.a.q {
	final MainMenuScene menu;

	GameOverSequence(MainMenuScene menu,
			org.andengine.c.a.h... modifiers) {
		super(modifiers);
		this.menu = menu;
	}

	public void onSequenceFinished(c_2 item) {
		menu.sceneManager.deactivateScene(item);
		menu.sceneManager.getGameOverScene().getScene().a(false);
		menu.sceneManager.getGameOverScene().getScene().b(false);
		menu.sceneManager.getGameOverScene().hide();
	}

	@Override
	public void c(Object item) {
		onSequenceFinished((c_2) item);
	}
}
