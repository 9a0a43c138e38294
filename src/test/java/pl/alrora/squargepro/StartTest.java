package pl.alrora.squargepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.alrora.squargepro.game.GameScreen;
import pl.alrora.squargepro.game.GameState;

/** The start: the splash passes and the menu shows, unpaused; back there ends the game. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashPassesToTheMenu() {
		GameDriver game = new GameDriver();
		assertEquals(GameScreen.MENU, GameState.getScreen());
		assertFalse(GameState.isPaused());
		assertTrue(game.scenes().getMenuScene().getScene().d());
		System.out.println("Menu shown: " + game.activity.getString(R.string.app_title));
		// Back on the menu ends the activity.
		game.back();
		assertTrue(game.activity.isFinishing());
		game.finish();
	}
}
