package pl.alrora.squargepro.scene;

import org.andengine.c.c_2;

/**
 * Only deactivates the finished item; the superclass c is not called.
 */
class ExitSequence extends org.andengine.c.a.q {
	final MainMenuScene menu;

	ExitSequence(MainMenuScene menu, org.andengine.c.a.h... modifiers) {
		super(modifiers);
		this.menu = menu;
	}

	public void onSequenceFinished(c_2 item) {
		menu.sceneManager.deactivateScene(item);
	}

	@Override
	public void c(Object item) {
		onSequenceFinished((c_2) item);
	}

}
