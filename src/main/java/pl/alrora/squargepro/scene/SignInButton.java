package pl.alrora.squargepro.scene;

import pl.alrora.squargepro.GameActivity;
import pl.alrora.squargepro.game.GameState;
import pl.alrora.squargepro.ui.OptionRow;

/***
 * Button that launches SignIn.
 * 
 */
class SignInButton extends OptionRow {
	final LoginScene owner;

	/**
	 * @param owner the parent scene.
	 * @param key the button text id.
	 * @param gameActivity the app activity.
	 * @param scene the parent scene.
	 */
	SignInButton(LoginScene owner, String key,
			GameActivity gameActivity, LoginScene scene) {
		super(key, gameActivity, scene);
		this.owner = owner;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 sceneTouchEvent,
			float touchAreaLocalX, float touchAreaLocalY) {
		// The action needs busy set by an earlier f() event. While paused, busy stays set and
		// nothing runs.
		if (sceneTouchEvent.g() && owner.isBusy()){
			if (!GameState.isPaused()) {
				owner.activity.getSceneManager().getGameSession().getEffects().playButton();
				owner.activity.helper.signIn();
				owner.setBusy(false);
			}
		} else if (sceneTouchEvent.f()){
			owner.setBusy(true);
		}
		// Always returns false, whether or not it acted.
		return false;
	}
}
