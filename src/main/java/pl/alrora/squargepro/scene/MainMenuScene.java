/*
 * Builds the main menu and drives the moves between the menu and the game, highscores, game-over
 * and options screens. startGame, onMenuSwipe and closeOptions pause GameState first, then start
 * modifiers on scene holders owned by SceneManager. Completion handlers such as GameStartSequence,
 * MenuReturnSequence, OptionsSlideOut and MenuReturnSlide set the new GameScreen and unpause. The
 * buttons and the backdrop check the shared screen and pause flag before acting, so one transition
 * cannot start while another runs.
 */
package pl.alrora.squargepro.scene;

import android.util.Log;

import org.andengine.c.f.b_2;

import pl.alrora.squargepro.GameActivity;
import pl.alrora.squargepro.R;
import pl.alrora.squargepro.base.RootScene;
import pl.alrora.squargepro.base.SceneHolder;
import pl.alrora.squargepro.base.SizedScene;
import pl.alrora.squargepro.game.GameScreen;
import pl.alrora.squargepro.game.GameState;
import pl.alrora.squargepro.game.SceneManager;
import pl.alrora.squargepro.giftiz.GiftizBadgeLayer;
import pl.alrora.squargepro.google.GooglePlusHud;
import pl.alrora.squargepro.ui.FontFactory;
import pl.alrora.squargepro.ui.MenuButton;

/**
 * The menu scene. Displays the title and the resume, new game and highscores
 * buttons.
 * 
 */
public class MainMenuScene extends SceneHolder {
	private final GameActivity activity;
	final SceneManager sceneManager;
	private final SizedScene hudLayer;
	private final MenuButton newGameButton;
	private final MenuButton highscoresButton;
	private final MenuButton resumeButton;
	private final GiftizBadgeLayer giftizButton;
	private final org.andengine.opengl.a.a_2 font;
	private final org.andengine.c.e.a_2 settingsButton;
	org.andengine.c.b.a_2 overlay;
	/**
	 * The start value sits above the width/120 threshold that MenuBackground checks, so no swipe
	 * counts until a touch records a new start. With a width of 1200 it starts at 25 against a
	 * threshold of 10.
	 */
	float swipeStartX = GameState.getScreenWidth() / 50.0f + 1.0f;
	private final GooglePlusHud googlePlusHud;
	private org.andengine.c.b.a_2 backdrop;

	/**
	 * Constructor.
	 * 
	 * @param activity
	 *            the activity
	 * @param sceneManager
	 *            the scene manager
	 */
	public MainMenuScene(GameActivity activity, SceneManager sceneManager) {
		initScene();
		this.activity = activity;
		this.sceneManager = sceneManager;
		this.hudLayer = sceneManager.getHudLayer();
		createBackdrop();
		// Title font height is screen height × 0.17 × 2/3, so a 1200-pixel-high screen gives 136.
		font = FontFactory.createFont("RobotoLight", GameState.getScreenHeight() * 0.17f * 2f / 3f, 5);
		showTitle(activity.getResources().getString(R.string.app_title));
		this.resumeButton = createResumeButton();
		// The new game and highscores buttons reuse the resume button's font, so the resume button
		// must be built first.
		this.newGameButton = createNewGameButton(resumeButton.getFont());
		this.highscoresButton = createHighscoresButton(resumeButton.getFont());
		addButtons(resumeButton, newGameButton, highscoresButton);
		this.giftizButton = createGiftizButton();
		this.settingsButton = createSettingsButton();
		this.getScene().b(settingsButton);
		this.googlePlusHud = new GooglePlusHud(activity);
		this.getScene().b(googlePlusHud);
		// The first button layout happens here, through hideResumeButton's relayout.
		hideResumeButton();
		createOverlay();
	}

	private MenuButton createNewGameButton(org.andengine.opengl.a.a_2 font) {
		return new NewGameButton(this, "newgame", "blue", activity, font);
	}

