package pl.alrora.squargepro.scene;

import org.andengine.c.f.b_2;

import pl.alrora.squargepro.GameActivity;
import pl.alrora.squargepro.base.RootScene;
import pl.alrora.squargepro.base.SceneHolder;
import pl.alrora.squargepro.base.SizedScene;
import pl.alrora.squargepro.game.GameState;
import pl.alrora.squargepro.game.SceneManager;
import pl.alrora.squargepro.ui.FontFactory;
import pl.alrora.squargepro.ui.MenuButton;

/**
 * The game over screen.
 *
 */
public class GameOverScene extends SceneHolder {

	/**
	 * The again button is built first because the back button reuses its font.
	 */
	private final MenuButton againButton;
	private final MenuButton backButton;
	
	private SizedScene menu;
	
	private final GameActivity activity;
	final SceneManager game;

	private org.andengine.c.b.a_2 header;

	private b_2 scoreText;
	private b_2 pointsText;
	private b_2 labelText;
	
	private org.andengine.opengl.a.a_2 scoreFont;
	private org.andengine.opengl.a.a_2 pointsFont;
	private org.andengine.opengl.a.a_2 labelFont;
	
	/**
	 * @param activity the app activity.
	 * @param game the game state holder.
	 */
	public GameOverScene(GameActivity activity, SceneManager game) {
		this.game = game;
		this.activity = activity;

		initScene();
		againButton = createAgainButton();
		backButton = createBackButton(againButton.getFont());
		// Builds the score panel and ends with hide(), so the panel starts hidden until the
		// rotation in GameOverModifier completes.
		createElements();
		getScene().b(menu);
		addButtons(againButton, backButton);
		// Runs after both buttons are created; buttons that are not visible in the hierarchy take
		// no vertical space.
		layoutButtons(againButton, backButton);
	}
	
	private MenuButton createBackButton(org.andengine.opengl.a.a_2 usedFont) {
		return new BackButton(this, "back", "red", activity, usedFont);
	}

	private void addButtons(MenuButton... buttons) {
		for (MenuButton button : buttons) {
			getScene().b(button);
		}
	}

	private void layoutButtons(MenuButton... buttons) {
		// The first visible button goes at 45% of screen height, and each later one 1.3 times the
		// previous height below it. For example, with a screen height of 1000 and buttons 100
		// high, the values are 450 and 580.
		float verticalStart = 0.45f * GameState.getScreenHeight();

		float verticalOffset = verticalStart;
		for (MenuButton button : buttons) {
			if (button.isVisibleInHierarchy(button)) {
				button.b(
						(GameState.getScreenWidth() - button.getWidth()) / 2f);
				button.c(verticalOffset);
				verticalOffset += button.getHeight() * 1.3f;
			}
		}
	}

	/**
	 * Mirrors the session's score view: the panel has that scene's size, and each font is scaled
	 * by its scale. With a panel height of 200 and scale 1, the font sizes are 100 for points, 50
	 * for the label and 360 for the score.
	 */
	private void createElements() {
		menu = new SizedScene(game.getGameSession().getScoreView().getScene().getScreenWidth(), game.getGameSession().getScoreView().getScene()
				.getScreenHeight());
		menu.c(game.getGameSession().getScoreView().getScene().i());
		
		header = new org.andengine.c.b.a_2(0f, -menu.i(), 1.0f, game.getGameSession().getScoreView().getLevelBar().y(), activity.i());
		header.a(game.getGameSession().getScoreView().getLevelBar().k());

		pointsFont = FontFactory.createDigitFont("RobotoBlack", menu.getScreenHeight() * 0.5f * game.getGameSession().getScoreView().getScale(), new org.andengine.e.d.a(0.2f, 0.2f, 0.2f, 0.6f), 8);
		pointsText = new b_2(0f, 0f, pointsFont, "00000000", activity.i());
		
		labelFont = FontFactory.createColoredFont("RobotoLight", menu.getScreenHeight() * 0.25f * game.getGameSession().getScoreView().getScale(), new org.andengine.e.d.a(0.2f, 0.2f, 0.2f, 0.5f), 8);
		labelText = new b_2(0f, 0f, labelFont, game.getGameSession().getScoreView().getLevelDisplay().D(), activity.i());
		
		scoreFont = FontFactory.createDigitFont("RobotoBlack", menu.getScreenHeight() * 1.8f * game.getGameSession().getScoreView().getScale(), new org.andengine.e.d.a(0.2f, 0.2f, 0.2f, 0.2f), 3);
		scoreText = new b_2(0f, 0f, scoreFont, "000", activity.i());
		
		menu.b(header);
		menu.b(pointsText);
		menu.b(labelText);
		menu.b(scoreText);
		hide();
	}

	private MenuButton createAgainButton() {
		return new AgainButton(this, "again", "green", activity);
	}

	/**
	 * Register TouchAreas for it's buttons.
	 * 
	 * @param root the RootScene holding the screen.
	 */
	public void registerTouchAreas(RootScene root) {
		root.attachAll(againButton, backButton);
	}
	
	/**
	 * Set the values on the textviews.
	 */
	public void updateTexts() {
		
		header.h(game.getGameSession().getScoreView().getLevelBar().j());
		
		pointsText.a(game.getGameSession().getScoreView().getScoreDisplay().D());		
		pointsText.b(game.getGameSession().getScoreView().getScoreDisplay().h());
		pointsText.c(game.getGameSession().getScoreView().getScoreDisplay().i());
		
		labelText.b(game.getGameSession().getScoreView().getLevelDisplay().h());
		labelText.c(game.getGameSession().getScoreView().getLevelDisplay().i());

		scoreText.b(game.getGameSession().getScoreView().getMultiplierText().h());
		scoreText.a(game.getGameSession().getScoreView().getMultiplierText().D());
		scoreText.c(game.getGameSession().getScoreView().getMultiplierText().i());
	}

	/**
	 * Show the score panel.
	 */
	public void show() {
		menu.a(true);
		menu.b(true);
	}

	/**
	 * Hide the score panel.
	 */
	public void hide() {
		menu.a(false);
		menu.b(false);
	}

	/**
	 * Activate, position and animate the scene.
	 * 
	 * @return the prepared scene.
	 */
	public SizedScene buildMenu() {
		// The start value -90 matches the modifier's start, so the 0.5 s rotation to 0 begins
		// without a jump.
		game.activateScene(getScene());
		getScene().a(0f, 0f);
		getScene().d(-90f);
		getScene().a(new GameOverModifier(this, 0.5f, -90f, 0f, org.andengine.e.h.a.a.a()));
		return getScene();
	}
	
	/***
	 * Set the themed color.
	 */
	public void setHeaderColor(){
		header.a(game.getGameSession().getScoreView().getLevelBar().k());
	}
	
}
