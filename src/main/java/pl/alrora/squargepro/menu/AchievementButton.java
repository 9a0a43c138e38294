package pl.alrora.squargepro.menu;

import org.andengine.opengl.a.a_2;

import pl.alrora.squargepro.GameActivity;
import pl.alrora.squargepro.game.GameScreen;
import pl.alrora.squargepro.game.GameState;
import pl.alrora.squargepro.ui.MenuButton;

/**
 * Same flow as LeaderboardButton, but opens the achievements and shares the leaderboards button's
 * font.
 */
class AchievementButton extends MenuButton{

	final MenuScene menu;
	
	AchievementButton(MenuScene menu, String text, String colorName, GameActivity activity, a_2 font) {
		super(text, colorName, activity, font);
		this.menu = menu;
	}

	// clickable only while the parent scene shows its third page
	@Override
	public boolean isClickable() {
		return GameScreen.HIGHSCORES == GameState.getScreen()
				&& menu.parent.getSelectedIndex() == 2;
	}

	@Override
	public boolean onReleased() {
		if(!GameState.isPaused()){
			if(activity.getGamesHelper().getGamesClient().b()){
				activity.getGamesHelper().showAchievements();
			} else{
				this.menu.parent.showLoginDialog();
			}
			return true;
		}
		return false;
	}
}
