/*
 * Backdrop rectangle over the menu's left quarter. It turns a swipe from the left edge into
 * onMenuSwipe. While OPTIONS is shown and unpaused, any touch on it closes options instead. Every
 * path returns false.
 */
package pl.alrora.squargepro.scene;

import pl.alrora.squargepro.game.GameScreen;
import pl.alrora.squargepro.game.GameState;

class MenuBackground extends org.andengine.c.b.a_2 {
	final MainMenuScene menu;
	
	MenuBackground(MainMenuScene menu, float pX, float pY, float pWidth, float pHeight,
			org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, vertexBufferObjectManager);
		this.menu = menu;
	}

	@Override
	public boolean a(
			org.andengine.input.a.a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// A touch on any other screen, or while paused, is ignored apart from the OPTIONS case.
		if(GameState.getScreen() != GameScreen.MENU || GameState.isPaused()
				){
			if (GameState.getScreen() == GameScreen.OPTIONS && !GameState.isPaused()){
				menu.closeOptions();
			}
			return false;
			
		}
		if (pSceneTouchEvent.f()){
			menu.swipeStartX = pTouchAreaLocalX;
		}
		// A swipe that starts at the left edge opens the options panel.
		if (pSceneTouchEvent.h()){
			// The start must be below width/120 and the current x beyond width/50. For a width of
			// 1080 that means a start under 9 and an end past 21.6. Resetting swipeStartX above
			// the threshold makes the next swipe need a new start.
			if (menu.swipeStartX < GameState.getScreenWidth()/120.0f && pTouchAreaLocalX > GameState.getScreenWidth()/50.0f){
				menu.swipeStartX = GameState.getScreenWidth()/50.0f + 1.0f;
				menu.onMenuSwipe();
			}
			return false;
		}
		return false;
	}
}
