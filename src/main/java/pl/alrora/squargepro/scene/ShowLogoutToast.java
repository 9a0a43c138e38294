package pl.alrora.squargepro.scene;

import android.widget.Toast;

import pl.alrora.squargepro.R;

/***
 * Toast message shown after Logout.
 *
 */
class ShowLogoutToast implements Runnable {
	final LogoutButton owner;

	/**
	 * @param logoutButton the parent button.
	 */
	ShowLogoutToast(LogoutButton logoutButton) {
		this.owner = logoutButton;
	}

	/**
	 * Runs on the UI thread and reaches the activity through the button's owner scene.
	 */
	@Override
	public void run() {
		Toast.makeText(owner.owner.activity,
				owner.owner.activity.getResources().getString(R.string.user_loggedout),
				Toast.LENGTH_SHORT).show();
	}
}
