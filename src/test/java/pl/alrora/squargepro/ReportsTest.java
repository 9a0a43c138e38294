/*
 * Checks what a signed-in game reports to the object returned by getGamesClient. signedInGame adds
 * a Google account to the shadow AccountManager, builds the driver, keeps that object and starts a
 * game; best reads its best score for a leaderboard string id. One test plays a single group,
 * idles 50 seconds, and expects the score, one move and positive steps for two achievements. The
 * other builds a LeaderboardSubmitter and submits once while disconnected, expecting nothing. It
 * then submits again after a refresh, expecting each leaderboard value to match the score view,
 * the clock and the move counts.
 */
package pl.alrora.squargepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.google.android.gms.games.c;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.alrora.squargepro.game.GameScene;
import pl.alrora.squargepro.game.GameSession;
import pl.alrora.squargepro.google.LeaderboardSubmitter;

/** Job 11: a signed-in game's achievement steps and leaderboard scores reach the client. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
	private GameDriver game;
	private c client;

	@Before
	public void signedInGame() {
		// The account is added before the driver is built, and the client is taken from the
		// activity right after.
		shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("Ann Smith", "com.google"));
		game = new GameDriver();
		client = game.activity.getGamesHelper().getGamesClient();
		game.newGame();
	}

	@Test
	public void gameEndReportsStepsAndScores() {
		int[] cell = game.findCell(false);
		game.tapCell(cell[0], cell[1]);
		long score = game.scenes().getGameSession().getScoreView().getScore();
		// After 50 seconds of idling, the assertions expect the game's reports to have been sent
		// already.
		game.idle(50);
		assertTrue(score > 0);
		assertEquals(score, best(R.string.leaderboard_bestScore));
		assertEquals(1, best(R.string.leaderboard_moves));
		assertTrue(client.getSteps(game.activity.getString(R.string.achievement_private)) > 0);
		assertTrue(client.getSteps(game.activity.getString(R.string.achievement_ironFinger)) > 0);
		game.finish();
	}

	@Test
	public void leaderboardsGetEachValueOnlyWhenSignedIn() {
		GameSession session = game.scenes().getGameSession();
		GameScene view = session.getScoreView();
		// Taps one lone square and then one group, which gives the two moves and the one failed
		// move expected below.
		for (boolean lone : new boolean[] { true, false }) {
			int[] cell = game.findCell(lone);
			game.tapCell(cell[0], cell[1]);
		}
		// Hits of size 10 are registered until the score reaches 1000, so the milestone time has a
		// value to report.
		while (view.getScore() < 1000) {
			view.registerHit(10);
		}
		game.idle(1.5);
		LeaderboardSubmitter submitter = new LeaderboardSubmitter(game.activity, session);
		// While disconnected, submitAll must leave the best score at 0.
		game.activity.helper.disconnect();
		submitter.submitAll();
		assertEquals(0, best(R.string.leaderboard_bestScore));
		// The refresh and a short idle reconnect before the second submit, which must then deliver
		// every value.
		game.activity.helper.refresh();
		game.idle(0.1);
		submitter.submitAll();
		assertEquals(view.getScore(), best(R.string.leaderboard_bestScore));
		assertEquals(view.getMaxCombo(), best(R.string.leaderboard_elementsInCombination));
		assertEquals(view.getMaxScore(), best(R.string.leaderboard_pointsInCombination));
		assertEquals(session.getProgress().getElapsedMillis(), best(R.string.leaderboard_longestGame));
		assertEquals(2, best(R.string.leaderboard_moves));
		assertEquals(1, best(R.string.leaderboard_failedMoves));
		assertEquals(view.getMilestoneTime(), best(R.string.leaderboard_fastestThousand));
		assertTrue(view.getMilestoneTime() > 0 && view.getMaxScore() > 0);
		game.finish();
	}

	private long best(int id) {
		return client.getBestScore(game.activity.getString(id));
	}
}
