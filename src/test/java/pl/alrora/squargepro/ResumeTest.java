/*
 * Leaves a running game by the back key and by a controller pause and resume, and checks each time
 * with resumeSameGame. It expects the menu to show Resume, the clock to stand still while waiting,
 * and Resume to bring back the same score and board with the clock running again. colours takes a
 * snapshot of the 6 by 6 board for the comparison. The second test starts a new game instead of
 * resuming and checks that it is still running after 39 seconds.
 */
package pl.alrora.squargepro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.alrora.squargepro.core.model.GameModel;
import pl.alrora.squargepro.game.GameScreen;
import pl.alrora.squargepro.game.GameSession;
import pl.alrora.squargepro.game.GameState;

/** Job 5: the back key or a pause leaves a game for the menu, and Resume returns to it. */
@RunWith(RobolectricTestRunner.class)
public class ResumeTest {

	/** The board's colours, column by column. */
	private static Object[] colours(GameSession session) {
		GameModel model = session.getBoard().getModel();
		// Index i maps to column i / 6 and row i % 6, so i = 13 reads cell (2, 1).
		Object[] colours = new Object[36];
		for (int i = 0; i < 36; i++) {
			colours[i] = model.getColor(i / 6, i % 6);
		}
		return colours;
	}

	/** Checks the menu shows with Resume while the game waits, then resumes the same game. */
	private static void resumeSameGame(GameDriver game, long score, Object[] board, long elapsed) {
		GameSession session = game.scenes().getGameSession();
		assertEquals(GameScreen.MENU, GameState.getScreen());
		assertTrue(GameDriver.find(game.scenes().getMenuScene().getScene(), "ResumeButton").d());
		// Five seconds on the menu must leave the elapsed time within 20 ms of the value read when
		// the game was left.
		game.idle(5);
		assertEquals(elapsed, session.getProgress().getElapsedMillis(), 20);
		game.tapButton(game.scenes().getMenuScene().getScene(), "ResumeButton");
		game.idle(1.5);
		assertEquals(GameScreen.GAME, GameState.getScreen());
		assertEquals(score, session.getScoreView().getScore());
		assertArrayEquals(board, colours(session));
		long resumed = session.getProgress().getElapsedMillis();
		game.idle(1);
		// One second after resuming, the clock must be 1000 ms further on, so the resumed game is
		// running.
		assertEquals(resumed + 1000, session.getProgress().getElapsedMillis(), 20);
	}

	@Test
	public void backKeyOrPauseGoesToTheMenuAndResumeReturnsToTheSameGame() {
		GameDriver game = new GameDriver();
		game.newGame();
		GameSession session = game.scenes().getGameSession();
		int[] cell = game.findCell(false);
		game.tapCell(cell[0], cell[1]);
		long score = session.getScoreView().getScore();
		Object[] board = colours(session);

		game.back();
		game.idle(1.5);
		resumeSameGame(game, score, board, session.getProgress().getElapsedMillis());

		// A pause followed at once by a resume also leaves the game on the menu; the elapsed time
		// is read between the two calls.
		game.controller.pause();
		long elapsed = session.getProgress().getElapsedMillis();
		game.controller.resume();
		resumeSameGame(game, score, board, elapsed);
		game.finish();
	}

	@Test
	public void aNewGameInsteadOfResumeRunsOnlyItsOwnClock() {
		GameDriver game = new GameDriver();
		game.newGame();
		game.idle(2);
		game.back();
		game.idle(1.5);
		game.newGame();
		// The screen must still be GAME 39 seconds into the new game, so the abandoned game's 2
		// seconds do not shorten this one.
		game.idle(39);
		assertEquals(GameScreen.GAME, GameState.getScreen());
		game.finish();
	}
}
