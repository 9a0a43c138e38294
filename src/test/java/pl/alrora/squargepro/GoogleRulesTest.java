/*
 * Checks the Google side of the game against a games client signed in with one account. It covers
 * the greeting's name, the achievement steps each check sends, and how the results of the games
 * screens reconnect. Stats are written to the database and reloaded to stand for earlier games.
 * check reads the client's step counts before and after a full achievement check.
 */
package pl.alrora.squargepro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;

import com.google.android.gms.games.c;

import org.andengine.c.c_2;
import org.andengine.c.f.b_2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAccountManager;
import org.robolectric.shadows.ShadowActivity;

import pl.alrora.squargepro.game.GameStats;
import pl.alrora.squargepro.google.AchievementUnlocker;
import pl.alrora.squargepro.storage.AchievementStore;
import pl.alrora.squargepro.storage.DatabaseHelper;
import pl.alrora.squargepro.storage.DatabaseSchema;
import pl.alrora.squargepro.storage.GameStat;

/** The rules of the greeting, the achievement steps and the games screens' results. */
@RunWith(RobolectricTestRunner.class)
public class GoogleRulesTest {
	private ShadowAccountManager accounts;
	private GameDriver game;
	private c client;

	@Before
	public void signedIn() {
		accounts = shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()));
		// A Google-type account is added before the activity starts, so the client is signed in
		// from the first screen.
		accounts.addAccount(new Account("Ann Smith", "com.google"));
		game = new GameDriver();
		client = game.activity.getGamesHelper().getGamesClient();
	}

	@Test
	public void greetingShowsTheFirstNameShortened() {
		b_2 name = (b_2) game.scenes().getMenuScene().getGooglePlusHud().getChild(2);
		// Expected greetings: only the first word; a name starting with a space is kept whole; a
		// single word is kept; a first word over ten characters is cut to ten plus an ellipsis.
		String[][] cases = { { "Ann Smith", "Ann" }, { " Ann Smith", " Ann Smith" },
				{ "Bartholomew", "Bartholomew" }, { "Maximilianus Smith", "Maximilian\u2026" } };
		for (String[] names : cases) {
			accounts.removeAllAccounts();
			accounts.addAccount(new Account(names[0], "com.google"));
			// Refresh reconnects, and after a short idle the hud shows the new account's name.
			game.activity.helper.refresh();
			game.idle(0.1);
			assertEquals(names[1], name.D().toString());
		}
		game.finish();
	}

	@Test
	public void gamesCountStepsBelowEachThresholdAndNothingWhenSignedOut() {
		int[] ids = { R.string.achievement_private, R.string.achievement_sergeant, R.string.achievement_lieutenant,
				R.string.achievement_major, R.string.achievement_zombie };
		int[] limits = { 10, 40, 100, 200, 500 };
		for (int i = 0; i < ids.length; i++) {
			// A games count one below a threshold gains that rank a step; reaching the threshold
			// gains none. For example, 9 games step achievement_private and 10 do not.
			store(GameStat.gamesCount, limits[i] - 1);
			assertEquals(1, check(ids[i])[0]);
			store(GameStat.gamesCount, limits[i]);
			assertEquals(0, check(ids[i])[0]);
		}

		// Signed out, no check sends anything; signed in again, the same checks do.
		store(GameStat.gamesCount, 0);
		AchievementUnlocker unlocker = game.scenes().getGameSession().getGoogleAchievements();
		game.activity.helper.disconnect();
		// The first pass runs signed out and expects nothing sent. The refresh at its end
		// reconnects, so the second pass expects the unlock and one step each.
		for (boolean connected : new boolean[] { false, true }) {
			unlocker.checkRedFerrariAchievement();
			unlocker.checkShakesAchievements();
			assertEquals(connected, client.isUnlocked(game.activity.getString(R.string.achievement_redFerrari)));
			assertEquals(connected ? 1 : 0, client.getSteps(game.activity.getString(R.string.achievement_onTheTrampoline)));
			assertEquals(connected ? 1 : 0, check(R.string.achievement_private)[0]);
			game.activity.helper.refresh();
			game.idle(0.1);
		}
		game.finish();
	}

	@Test
	public void successRateAndIronFingerSteps() {
		game.newGame();
		int[] rate = { R.string.achievement_luckyBeggar, R.string.achievement_veteran, R.string.achievement_sapper };
		// Moves and failed moves: 3 and 1 (67%), 4 and 1 (75%), 10 and 1 (90%), 20 and 1 (95%).
		play(true, 1);
		play(false, 2);
		assertArrayEquals(new int[3], check(rate));
		play(false, 1);
		// Every check steps each rate already reached once more, so lower ranks keep gaining as
		// the rate climbs.
		assertArrayEquals(new int[] { 1, 0, 0 }, check(rate));
		play(false, 6);
		assertArrayEquals(new int[] { 1, 1, 0 }, check(rate));
		play(false, 10);
		assertArrayEquals(new int[] { 1, 1, 1 }, check(rate));

		// This game's 20 moves are steps while fewer than 2000 moves are stored.
		store(GameStat.movesCount, 1999);
		assertEquals(20, check(R.string.achievement_ironFinger)[0]);
		store(GameStat.movesCount, 2000);
		assertEquals(0, check(R.string.achievement_ironFinger)[0]);
		game.finish();
	}

	@Test
	public void reconnectResultOfTheGamesScreensSignsOutAndRefreshes() {
		ShadowActivity activity = shadowOf(game.activity);
		c_2 panel = game.scenes().getLoginScene().getScene();
		// A cancelled games screen, and the reconnect code under an unrelated request, both leave
		// the client connected.
		activity.callOnActivityResult(5005, Activity.RESULT_CANCELED, null);
		activity.callOnActivityResult(9001, 10001, null);
		assertTrue(client.b());
		for (int request : new int[] { 5005, 5555 }) {
			// The reconnect result disconnects at once and puts the sign-in button at x 0. After
			// 0.1 s the client is connected again and the logout button is at x 0.
			activity.callOnActivityResult(request, 10001, null);
			assertFalse(client.b());
			assertEquals(0f, GameDriver.find(panel, "SignInButton").h(), 0f);
			game.idle(0.1);
			assertTrue(client.b());
			assertEquals(0f, GameDriver.find(panel, "LogoutButton").h(), 0f);
		}
		game.finish();
	}

	/** Runs every achievement check and gives the steps each of the given ones gained. */
	private int[] check(int... ids) {
		int[] steps = new int[ids.length];
		for (int i = 0; i < ids.length; i++) {
			// Each count starts negated and the later count is added, giving the gain: 3 steps
			// before and 4 after give 1.
			steps[i] = -client.getSteps(game.activity.getString(ids[i]));
		}
		game.scenes().getGameSession().getGoogleAchievements().checkAllAchievements();
		for (int i = 0; i < ids.length; i++) {
			steps[i] += client.getSteps(game.activity.getString(ids[i]));
		}
		return steps;
	}

	/** Stores a stat as earlier games would have and loads the stats again. */
	private void store(GameStat stat, double value) {
		DatabaseHelper db = new DatabaseHelper(game.activity, new DatabaseSchema());
		AchievementStore achievements = new AchievementStore(db);
		db.openDatabase();
		achievements.recordAchievement(stat, value);
		db.closeDatabase();
		// The stats are loaded again from the database, so the next check sees the stored value.
		GameStats.initStats(db, achievements);
	}

	/** Touches cells whose group is lone, or not, the given number of times. */
	private void play(boolean lone, int times) {
		for (int i = 0; i < times; i++) {
			int[] cell;
			// A board may hold no cell of the wanted kind, so it is dealt anew until one appears.
			while ((cell = game.findCell(lone)) == null) {
				game.scenes().getGameSession().getBoard().shuffle();
			}
			game.tapCell(cell[0], cell[1]);
		}
	}
}
