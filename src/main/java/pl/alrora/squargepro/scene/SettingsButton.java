package pl.alrora.squargepro.scene;

import pl.alrora.squargepro.game.GameState;

/**
 * Icon button that opens or closes the options panel through onMenuSwipe.
 */
class SettingsButton extends org.andengine.c.e.a_2 {
	final MainMenuScene menu;

	SettingsButton(MainMenuScene menu, float pX,
			float pY, org.andengine.opengl.c.c.b pTextureRegion,
			org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, vertexBufferObjectManager);
		this.menu = menu;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		// Acts only on g() events while unpaused; the button sound plays before the swipe. It
		// returns true so the touch is consumed.
		if (pSceneTouchEvent.g() && !GameState.isPaused()) {
			menu.sceneManager.getGameSession().getEffects().playButton();
			menu.onMenuSwipe();

			return true;
		}
		return false;
	}
}
