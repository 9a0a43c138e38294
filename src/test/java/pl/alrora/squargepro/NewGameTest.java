/*
 * Checks the New Game flow from the menu. newGameAs taps the button, types into the EditText that
 * is the first child of the dialog's LinearLayout and confirms with the positive button. An empty
 * name leaves the stored name empty and the menu showing; a real name is saved in Preferences and
 * the game clock starts. The second test shows that the name survives a new driver and that New
 * Game then starts without opening another dialog.
 */
package pl.alrora.squargepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import pl.alrora.squargepro.game.GameScreen;
import pl.alrora.squargepro.game.GameState;
import pl.alrora.squargepro.game.Preferences;
import pl.alrora.squargepro.game.SettingKey;

/** Job 2: a new game asks for the player's name first, keeps it and starts. */
@RunWith(RobolectricTestRunner.class)
public class NewGameTest {

	/** Taps New Game and answers the name dialog that must open with the given name. */
	private static void newGameAs(GameDriver game, String name) {
		game.tapButton(game.scenes().getMenuScene().getScene(), "NewGameButton");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog must be open at this point, so the helper fails if the tap went straight into
		// a game.
		assertTrue(dialog.isShowing());
		((EditText) ((LinearLayout) shadowOf(dialog).getView()).getChildAt(0)).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idles long enough for the switch to the game screen before the caller checks the screen.
		game.idle(1.5);
	}

	@Test
	public void nameDialogRefusesAnEmptyNameThenSavesOneAndStarts() {
		GameDriver game = new GameDriver();
		// The stored name starts empty, so the first tap must ask for one.
		assertEquals("", Preferences.getValue(SettingKey.playerName));
		newGameAs(game, "");
		assertEquals("", Preferences.getValue(SettingKey.playerName));
		assertEquals(GameScreen.MENU, GameState.getScreen());

		newGameAs(game, "Ann");
		assertEquals("Ann", Preferences.getValue(SettingKey.playerName));
		assertEquals(GameScreen.GAME, GameState.getScreen());
		// The clock is read, then one second idled; it must advance by 1000 ms within 20 ms, which
		// shows the game is running and not paused.
		long elapsed = game.scenes().getGameSession().getProgress().getElapsedMillis();
		game.idle(1);
		assertEquals(elapsed + 1000, game.scenes().getGameSession().getProgress().getElapsedMillis(), 20);
		game.finish();
	}

	@Test
	public void theSavedNameOutlivesARestartAndNewGameStartsWithoutAsking() {
		GameDriver first = new GameDriver();
		// newGame on the first driver must leave "Ann" saved, as the second driver reads that name
		// back.
		first.newGame();
		first.finish();
		// Keeps the last dialog, so if the second New Game tap opened one, getLatestAlertDialog
		// would return a different instance and assertSame would fail.
		AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();

		GameDriver game = new GameDriver();
		assertEquals("Ann", Preferences.getValue(SettingKey.playerName));
		game.tapButton(game.scenes().getMenuScene().getScene(), "NewGameButton");
		game.idle(1.5);
		assertSame(asked, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(GameScreen.GAME, GameState.getScreen());
		game.finish();
	}
}
