/*
 * Base activity that creates a GoogleHelper, passing itself, and forwards results and start and
 * stop events to it. onCreate builds a fresh helper and runs setup with the clientType and scopes,
 * so setClientOptions must be called before onCreate for its values to be used.
 */
package pl.alrora.squargepro.google;

import android.content.Intent;
import android.os.Bundle;

import pl.alrora.squargepro.base.BaseSplashScreenActivity;

public abstract class BaseGameActivity extends BaseSplashScreenActivity implements GoogleCallbacks {

	protected int clientType = 1;
	public GoogleHelper helper;
	private String[] scopes;

	protected BaseGameActivity() {
		this.helper = new GoogleHelper(this);
	}

	protected BaseGameActivity(int clientType) {
		this.setClientOptions(clientType, new String[] {});
	}

	protected void setClientOptions(int clientType, String... scopes) {
		this.clientType = clientType;
		this.scopes = scopes;
	}

	@Override
	protected void onActivityResult(int request, int response, Intent data) {
		super.onActivityResult(request, response, data);
		this.helper.onActivityResult(request, response, data);
	}

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		this.helper = new GoogleHelper(this);
		this.helper.setup(this, clientType, scopes);
	}

	@Override
	protected void onStart() {
		super.onStart();
		this.helper.onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// After the int constructor the helper stays null until onCreate runs.
		if (this.helper != null)
			this.helper.onStop();
	}
}
