/*
 * Builds the game over screen: a score panel sized like the game session's score view, with copies
 * of its level bar header, points, level label and multiplier texts, plus an Again and a Back
 * button. prepareScene() activates the holder's scene and adds a GameOverModifier built with -90
 * and 0. When that modifier completes, updateTexts() copies the current values from the score view
 * and show() reveals the panel. The panel is hidden at the end of createElements(), so it stays
 * hidden until that point.
 */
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

	private final MenuButton againButton;
	private final MenuButton backButton;
	
	private SizedScene scorePanel;
	
	private final GameActivity activity;
	final SceneManager sceneManager;

	private org.andengine.c.b.a_2 header;

	private b_2 multiplierText;
	private b_2 pointsText;
	private b_2 labelText;
	
	private org.andengine.opengl.a.a_2 multiplierFont;
	private org.andengine.opengl.a.a_2 pointsFont;
	private org.andengine.opengl.a.a_2 labelFont;
	
	/**
	 * @param activity the app activity.
	 * @param sceneManager the scene manager.
	 */
	public GameOverScene(GameActivity activity, SceneManager sceneManager) {
		this.sceneManager = sceneManager;
		this.activity = activity;

		initScene();
		// The Again button is created before the Back button, because the Back button takes the
		// Again button's font.
		againButton = createAgainButton();
		backButton = createBackButton(againButton.getFont());
		createElements();
		getScene().b(scorePanel);
		addButtons(againButton, backButton);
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
		// b() gets (screen width - button width) / 2, and c() gets a running value that starts at
		// 0.45 x screen height and grows by 1.3 x button height per visible button. For example, a
		// 1000-high screen and 100-high buttons give 450 and then 580. Buttons that are not
		// visible in the hierarchy are skipped and add nothing to the offset.
		float verticalOffset = 0.45f * GameState.getScreenHeight();
		for (MenuButton button : buttons) {
			if (button.isVisibleInHierarchy(button)) {
				button.b(
						(GameState.getScreenWidth() - button.getWidth()) / 2f);
				button.c(verticalOffset);
				verticalOffset += button.getHeight() * 1.3f;
			}
		}
	}

	private void createElements() {
		// The panel takes the score view scene's width, height and i() value, so each text placed
		// on it can take its values from the matching text in the score view.
		scorePanel = new SizedScene(sceneManager.getGameSession().getScoreView().getScene().getScreenWidth(), sceneManager.getGameSession().getScoreView().getScene()
				.getScreenHeight());
		scorePanel.c(sceneManager.getGameSession().getScoreView().getScene().i());
		
		header = new org.andengine.c.b.a_2(0f, -scorePanel.i(), 1.0f, sceneManager.getGameSession().getScoreView().getLevelBar().y(), activity.i());
		header.a(sceneManager.getGameSession().getScoreView().getLevelBar().k());

		// Each font size is panel height x the score view's scale x a factor: 0.5 for points, 0.25
		// for the label and 1.8 for the multiplier. For example, panel height 100 and scale 1 give
		// 50, 25 and 180.
		pointsFont = FontFactory.createDigitFont("RobotoBlack", scorePanel.getScreenHeight() * 0.5f * sceneManager.getGameSession().getScoreView().getScale(), new org.andengine.e.d.a(0.2f, 0.2f, 0.2f, 0.6f), 8);
		// The text is created with a placeholder string; updateTexts() later gives it the score
		// display's D(), h() and i() values.
		pointsText = new b_2(0f, 0f, pointsFont, "00000000", activity.i());
		
		labelFont = FontFactory.createColoredFont("RobotoLight", scorePanel.getScreenHeight() * 0.25f * sceneManager.getGameSession().getScoreView().getScale(), new org.andengine.e.d.a(0.2f, 0.2f, 0.2f, 0.5f), 8);
		labelText = new b_2(0f, 0f, labelFont, sceneManager.getGameSession().getScoreView().getLevelDisplay().D(), activity.i());
		
		multiplierFont = FontFactory.createDigitFont("RobotoBlack", scorePanel.getScreenHeight() * 1.8f * sceneManager.getGameSession().getScoreView().getScale(), new org.andengine.e.d.a(0.2f, 0.2f, 0.2f, 0.2f), 3);
		multiplierText = new b_2(0f, 0f, multiplierFont, "000", activity.i());
		
		scorePanel.b(header);
		scorePanel.b(pointsText);
		scorePanel.b(labelText);
		scorePanel.b(multiplierText);
		// Hidden here so nothing shows during the turn-in; GameOverModifier calls show() when it
		// completes.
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
		
		// Values are read from the score view at the moment of the call, so calling this before
		// the game ends would copy a score that is not final.
		header.h(sceneManager.getGameSession().getScoreView().getLevelBar().j());
		
		pointsText.a(sceneManager.getGameSession().getScoreView().getScoreDisplay().D());		
		pointsText.b(sceneManager.getGameSession().getScoreView().getScoreDisplay().h());
		pointsText.c(sceneManager.getGameSession().getScoreView().getScoreDisplay().i());
		
		labelText.b(sceneManager.getGameSession().getScoreView().getLevelDisplay().h());
		labelText.c(sceneManager.getGameSession().getScoreView().getLevelDisplay().i());

		multiplierText.b(sceneManager.getGameSession().getScoreView().getMultiplierText().h());
		multiplierText.a(sceneManager.getGameSession().getScoreView().getMultiplierText().D());
		multiplierText.c(sceneManager.getGameSession().getScoreView().getMultiplierText().i());
	}

	/**
	 * Show the score panel.
	 */
	public void show() {
		scorePanel.a(true);
		scorePanel.b(true);
	}

	/**
	 * Hide the score panel.
	 */
	public void hide() {
		scorePanel.a(false);
		scorePanel.b(false);
	}

	/**
	 * Activate, position and animate the scene.
	 * 
	 * @return the prepared scene.
	 */
	public SizedScene prepareScene() {
		// Each call adds a fresh GameOverModifier with a 0.5 duration, so the GAMEOVER screen
		// state arrives only when that modifier completes, not on return.
		sceneManager.activateScene(getScene());
		getScene().a(0f, 0f);
		getScene().d(-90f);
		getScene().a(new GameOverModifier(this, 0.5f, -90f, 0f, org.andengine.e.h.a.a.a()));
		return getScene();
	}
	
	/***
	 * Set the themed color.
	 */
	public void setHeaderColor(){
		// Repeats the header call from createElements() with the level bar's current k() value.
		header.a(sceneManager.getGameSession().getScoreView().getLevelBar().k());
	}
	
}
