/*
 * Sets each option and saves one score with one GameDriver, finishes it, then builds a second
 * driver and reads back the preferences, the rows' check marks, the name label and the first
 * highscores page. The OptionsTest and HighscoresTest helpers are reused, so both runs look at the
 * same scenes in the same way.
 */
package pl.alrora.squargepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.andengine.c.f.b_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.alrora.squargepro.game.Preferences;
import pl.alrora.squargepro.game.SettingKey;

/** Settings and scores outlive the activity. */
@RunWith(RobolectricTestRunner.class)
public class PersistenceTest {

	@Test
	public void settingsAndScoresAreThereAfterARestart() {
		GameDriver game = new GameDriver();
		// The panel has to be opened by an edge swipe before its rows can be tapped.
		game.swipe(1, 100, 200);
		game.idle(0.5);
		OptionsTest.tapRow(game, "CheckboxRow");
		OptionsTest.tapRow(game, "ColorBlindToggle");
		OptionsTest.tapRow(game, "TextInputDialog");
		OptionsTest.enterName(game, "Zed");
		// As a finished game saves it, under another name than the one set.
		game.scenes().getScoreStore().saveScore("Ann", 700, 3);
		// Closes the panel with the back key and idles before finishing the first driver.
		game.back();
		game.idle(0.5);
		game.finish();

		game = new GameDriver();
		assertEquals("0", Preferences.getValue(SettingKey.sounds));
		assertEquals("1", Preferences.getValue(SettingKey.blindColors));
		assertEquals("Zed", Preferences.getValue(SettingKey.playerName));
		assertFalse(OptionsTest.checked(OptionsTest.row(game, "CheckboxRow")));
		assertTrue(OptionsTest.checked(OptionsTest.row(game, "ColorBlindToggle")));
		assertEquals("Zed", ((b_2) GameDriver.find(OptionsTest.row(game, "TextInputDialog"), "b_2")).D().toString());
		// Ann's 700 ranks first even though the name set was "Zed", and "2. -" shows that no
		// second score was stored.
		assertTrue(HighscoresTest.texts(HighscoresTest.openHighscores(game).getChild(0)).contains("1. Ann 700 2. -"));
		game.finish();
	}
}
