/*
 * Drives the highscores screen through a GameDriver and checks what its pages show. openHighscores
 * taps the menu button and returns the swipeable container, and texts joins one page's text
 * children so assertions can search the ranked lines. The first test seeds two scores through
 * HighscoreStore before the driver starts. It then swipes page by page to the Google page and
 * answers the login dialog there. The second test checks that a short swipe snaps back to page 0,
 * and that the indicator in child 3 moves a third of the width per page and takes the k() value of
 * the shown page's header.
 */
package pl.alrora.squargepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.andengine.c.a_2;
import org.andengine.c.c_2;
import org.andengine.c.f.b_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import pl.alrora.squargepro.game.GameScreen;
import pl.alrora.squargepro.game.GameState;
import pl.alrora.squargepro.menu.SceneBase;
import pl.alrora.squargepro.storage.DatabaseHelper;
import pl.alrora.squargepro.storage.DatabaseSchema;
import pl.alrora.squargepro.storage.HighscoreStore;

/** The highscores screen: scores, stats and Google pages, swiped through. */
@RunWith(RobolectricTestRunner.class)
public class HighscoresTest {

	/** Opens the highscores screen from the menu; its pages are children 0 to 2, the indicator 3. */
	static a_2 openHighscores(GameDriver game) {
		game.tapButton(game.scenes().getMenuScene().getScene(), "HighscoresButton");
		// Idles 1.5 seconds before reading the scene, so the caller gets the screen after the
		// switch from the menu has finished.
		game.idle(1.5);
		return game.scenes().getHighscoresScene().getTouchScene();
	}

	/** The texts shown on a page, in order. */
	static String texts(c_2 page) {
		StringBuilder s = new StringBuilder();
		// Only b_2 children are collected; each text is trimmed and followed by one space, so rows
		// join as "1. Ann 900 2. Bob 300 3. - - " and one contains check can span several
		// children.
		for (int i = 0; i < ((a_2) page).getChildCount(); i++) {
			if (((a_2) page).getChild(i) instanceof b_2) {
				s.append(((b_2) ((a_2) page).getChild(i)).D().toString().trim()).append(' ');
			}
		}
		return s.toString();
	}

	@Test
	public void scoresBestFirstThenStatsThenGoogleLogin() {
		// Scores are saved before the driver is built, Ann second but with more points, so the
		// first page must still rank Ann first; the third rank shows dashes because only two
		// scores exist.
		HighscoreStore store = new HighscoreStore(new DatabaseHelper(RuntimeEnvironment.getApplication(), new DatabaseSchema()));
		store.saveScore("Bob", 300, 1);
		store.saveScore("Ann", 900, 2);
		GameDriver game = new GameDriver();
		a_2 screen = openHighscores(game);
		assertEquals(GameScreen.HIGHSCORES, GameState.getScreen());
		assertTrue(texts(screen.getChild(0)), texts(screen.getChild(0)).contains("1. Ann 900 2. Bob 300 3. - -"));

		// Dragging from x 300 to x 20 moves one page on; after half a second of idling, page 1
		// alone passes d() and sits at h() 0.
		game.swipe(300, 20, 200);
		game.idle(0.5);
		assertEquals(1, game.scenes().getHighscoresScene().getSelectedIndex());
		assertTrue(screen.getChild(1).d() && !screen.getChild(0).d());
		assertEquals(0, screen.getChild(1).h(), 0.01);

		game.swipe(300, 20, 200);
		game.idle(0.5);
		// Reaching the third page raises the login dialog; cancelling it sends the screen back to
		// page 1 and leaves the game unpaused.
		AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(login.isShowing());
		assertEquals("Google Play Games", shadowOf(login).getTitle());
		login.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		game.idle(0.5);
		assertEquals(1, game.scenes().getHighscoresScene().getSelectedIndex());
		assertFalse(GameState.isPaused());
		// The dialog comes again on the next visit.
		game.swipe(300, 20, 200);
		game.idle(0.5);
		// assertNotSame shows the third visit built a new dialog rather than reusing the cancelled
		// one.
		assertNotSame(login, ShadowAlertDialog.getLatestAlertDialog());
		game.finish();
	}

	@Test
	public void shortSwipeSnapsBackAndIndicatorFollowsInTitleColour() {
		GameDriver game = new GameDriver();
		a_2 screen = openHighscores(game);
		c_2 indicator = screen.getChild(3);
		// The indicator's step per page on a three-page screen; one swipe forward must move it
		// exactly this far.
		float third = GameState.getScreenWidth() / 3;
		// Past a tenth of the width but under half a page.
		game.swipe(200, 140, 200);
		// A tap while the page still slides does not end the slide early.
		game.tap(100, 200);
		// The page is still sliding here and GameState stays paused until the slide ends; after
		// 0.5 s page 0 and the indicator are back at h() 0 and the pause is released.
		assertTrue(GameState.isPaused());
		game.idle(0.5);
		assertEquals(0, game.scenes().getHighscoresScene().getSelectedIndex());
		assertEquals(0, screen.getChild(0).h(), 0.01);
		assertEquals(0, indicator.h(), 0.01);
		assertFalse(GameState.isPaused());

		game.swipe(300, 20, 200);
		game.idle(0.5);
		// One page forward puts the indicator at width / 3 and gives it the k() value of page 1's
		// header; swiping back restores both for page 0.
		assertEquals(third, indicator.h(), 0.01);
		assertEquals(((SceneBase) screen.getChild(1)).getHeader().k(), indicator.k());
		// Dragging the other way, from x 20 to x 300, returns to the previous page.
		game.swipe(20, 300, 200);
		game.idle(0.5);
		assertEquals(0, game.scenes().getHighscoresScene().getSelectedIndex());
		assertEquals(0, indicator.h(), 0.01);
		assertEquals(((SceneBase) screen.getChild(0)).getHeader().k(), indicator.k());
		game.finish();
	}
}
