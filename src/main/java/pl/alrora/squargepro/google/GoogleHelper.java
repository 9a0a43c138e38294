package pl.alrora.squargepro.google;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.google.android.gms.games.c;

/**
 * Owns the games client of one activity and reports its connection outcome to the activity's
 * GoogleCallbacks. A sign-in that fails for want of an account opens the system's add-account
 * screen and connects again when an account was added.
 */
public class GoogleHelper implements c.ConnectionCallbacks {

	/** Request code of the add-account screen. */
	private static final int REQUEST_ADD_ACCOUNT = 9001;

	private final Activity activity;
	private GoogleCallbacks callbacks;
	private c gamesClient;
	/** Set by signIn until its connection outcome arrives. */
	private boolean signingIn = false;

	public GoogleHelper(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Creates the games client. The client type and scopes are kept for the real service; the
	 * client here needs neither.
	 */
	public void setup(GoogleCallbacks callbacks, int clientType, String[] scopes) {
		this.callbacks = callbacks;
		this.gamesClient = new c(activity, this);
	}

	public c getGamesClient() {
		return gamesClient;
	}

	/** Picks up a player who is already signed in. */
	public void onStart(Activity activity) {
		gamesClient.connect();
	}

	public void onStop() {
		gamesClient.disconnect();
	}

	public void signIn() {
		signingIn = true;
		gamesClient.connect();
	}

	public void signOut() {
		gamesClient.signOut();
		gamesClient.disconnect();
		callbacks.onDisconnected();
	}

	public void refresh() {
		gamesClient.disconnect();
		gamesClient.connect();
	}

	public void disconnect() {
		gamesClient.disconnect();
	}

	public void onActivityResult(int request, int response, Intent data) {
		if (request == REQUEST_ADD_ACCOUNT && response == Activity.RESULT_OK) {
			gamesClient.connect();
		}
	}

	@Override
	public void onConnected() {
		signingIn = false;
		callbacks.onConnected();
	}

	@Override
	public void onConnectionFailed() {
		if (signingIn) {
			signingIn = false;
			Intent addAccount = new Intent(Settings.ACTION_ADD_ACCOUNT);
			addAccount.putExtra(Settings.EXTRA_ACCOUNT_TYPES, new String[] { "com.google" });
			activity.startActivityForResult(addAccount, REQUEST_ADD_ACCOUNT);
		}
		callbacks.onConnectionFailed();
	}
}
