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

/**
 * Each show method builds a fresh scene and replaces the field that held the previous one.
 */
public class SceneManager {
	private final HighscoreStore scoreStore;
	private final GameActivity activity;
	private final RootScene engine;
	// scenes
	private GameOverScene highscoresScene;
	private LoginScene gameOverScene;
	private HighscoresScene optionsScene;
	private MainMenuScene menuScene;
	private HudLayer gameScene;
	private GameSession gameSession;

	public SceneManager(final GameActivity activity, final RootScene scene) {
		// scene init
		this.activity = activity;
		engine = scene;
		// Uses its own helper instance, but the database handle is static and shared with
		// GameSession's.
		scoreStore = new HighscoreStore(new DatabaseHelper(activity, new DatabaseSchema()));
	}

	/**
	 * A new GameSession opens the database, creating or migrating it as needed, and loads the
	 * saved stats.
	 */
	public void startGame() {
		gameSession = new GameSession(activity, this);
		gameScene = new HudLayer(gameSession);
		engine.attachAll((org.andengine.c.c.d) gameSession.getOverlay());
		// init hud
		setHudCamera(gameScene);
		engine.b(gameScene);
	}

	/**
	 * resetCamera sets the same four flags back the other way but does not undo the position set
	 * here.
	 */
	public void setHudCamera(final c_2 scene) {
		// camera settings for hud scenes
		scene.a(false);
		scene.b(false);
		scene.a(GameState.getScreenWidth(), 0);
		scene.d(true);
		scene.c(true);
	}

	public void showOptions() {
		optionsScene = new HighscoresScene(activity);
		optionsScene.createEntries();
		optionsScene.playFirstEntry();
		optionsScene.registerTouchAreas(engine);
		setHudCamera(optionsScene.getTouchScene());
		engine.b(optionsScene.getTouchScene());
	}

	public void resetCamera(final c_2 scene) {
		scene.a(true);
		scene.b(true);
		scene.d(false);
		scene.c(false);
	}

	/**
	 * This method and showGameOver use menuScene, so showMenu must have run first.
	 */
	public void showHighscores() {
		highscoresScene = new GameOverScene(activity, this);
		setHudCamera(highscoresScene.getScene());
		menuScene.getScene().a(false);
		engine.b(highscoresScene.getScene());
		highscoresScene.registerTouchAreas(engine);
	}

	public void showMenu() {
		menuScene = new MainMenuScene(activity, this);
		menuScene.getScene().a(false);
		menuScene.attachTo(engine);
		engine.b(menuScene.getScene());
		com.purplebrain.giftiz.sdk.e.a(menuScene.getGiftizButton());
	}

	public void showGameOver() {
		gameOverScene = new LoginScene(activity, this);
		menuScene.getScene().a(false);
		setHudCamera(gameOverScene.getScene());
		gameOverScene.registerTouchAreas(engine);
		engine.b(gameOverScene.getScene());
	}

	public void pauseEngine() {
		engine.f(true);
	}

	public org.andengine.a.c.c getCamera() {
		return activity.l();
	}

	public HudLayer getGameScene() {
		return gameScene;
	}

	public MainMenuScene getMenuScene() {
		return menuScene;
	}

	public HighscoresScene getOptionsScene() {
		return optionsScene;
	}

	public GameOverScene getHighscoresScene() {
		return highscoresScene;
	}

	public LoginScene getGameOverScene() {
		return gameOverScene;
	}

	public GameSession getGameSession() {
		return gameSession;
	}

	public HighscoreStore getScoreStore() {
		return scoreStore;
	}
}
