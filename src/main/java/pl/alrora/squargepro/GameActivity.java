package pl.alrora.squargepro;

import android.content.Intent;
import android.view.KeyEvent;

import pl.alrora.squargepro.game.GameScreen;
import pl.alrora.squargepro.game.GameState;
import pl.alrora.squargepro.game.SceneManager;
import pl.alrora.squargepro.google.BaseGameActivity;
import pl.alrora.squargepro.google.GooglePlayHelper;
import pl.alrora.squargepro.ui.FontFactory;

/**
 * The game's only activity. The scenes are built under the splash, when it has faded in.
 */
public class GameActivity extends BaseGameActivity {

	/** Result of the achievements and leaderboards screens when the player signed out there. */
	private static final int RESULT_RECONNECT_REQUIRED = 10001;

	private GooglePlayHelper gamesHelper;
	/** Null until the splash has faded in. */
	private SceneManager sceneManager;

	@Override
	protected float getSplashDuration() {
		return 2f;
	}

	/**
	 * The game session is built first, since the other scenes read it. GameState stays paused
	 * until the splash has gone.
	 */
	@Override
	protected void onSplashFinished() {
		GameState.setScreenSize(screenWidth, screenHeight);
		FontFactory.initialize(k(), j(), getAssets());
		gamesHelper = new GooglePlayHelper(this);
		sceneManager = new SceneManager(this, rootScene);
		sceneManager.createGameSession();
		sceneManager.showMenu();
		sceneManager.showGameOver();
		sceneManager.showLogin();
		sceneManager.showHighscores();
		advanceProgress(0);
		sceneManager.getMenuScene().getScene().a(true);
		showSignInState();
	}

	/** Shows the greeting and the sign-in or logout row; waits for the scenes if not built yet. */
	private void showSignInState() {
		if (sceneManager == null) {
			return;
		}
		sceneManager.getMenuScene().getGooglePlusHud().refresh();
		if (gamesHelper.getGamesClient().b()) {
			sceneManager.getLoginScene().showLogoutButton();
		} else {
			sceneManager.getLoginScene().showSignInButton();
		}
	}

	@Override
	public void onConnected() {
		showSignInState();
	}

	@Override
	public void onConnectionFailed() {
		showSignInState();
	}

	@Override
	public void onDisconnected() {
		showSignInState();
	}

	/**
	 * Back leaves a game, the highscores or the game-over screen for the menu, closes the options
	 * panel, and on the menu ends the activity. Nothing happens while a transition runs.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		if (sceneManager == null || GameState.isPaused()) {
			return true;
		}
		switch (GameState.getScreen()) {
		case GAME:
		case HIGHSCORES:
		case GAMEOVER:
			GameState.setPaused(true);
			sceneManager.getMenuScene().onReturnFromGame();
			break;
		case OPTIONS:
			sceneManager.getMenuScene().closeOptions();
			break;
		default:
			sceneManager.pauseEngine();
			finish();
		}
		return true;
	}

	/** A game left by a pause waits on the menu behind Resume. */
	@Override
	protected void onPause() {
		super.onPause();
		if (sceneManager != null) {
			sceneManager.getGameSession().getShakeDetector().unregister();
			if (GameState.getScreen() == GameScreen.GAME) {
				sceneManager.getMenuScene().returnToMenu();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (sceneManager != null) {
			sceneManager.getGameSession().getShakeDetector().register();
		}
	}

	@Override
	protected void onActivityResult(int request, int response, Intent data) {
		super.onActivityResult(request, response, data);
		if ((request == 5005 || request == 5555) && response == RESULT_RECONNECT_REQUIRED) {
			getGamesHelper().disconnectAndRefresh();
		}
	}

	public GooglePlayHelper getGamesHelper() {
		return gamesHelper;
	}

	public SceneManager getSceneManager() {
		return sceneManager;
	}
}
