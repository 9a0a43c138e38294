/*
 * Creates and holds the app's scenes, attaches them to one root scene, and owns the high score
 * store that GameSession writes to. createGameSession builds the session and its HUD, while
 * showMenu, showHighscores, showGameOver and showLogin each build a fresh scene and attach it to
 * the root. activateScene and deactivateScene set the same four flags on a scene in opposite ways,
 * so a scene can be attached hidden and shown later.
 */
package pl.alrora.squargepro.game;

import org.andengine.c.c_2;

import pl.alrora.squargepro.GameActivity;
import pl.alrora.squargepro.base.RootScene;
import pl.alrora.squargepro.scene.GameOverScene;
import pl.alrora.squargepro.scene.HighscoresScene;
import pl.alrora.squargepro.scene.HudLayer;
import pl.alrora.squargepro.scene.LoginScene;
import pl.alrora.squargepro.scene.MainMenuScene;
import pl.alrora.squargepro.storage.DatabaseHelper;
import pl.alrora.squargepro.storage.DatabaseSchema;
import pl.alrora.squargepro.storage.HighscoreStore;

public class SceneManager {
	private final HighscoreStore scoreStore;
	private final GameActivity activity;
	private final RootScene rootScene;
	// scenes
	private GameOverScene gameOverScene;
	private LoginScene loginScene;
	private HighscoresScene highscoresScene;
	private MainMenuScene menuScene;
	private HudLayer hudLayer;
	private GameSession gameSession;

	public SceneManager(final GameActivity activity, final RootScene rootScene) {
		// scene init
		this.activity = activity;
		this.rootScene = rootScene;
		// Uses its own DatabaseHelper, but the connection inside DatabaseHelper is static, so it
		// is shared with the helper GameSession creates.
		scoreStore = new HighscoreStore(new DatabaseHelper(activity, new DatabaseSchema()));
	}

	public void createGameSession() {
		gameSession = new GameSession(activity, this);
		hudLayer = new HudLayer(gameSession);
		rootScene.attachAll((org.andengine.c.c.d) gameSession.getOverlay());
		// init hud
		deactivateScene(hudLayer);
		rootScene.b(hudLayer);
	}

	/**
	 * activateScene sets the same four flags back the other way but does not undo the position set
	 * here.
	 */
	public void deactivateScene(final c_2 scene) {
		// hidden, moved off screen to the right and not updated
		scene.a(false);
		scene.b(false);
		scene.a(GameState.getScreenWidth(), 0);
		scene.d(true);
		scene.c(true);
	}

	public void showHighscores() {
		// Each call builds a new HighscoresScene and attaches it; GameSession always reaches the
		// latest one through getHighscoresScene.
		highscoresScene = new HighscoresScene(activity);
		highscoresScene.createEntries();
		highscoresScene.updateScores();
		highscoresScene.registerTouchAreas(rootScene);
		deactivateScene(highscoresScene.getTouchScene());
		rootScene.b(highscoresScene.getTouchScene());
	}

	public void activateScene(final c_2 scene) {
		scene.a(true);
		scene.b(true);
		scene.d(false);
		scene.c(false);
	}

	/**
	 * This method and showLogin use menuScene, so showMenu must have run first.
	 */
	public void showGameOver() {
		// getGameOverScene returns null until this runs, and GameSession.showGameOver and
		// refreshColors depend on it.
		gameOverScene = new GameOverScene(activity, this);
		deactivateScene(gameOverScene.getScene());
		menuScene.getScene().a(false);
		rootScene.b(gameOverScene.getScene());
		gameOverScene.registerTouchAreas(rootScene);
	}

	public void showMenu() {
		menuScene = new MainMenuScene(activity, this);
		menuScene.getScene().a(false);
		menuScene.attachTo(rootScene);
		rootScene.b(menuScene.getScene());
		com.purplebrain.giftiz.sdk.e.a(menuScene.getGiftizButton());
	}

	public void showLogin() {
		loginScene = new LoginScene(activity, this);
		menuScene.getScene().a(false);
		deactivateScene(loginScene.getScene());
		loginScene.registerTouchAreas(rootScene);
		rootScene.b(loginScene.getScene());
	}

	public void pauseEngine() {
		rootScene.f(true);
	}

	public org.andengine.a.c.c getSoundManager() {
		return activity.l();
	}

	public HudLayer getHudLayer() {
		return hudLayer;
	}

	public MainMenuScene getMenuScene() {
		return menuScene;
	}

	public HighscoresScene getHighscoresScene() {
		return highscoresScene;
	}

	public GameOverScene getGameOverScene() {
		return gameOverScene;
	}

	public LoginScene getLoginScene() {
		return loginScene;
	}

	public GameSession getGameSession() {
		return gameSession;
	}

	public HighscoreStore getScoreStore() {
		return scoreStore;
	}
}
