/*
 * Plays the board through GameDriver and checks the score, the multiplier, the time and the square
 * size. points gives a group's base score, timeLeft converts the countdown bar into a 0–4000
 * scale, playGroup taps a group and checks its score and added time, and playLone taps a single
 * square. The tests check that a lone tap scores nothing but counts as a failed move, and that
 * going past 100 points doubles the multiplier and shrinks the squares. The last test sets the
 * bar's private remaining field by reflection to check addTime on its own.
 */
package pl.alrora.squargepro;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.List;

import org.andengine.c.Shape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.alrora.squargepro.game.CountdownBar;
import pl.alrora.squargepro.game.GameScene;
import pl.alrora.squargepro.game.GameSession;

/** Job 3: playing groups and lone squares; then the scoring and time rules play rests on. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	/** A group's points before the multiplier. */
	private static long points(int size) {
		// Size 2 gives 1 + 0 = 1, size 3 gives 2 + 1 = 3, size 5 gives 4 + 9 = 13, and size 10
		// gives 9 + 64 = 73.
		return size - 1 + (size - 2) * (size - 2);
	}

	/** The time left, read off the countdown bar's width (4000 is the full bar). */
	private static float timeLeft(GameSession session) {
		CountdownBar bar = session.getProgress();
		// Scales the first child's x() by 4000 over the screen width; an x() of half the width
		// reads as 2000.
		return ((Shape) bar.getScene().getChild(0)).x() * 4000 / bar.getScene().getScreenWidth();
	}

	/**
	 * Taps a group of two or more and checks its points and, before the multiplier rises, the
	 * time its columns add; a board with no group is dealt anew.
	 */
	private static void playGroup(GameDriver game) {
		GameSession session = game.scenes().getGameSession();
		int[] cell = game.findCell(false);
		// With no group on the board, it shuffles and tries again, recursing until a group is
		// found.
		if (cell == null) {
			session.getBoard().shuffle();
			playGroup(game);
			return;
		}
		List<int[]> group = session.getBoard().getModel().findGroup(cell[0], cell[1]);
		// Counts the distinct first coordinates, which are the columns the group spans.
		long columns = group.stream().mapToInt(c -> c[0]).distinct().count();
		long score = session.getScoreView().getScore();
		int multiplier = session.getScoreView().getMultiplier();
		float left = timeLeft(session);
		long elapsed = session.getProgress().getElapsedMillis();
		game.tapCell(cell[0], cell[1]);
		assertEquals(score + multiplier * points(group.size()), session.getScoreView().getScore());
		// The time check is skipped when this tap raised the multiplier.
		if (session.getScoreView().getMultiplier() == 1) {
			// One unit of the bar is removed per 10 ms that passed during the tap.
			long ticks = Math.round((session.getProgress().getElapsedMillis() - elapsed) / 10.0);
			// Uses integer division, so 5 columns add 1 × 250; with 3900 left and 6 columns the
			// cap gives min(4000, 4400) = 4000, less the ticks.
			assertEquals(Math.min(4000, left + columns / 3 * 250) - ticks, timeLeft(session), 0.5);
		}
	}

	/** Taps a lone square and returns the width of a square, as redrawn after the touch. */
	private static float playLone(GameDriver game) {
		int[] cell = game.findCell(true);
		game.tapCell(cell[0], cell[1]);
		return ((Shape) game.scenes().getGameSession().getOverlay().getChild(0)).x();
	}

	@Test
	public void groupsScoreAndAddTimeLoneSquaresFailAndPassingTheThresholdRaisesTheMultiplier() {
		GameDriver game = new GameDriver();
		game.newGame();
		GameSession session = game.scenes().getGameSession();
		game.idle(6);
		// A lone square scores nothing but counts as one failed move.
		playLone(game);
		assertEquals(0, session.getScoreView().getScore());
		assertEquals(1, session.getBoard().getFailedMoveCount());
		int moves = 1;
		// The multiplier must stay at 1 for as long as the score is 100 or less, and become 2 once
		// it passes 100.
		while (session.getScoreView().getScore() <= 100) {
			assertEquals(1, session.getScoreView().getMultiplier());
			playGroup(game);
			moves++;
		}
		assertEquals(2, session.getScoreView().getMultiplier());
		playGroup(game);
		// The board's move count includes the failed lone tap, which is why moves starts at 1;
		// later group taps add no failed moves.
		assertEquals(moves + 1, session.getBoard().getMoveCount());
		assertEquals(1, session.getBoard().getFailedMoveCount());
		game.finish();
	}

	@Test
	public void pointsGrowWithTheGroupAndPassing100RaisesTheMultiplierAndShrinksTheSquares() {
		GameDriver game = new GameDriver();
		game.newGame();
		GameScene scores = game.scenes().getGameSession().getScoreView();
		int[] sizes = { 2, 3, 5, 10, 4, 3 };
		long[] totals = { 1, 4, 17, 90, 97, 100 };
		for (int i = 0; i < sizes.length; i++) {
			// The running totals follow points: 1, +3 = 4, +13 = 17, +73 = 90, +7 = 97, +3 = 100;
			// reaching exactly 100 keeps the multiplier at 1.
			scores.registerHit(sizes[i]);
			assertEquals(totals[i], scores.getScore());
		}
		assertEquals(1, scores.getMultiplier());
		float side = playLone(game);

		// Two more squares take the score to 101 and the multiplier to 2, so the next size-3 group
		// adds 2 × 3 = 6, for 107.
		scores.registerHit(2);
		assertEquals(2, scores.getMultiplier());
		scores.registerHit(3);
		assertEquals(107, scores.getScore());
		// After the multiplier rises, a redrawn square is 98% of its earlier width.
		assertEquals(side * 0.98f, playLone(game), 0.001);
		game.finish();
	}

	@Test
	public void addedTimeGoesByColumnsInStepsOfThreeUpToAFullBar() throws Exception {
		GameDriver game = new GameDriver();
		game.newGame();
		CountdownBar bar = game.scenes().getGameSession().getProgress();
		// Pausing the timer keeps remaining from running down between setting it and reading it.
		bar.pauseTimer();
		Field remaining = CountdownBar.class.getDeclaredField("remaining");
		remaining.setAccessible(true);
		// Columns 0 to 2 add nothing, 3 to 5 add 250, and 6 add 500.
		float[] added = { 0, 0, 0, 250, 250, 250, 500 };
		for (int columns = 0; columns <= 6; columns++) {
			remaining.setFloat(bar, 1000);
			bar.addTime(columns);
			assertEquals(1000 + added[columns], remaining.getFloat(bar), 0);
		}
		// 3800 + 500 would pass the full bar, so it is capped at 4000.
		remaining.setFloat(bar, 3800);
		bar.addTime(6);
		assertEquals(4000, remaining.getFloat(bar), 0);
		game.finish();
	}
}
