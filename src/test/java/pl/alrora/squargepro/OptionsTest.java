/*
 * Exercises the options panel, which lives in the login scene. The helpers find a row by class
 * name, tap it, read whether its last child passes d(), and answer the name dialog;
 * PersistenceTest reuses them. The first test opens the panel by an edge swipe and by the settings
 * icon, and closes it with the icon and the back key. It also checks the alpha of the menu's last
 * child while the panel is open and while it closes. The second test toggles the sound and
 * colour-blind rows and edits the name, with an empty name refused.
 */
package pl.alrora.squargepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.andengine.c.a_2;
import org.andengine.c.c_2;
import org.andengine.c.f.b_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import pl.alrora.squargepro.game.GameScreen;
import pl.alrora.squargepro.game.GameState;
import pl.alrora.squargepro.game.Preferences;
import pl.alrora.squargepro.game.SettingKey;

/** The options panel: opened and closed, its rows toggled and the name edited. */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

	/**
	 * Looks the row up by class name with GameDriver.find in the login scene, where the panel's
	 * rows are.
	 */
	static a_2 row(GameDriver game, String className) {
		return (a_2) GameDriver.find(game.scenes().getLoginScene().getScene(), className);
	}

	/** Taps the middle of an options row, 75% by 15% of the width. */
	static a_2 tapRow(GameDriver game, String className) {
		a_2 row = row(game, className);
		// Both coordinates come from the width, so the tap lands at the same relative spot on any
		// screen; on a 480-wide screen it is 360 across and 72 down.
		game.tap(row, GameState.getScreenWidth() * 0.75f, GameState.getScreenWidth() * 0.15f);
		return row;
	}

	/** Whether a row's check mark, its last child, shows. */
	static boolean checked(a_2 row) {
		// Relies on the check mark being the row's last child.
		return row.getChild(row.getChildCount() - 1).d();
	}

	/** Types the name into the dialog the name row opened and confirms it. */
	static void enterName(GameDriver game, String name) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) ((LinearLayout) shadowOf(dialog).getView()).getChildAt(0)).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// A short idle lets the confirmed name reach Preferences and the row's label before the
		// caller reads them.
		game.idle(0.1);
	}

	@Test
	public void edgeSwipeAndSettingsIconOpenAndCloseThePanel() {
		GameDriver game = new GameDriver();
		c_2 panel = game.scenes().getLoginScene().getScene();
		org.andengine.c.e.a_2 icon = (org.andengine.c.e.a_2) GameDriver.find(game.scenes().getMenuScene().getScene(), "SettingsButton");
		// Only a swipe from the very edge opens it.
		game.swipe(10, 100, 200);
		game.idle(0.5);
		assertEquals(GameScreen.MENU, GameState.getScreen());
		// A drag starting at x 10 left the menu showing; one starting at x 1 opens the panel at
		// h() 0.
		game.swipe(1, 100, 200);
		game.idle(0.5);
		assertEquals(GameScreen.OPTIONS, GameState.getScreen());
		assertTrue(panel.d());
		assertEquals(0, panel.h(), 0.01);
		a_2 menu = (a_2) game.scenes().getMenuScene().getScene();
		// The menu's last child is the dark overlay; it stands at 0.45 alpha while the panel is
		// open.
		a_2 overlay = (a_2) menu.getChild(menu.getChildCount() - 1);
		assertEquals(0.45f, overlay.getAlpha(), 0.01);
		game.tap(icon, icon.x(), icon.y());
		// The dark overlay fades out along with the closing panel.
		assertTrue(overlay.getAlpha() > 0 && overlay.getAlpha() < 0.44f);
		game.idle(0.5);
		assertEquals(GameScreen.MENU, GameState.getScreen());
		assertFalse(panel.d());
		// The icon works both ways: a second tap reopens the panel, and the back key then closes
		// it without leaving the game paused.
		game.tap(icon, icon.x(), icon.y());
		game.idle(0.5);
		assertEquals(GameScreen.OPTIONS, GameState.getScreen());
		game.back();
		game.idle(0.5);
		assertEquals(GameScreen.MENU, GameState.getScreen());
		assertFalse(GameState.isPaused());
		game.finish();
	}

	@Test
	public void soundsAndColourBlindRowsToggleAndNameRowEditsTheName() {
		GameDriver game = new GameDriver();
		game.swipe(1, 100, 200);
		game.idle(0.5);
		// The first tap stores "0" for sounds and clears the mark, and a second tap stores "1" and
		// sets it; the assertions read the same row object each time.
		a_2 sounds = tapRow(game, "CheckboxRow");
		assertEquals("0", Preferences.getValue(SettingKey.sounds));
		assertFalse(checked(sounds));
		tapRow(game, "CheckboxRow");
		assertEquals("1", Preferences.getValue(SettingKey.sounds));
		assertTrue(checked(sounds));
		a_2 blind = tapRow(game, "ColorBlindToggle");
		assertEquals("1", Preferences.getValue(SettingKey.blindColors));
		assertTrue(checked(blind));

		c_2 name = tapRow(game, "TextInputDialog");
		EditText field = (EditText) ((LinearLayout) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(0);
		// The name field must take plain text with sentence capitals and no suggestions.
		assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS, field.getInputType());
		enterName(game, "Zed");
		assertEquals("Zed", Preferences.getValue(SettingKey.playerName));
		// The row's first b_2 child shows the new name as soon as it is confirmed.
		assertEquals("Zed", ((b_2) GameDriver.find(name, "b_2")).D().toString());
		// An empty name is not taken.
		tapRow(game, "TextInputDialog");
		enterName(game, "");
		assertEquals("Zed", Preferences.getValue(SettingKey.playerName));
		game.finish();
	}
}
