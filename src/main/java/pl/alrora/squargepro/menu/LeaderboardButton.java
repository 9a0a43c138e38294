/*
 * Menu button that opens the leaderboards when the games client's b() returns true, and otherwise
 * asks the parent scene to show its login dialog.
 */
package pl.alrora.squargepro.menu;

import pl.alrora.squargepro.GameActivity;
import pl.alrora.squargepro.game.GameScreen;
import pl.alrora.squargepro.game.GameState;
import pl.alrora.squargepro.ui.MenuButton;

class LeaderboardButton extends MenuButton{
	
	final MenuScene menu;
	
	LeaderboardButton(MenuScene menu, String text, String colorName, GameActivity activity){
		super(text, colorName, activity);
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
				activity.getGamesHelper().showLeaderboards();
			} else{
				this.menu.parent.showLoginDialog();
			}
			// Returns true whenever the game is not paused, whichever branch ran.
			return true;
		}
		
		return false;
	}
}
