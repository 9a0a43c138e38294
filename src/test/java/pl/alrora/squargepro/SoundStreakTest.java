package pl.alrora.squargepro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Ten sounds toggles in a row, counted from a closed options panel, find the easter egg. */
@RunWith(RobolectricTestRunner.class)
public class SoundStreakTest {

	private static void toggleSounds(GameDriver game, int times) {
		game.swipe(1, 100, 200);
		game.idle(0.5);
		for (int i = 0; i < times; i++) {
			OptionsTest.tapRow(game, "CheckboxRow");
		}
	}

	@Test
	public void tenthSoundsToggleAfterThePanelClosedShowsTheEgg() {
		GameDriver game = new GameDriver();
		String egg = game.activity.getString(R.string.soundEgg);
		toggleSounds(game, 5);
		game.back();
		game.idle(0.5);
		// Closing the panel with the streak unfinished starts the count again.
		toggleSounds(game, 9);
		assertFalse(ShadowToast.showedToast(egg));
		OptionsTest.tapRow(game, "CheckboxRow");
		assertTrue(ShadowToast.showedToast(egg));
		game.finish();
	}
}
