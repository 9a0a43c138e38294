/*
 * Highscores submenu with a leaderboards button and an achievements button, both attached, laid
 * out and returned as touch areas. Each button holds this scene, so it can read the parent
 * HighscoresScene's selected page and ask it for the login dialog.
 */
package pl.alrora.squargepro.menu;

import org.andengine.c.c_2;
import org.andengine.c.c.d;
import org.andengine.c.f.b_2;
import org.andengine.e.d.a;
import org.andengine.opengl.a.a_2;

import pl.alrora.squargepro.GameActivity;
import pl.alrora.squargepro.scene.HighscoresScene;
import pl.alrora.squargepro.game.GameState;
import pl.alrora.squargepro.ui.MenuButton;

public class MenuScene extends SceneBase {

	private final GameActivity activity;
	private final MenuButton leaderboardsButton;
	private final MenuButton achievementsButton;
	final HighscoresScene parent;
	
	public MenuScene(HighscoresScene parent, GameActivity activity) {
		super(activity.i());
		this.activity = activity;
		this.parent = parent;
		this.leaderboardsButton = createLeaderboardsButton();
		// Reuses the leaderboards button's font, so the leaderboards button has to be
		// created first.
		this.achievementsButton = createAchievementsButton(leaderboardsButton.getFont());

		attachAll(new c_2[] { 
				this.leaderboardsButton, 
				this.achievementsButton });

		layoutButtons(this.leaderboardsButton, this.achievementsButton);
	}

	private MenuButton createLeaderboardsButton() {
		return new LeaderboardButton(this, "leaderboards", "grey", this.activity);
	}
	
	private MenuButton createAchievementsButton(a_2 font) {
		return new AchievementButton(this, "achievements", "green", activity, font);
	}

	// centers the visible buttons and stacks them downwards
	private void layoutButtons(MenuButton... buttons) {
		// Starts at a third of the screen height and adds 1.3 button heights after each visible
		// button. With a height of 800 and buttons 60 high, the buttons land at 264 and 342.
		float y = 0.33f * GameState.getScreenHeight();

		for (MenuButton b : buttons) {
			if (b.isVisibleInHierarchy(b)) {
				// Centres the button horizontally: screen width minus button width, halved, passed
				// to b.
				b.b((GameState.getScreenWidth() - b.getWidth()) / 2);
				b.c(y);
				y += 1.3f * b.getHeight();
			}
		}
	}

	@Override
	public d[] getTouchAreas() {
		// Returns the two buttons in the same order they were attached.
		return new d[] { this.leaderboardsButton, this.achievementsButton};
	}
	
	public void createTitle(String text) {
		titleText = new b_2(0, 0, titleFont, text, vertexBufferObjectManager);
		layoutTitle(titleText);
		titleText.a(new a(0.596f, 0.8f, 0f));
		b(titleText);
	}
}