	private void showTitle(String title) {
		b_2 text = new b_2(0, 0, font, title, activity.i());
		text.a(new org.andengine.e.d.a(0.331f, 0.353f, 0.338f));
		// The title's y is 15% of screen height, for example 180 on a 1200-high screen.
		float titleY = GameState.getScreenHeight() * 0.15f;
		text.a((getScene().getScreenWidth() - text.x()) / 2.0f, titleY);
		getScene().b(text);
	}

	private void addButtons(MenuButton... buttons) {
		for (MenuButton button : buttons) {
			getScene().b(button);
		}
	}

	private MenuButton createHighscoresButton(org.andengine.opengl.a.a_2 font) {
		return new HighscoresButton(this, "highscores", "grey", activity, font);
	}

	/**
	 * Stacks only the buttons whose d() is true, from 33% of screen height down, each centred
	 * horizontally and placed 1.3 × the previous button's height below it. For height 1200 and
	 * 100-high buttons, y is 396, 526 and 656. Skipped buttons take no space.
	 */
	private void layoutButtons(MenuButton... buttons) {
		
		float nextY = GameState.getScreenHeight() * 0.33f;
		for (MenuButton button : buttons) {
			if (button.d()) {
				button.b((GameState.getScreenWidth() - button.getWidth()) / 2.0f);
				button.c(nextY);
				nextY += button.getHeight() * 1.3f;
			}
		}
	}

	private void relayoutButtons() {
		layoutButtons(resumeButton, newGameButton, highscoresButton);
	}

	private MenuButton createResumeButton() {
		return new ResumeButton(this, "resume", "yellow", activity);
	}
	
	private org.andengine.c.e.a_2 createSettingsButton(){

		// The icon is a square 17% of screen width on a side, and x and y below are both 1% of the
		// width.
		int size = (int) (GameState.getScreenWidth() * 0.17f);

		org.andengine.opengl.c.a.a.c settingsTextureBuilder = new org.andengine.opengl.c.a.a.c(FontFactory.getTextureManager(), size, size, org.andengine.opengl.c.b.a.RGBA_8888, org.andengine.opengl.c.f.f);

		org.andengine.opengl.c.c.c settingsIconRegion = (org.andengine.opengl.c.c.c) org.andengine.d.a.c.a.a.a.a_2.a(settingsTextureBuilder, activity, "settings.svg", size, size);

		// If building the texture throws, only a debug log is written and the button is still
		// created with the region.
		try {
			settingsTextureBuilder.a(new org.andengine.opengl.c.a.b.a.a(0, 1, 0));
			settingsTextureBuilder.f();
		} catch (org.andengine.opengl.c.a.b.a.f e) {
			Log.d("Debug","Error occured while loading settings.svg image.");
		}

		float x = GameState.getScreenWidth() * 0.01f;
		float y = GameState.getScreenWidth() * 0.01f;

		return new SettingsButton(this, x, y, settingsIconRegion, activity.i());
	}

	private GiftizBadgeLayer createGiftizButton() {
		GiftizBadgeLayer badge = new GiftizBadgeLayer(activity);

		com.purplebrain.giftiz.sdk.e.a(badge);

		getScene().b(badge);
		return badge;
	}

	private void createBackdrop() {
		// The backdrop covers the left quarter of the screen at full height. Its touch handler is
		// where edge swipes are detected.
		backdrop = new MenuBackground(this, 0, 0, GameState.getScreenWidth() / 4.0f, GameState.getScreenHeight(), activity.i());
		getScene().b(backdrop);
	}

	private void createOverlay() {
		overlay = new org.andengine.c.b.a_2(0, 0, GameState.getScreenWidth(), GameState.getScreenHeight(), activity.i());
		getScene().b(overlay);
		overlay.a(org.andengine.e.d.a.b_3);
		overlay.f(0f);

	}

	private void hideResumeButton() {
		resumeButton.a(false);
		relayoutButtons();
	}

	/**
	 * GameStartSequence calls this when the first new game starts. Both show and hide relayout, so
	 * the buttons below shift to fill or open the slot.
	 */
	final void showResumeButton() {
		resumeButton.a(true);
		relayoutButtons();
	}

