/*
 * Sequence started on the menu scene by onReturnFromGame. When it finishes it sets MENU and
 * unpauses, then resets the (0,0) position and the -90 d value that onReturnFromGame set before
 * the run.
 */
package pl.alrora.squargepro.scene;

import org.andengine.c.c_2;

import pl.alrora.squargepro.game.GameScreen;
import pl.alrora.squargepro.game.GameState;

class MenuReturnSequence extends org.andengine.c.a.q {
	final MainMenuScene menu;

	MenuReturnSequence(MainMenuScene menu, org.andengine.c.a.h... modifiers) {
		super(modifiers);
		this.menu = menu;
	}

	protected void onSequenceFinished(c_2 item) {

		GameState.setScreen(GameScreen.MENU);
		// Menu buttons respond only after this unpause, once the menu is back in place.
		GameState.setPaused(false);
		menu.getScene().a(0, 0);
		menu.getScene().d(0f);

		super.c(item);
	}

	@Override
	protected void c(Object item) {
		onSequenceFinished((c_2) item);
	}

}
