/*
 * Slide started on the menu scene by onMenuSwipe. When it ends it sets OPTIONS and unpauses. From
 * then on, a swipe or a backdrop touch leads to closeOptions.
 */
package pl.alrora.squargepro.scene;

import org.andengine.c.c_2;

import pl.alrora.squargepro.game.GameScreen;
import pl.alrora.squargepro.game.GameState;

class OptionsSlideOut extends org.andengine.c.a.k {
	final MainMenuScene menu;


	OptionsSlideOut(MainMenuScene menu, float pDuration, float pFromX, float pToX,
			org.andengine.e.h.a.g pEaseFunction) {
		super(pDuration, pFromX, pToX, pEaseFunction);
		this.menu = menu;
	}
	
	protected void onOptionsFinished(c_2 item){
		GameState.setScreen(GameScreen.OPTIONS);
		GameState.setPaused(false);
		super.c(item);
	}

	@Override
	protected void c(Object item) {
		onOptionsFinished((c_2) item);
	}
}