	/**
	 * Acts only while unpaused. On MENU it opens the options panel and on OPTIONS it closes it.
	 * Any other screen, or a paused state, does nothing.
	 */
	final void onMenuSwipe() {
		if (!GameState.isPaused() && GameState.getScreen() == GameScreen.MENU) {
			sceneManager.getLoginScene().getScene().a(true);
			sceneManager.getLoginScene().getScene().b(true);
			sceneManager.getLoginScene().getScene().c(false);
			sceneManager.getLoginScene().getScene().d(false);
			overlay.a(true);
			overlay.b(true);
			overlay.c(false);
			overlay.d(false);

			// The pause is set before the three modifiers start; OptionsSlideOut clears it and
			// sets OPTIONS when the menu's slide ends.
			GameState.setPaused(true);
			overlay.a(new org.andengine.c.a.a(0.3f, 0f, 0.45f, org.andengine.e.h.a.f.a()));
			// The login scene and the menu both get 0.3-long modifiers whose endpoints are offset
			// by three quarters of the width. With a width of 1200, the login scene goes from -900
			// to 0 and the menu from 0 to 900.
			sceneManager.getLoginScene().getScene().a(new org.andengine.c.a.k(0.3f, -GameState.getScreenWidth() * 0.75f, 0, org.andengine.e.h.a.f.a()));
			sceneManager.getMenuScene()
					.getScene()
					.a(new OptionsSlideOut(this, 0.3f, 0, GameState.getScreenWidth() * 0.75f, org.andengine.e.h.a.f.a()));

		} else if (!GameState.isPaused() && GameState.getScreen() == GameScreen.OPTIONS) {
			closeOptions();
		}
	}

	public void attachTo(RootScene root) {
		// Six children are passed; the title text, the overlay and googlePlusHud are not.
		root.attachAll(resumeButton, newGameButton, highscoresButton, giftizButton, settingsButton, backdrop);
	}

	/**
	 * Pauses first so the menu buttons ignore input during the transition. The game scene starts
	 * at 0,0 rotated -90, waits 0.7 s, then rotates to 0 over 0.5 s. newGame is passed on to
	 * GameStartSequence. A start from the game-over screen leaves the menu where it is.
	 */
	public void startGame(boolean newGame, boolean fromGameOver) {
		// Paused until GameStartSequence finishes, so menu buttons ignore taps during the
		// transition.
		GameState.setPaused(true);
		sceneManager.activateScene(hudLayer);

		// Only a new game resets the session; a resume keeps the current progress.
		if (newGame) {
			sceneManager.getGameSession().getScoreView().getScene().a(true);
			sceneManager.getGameSession().getScoreView().getScene().b(true);
			sceneManager.getGameSession().resetGame();
		}

		if (!fromGameOver) {
			getScene().a(
					new org.andengine.c.a.q(new org.andengine.c.a.n(0.5f, 0f, 30, org.andengine.e.h.a.a.a()),
							new org.andengine.c.a.j(0.3f,0, 0, 0, getScene().getScreenHeight(), org.andengine.e.h.a.b.a())));
		}

		hudLayer.a(0, 0);
		hudLayer.d(-90f);

		GameStartSequence sequence = new GameStartSequence(this, new org.andengine.c.a.h[] { new org.andengine.c.a.c(0.7f),
				new org.andengine.c.a.n(0.5f, -90, 0, org.andengine.e.h.a.a.a()) }, newGame);

		// GameStartSequence on the HUD is what deactivates the menu scene and unpauses.
		hudLayer.a(sequence);
	}

	public GooglePlusHud getGooglePlusHud() {
		return googlePlusHud;
	}

	public GiftizBadgeLayer getGiftizButton() {
		return giftizButton;
	}

