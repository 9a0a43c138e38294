/*
 * Slide started on the menu scene by closeOptions, from panelwidth to 0. When it ends it sets MENU
 * and unpauses, then sets the four flags on the login scene and the overlay back the other way.
 */
package pl.alrora.squargepro.scene;

import org.andengine.c.c_2;

import pl.alrora.squargepro.game.GameScreen;
import pl.alrora.squargepro.game.GameState;

class MenuReturnSlide extends org.andengine.c.a.k {
	final MainMenuScene menu;

	MenuReturnSlide(MainMenuScene menu, float pDuration, float pFromX, float pToX,
			org.andengine.e.h.a.g pEaseFunction) {
		super(pDuration, pFromX, pToX, pEaseFunction);
		this.menu = menu;
	}

	protected void onMenuReturnFinished(c_2 item) {
		GameState.setScreen(GameScreen.MENU);
		GameState.setPaused(false);
		
		// The false, false, true, true pattern is the inverse of onMenuSwipe's true, true, false,
		// false, so each open and close pair gives both objects the same values again.
		menu.sceneManager.getLoginScene().getScene().a(false);
		menu.sceneManager.getLoginScene().getScene().b(false);
		menu.sceneManager.getLoginScene().getScene().c(true);
		menu.sceneManager.getLoginScene().getScene().d(true);

		
		menu.overlay.a(false);
		menu.overlay.b(false);
		menu.overlay.c(true);
		menu.overlay.d(true);
		
		super.c(item);
	}

	@Override
	protected void c(Object item) {
		onMenuReturnFinished((c_2) item);
	}
}
