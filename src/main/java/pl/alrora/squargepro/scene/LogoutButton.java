package pl.alrora.squargepro.scene;

import pl.alrora.squargepro.GameActivity;
import pl.alrora.squargepro.game.GameState;
import pl.alrora.squargepro.ui.OptionRow;

/***
 * Button that launches Logout.
 *
 */
class LogoutButton extends OptionRow {
	final LoginScene owner;

	/**
	 * @param parent the parent scene.
	 * @param text the button text id.
	 * @param gameActivity the app activity.
	 * @param scene the parent scene.
	 * @param font the font used for the button.
	 */
	LogoutButton(LoginScene parent, String text, GameActivity gameActivity, LoginScene scene, org.andengine.opengl.a.a_2 font) {
		super(text, gameActivity, scene, font);
		this.owner = parent;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 sceneTouchEvent,
			float touchAreaLocalX, float touchAreaLocalY) {
		// The same two-step pattern as SignInButton, and the busy flag is shared with it through
		// the owner scene.
		if (sceneTouchEvent.g() && owner.isBusy()){
			if (!GameState.isPaused()){
				owner.activity.getSceneManager().getGameSession().getEffects().playButton();
				owner.activity.helper.signOut();
				// The toast is posted to the UI thread because Android toasts must be shown from
				// it.
				owner.activity.runOnUiThread(new ShowLogoutToast(this));
				owner.setBusy(false);
			}
		} else if (sceneTouchEvent.f()){
			owner.setBusy(true);
		}
		return false;
	}
}