	/**
	 * Runs the reverse transition without pausing. It activates the menu scene, then picks an exit
	 * for the current screen. GAME runs ExitSequence on the HUD, and HIGHSCORES runs it on the
	 * highscores touch scene. GAMEOVER hides the resume button and runs GameOverSequence on the
	 * HUD plus a plain sequence on the game-over scene. Any other screen animates only the menu.
	 */
	public void onReturnFromGame() {
		// One ExitSequence instance serves both the GAME and the HIGHSCORES branch; only one
		// branch uses it per call.
		ExitSequence sequence = new ExitSequence(this, new org.andengine.c.a.n(0.5f, 0f, 30, org.andengine.e.h.a.a
				.a()),new org.andengine.c.a.j(0.3f, 0, 0, 0, getScene().getScreenHeight(), org.andengine.e.h.a.b.a()));

		sceneManager.activateScene(getScene());

		switch (GameState.getScreen()) {
		case GAME:			
			hudLayer.a(sequence);

			break;
		case GAMEOVER:
			// Hiding the resume button here means only new game and highscores are laid out after
			// a game over.
			hideResumeButton();
			hudLayer.a(
					new GameOverSequence(this, new org.andengine.c.a.n(0.5f, 0f, 30, org.andengine.e.h.a.a
							.a()),
							new org.andengine.c.a.j(0.3f, 0, 0, 0, getScene().getScreenHeight(),org.andengine.e.h.a.b.a())));

			sceneManager.getGameOverScene()
					.getScene()
					.a(new org.andengine.c.a.q(new org.andengine.c.a.n(0.5f, 0f, 30, org.andengine.e.h.a.a
							.a()),new org.andengine.c.a.j(0.3f, 0, 0, 0, getScene().getScreenHeight(), org.andengine.e.h.a.b.a())));

			break;
		case HIGHSCORES:			
			sceneManager.getHighscoresScene().getTouchScene().a(sequence);
			break;
		default:
		}

		// The menu is set to (0,0) and -90 before its sequence; MenuReturnSequence later resets it
		// to 0 and sets MENU.
		getScene().a(0, 0);
		getScene().d(-90f);

		MenuReturnSequence menuSequence = new MenuReturnSequence(this, new org.andengine.c.a.c(0.7f),
				new org.andengine.c.a.n(0.5f, -90, 0, org.andengine.e.h.a.a.a()));

		getScene().a(menuSequence);

	}

	/**
	 * Shows the menu at once.
	 */
	public void returnToMenu() {
		sceneManager.activateScene(getScene());
		// The screen being left is moved down by the menu's screen height and deactivated with no
		// animation; any other screen is left as is.
		if (GameState.getScreen() == GameScreen.GAME) {
			hudLayer.a(0, getScene().getScreenHeight());
			sceneManager.deactivateScene(hudLayer);
		} else if (GameState.getScreen() == GameScreen.HIGHSCORES) {
			sceneManager.getHighscoresScene().getTouchScene().a(0, getScene().getScreenHeight());
			sceneManager.deactivateScene(sceneManager.getHighscoresScene().getTouchScene());
		}

		getScene().a(0, 0);
		getScene().d(0f);

		GameState.setScreen(GameScreen.MENU);
		GameState.setPaused(false);
	}

	/**
	 * Pauses until MenuReturnSlide ends. It fades the overlay from 0.45 to 0, slides the login
	 * scene from 0 to -panelwidth and the menu from panelwidth back to 0, all over 0.3.
	 */
	public void closeOptions() {
		GameState.setPaused(true);
		
		// The streak is kept only if it is complete; otherwise closing options resets it.
		if(!GameState.isStreakComplete()){
			GameState.resetStreak();
		}
		
		float panelwidth = GameState.getScreenWidth() * 0.75f;
		
		overlay.a(new org.andengine.c.a.a(0.3f, 0.45f, 0f, org.andengine.e.h.a.f
				.a()));
		
		sceneManager.getLoginScene().getScene()
				.a(new org.andengine.c.a.k(0.3f,0f, -panelwidth,org.andengine.e.h.a.f.a()));
		
		sceneManager.getMenuScene().getScene()
				.a(new MenuReturnSlide(this, 0.3f, panelwidth, 0, org.andengine.e.h.a.f.a()));

		
	}
}
