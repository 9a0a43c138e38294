/*
 * Plays one game until its time runs out, then checks what is saved to the game's database and
 * what the game-over screen shows. It then drives the Again and Back buttons on that screen.
 */
package pl.alrora.squargepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.andengine.c.a_2;
import org.andengine.c.f.b_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.alrora.squargepro.game.GameScreen;
import pl.alrora.squargepro.game.GameSession;
import pl.alrora.squargepro.game.GameState;
import pl.alrora.squargepro.game.GameStats;
import pl.alrora.squargepro.storage.GameStat;

/** Job 4: the time runs out, the results are saved and shown; then Again, or Back to the menu. */
@RunWith(RobolectricTestRunner.class)
public class GameOverTest {

	/** The rows the query gives from the game's database, as "a,b;c,d;". */
	private static String query(String sql) {
		// Opens the database file read-only. Columns are joined with commas and each row ends with
		// a semicolon, so a row of a, 5 and 1 gives "a,5,1;".
		String path = RuntimeEnvironment.getApplication().getDatabasePath("pl_alrora_squarge.db").getPath();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
		StringBuilder rows = new StringBuilder();
		try (Cursor cursor = db.rawQuery(sql, null)) {
			while (cursor.moveToNext()) {
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					rows.append(cursor.getString(i)).append(i + 1 < cursor.getColumnCount() ? "," : ";");
				}
			}
		} finally {
			db.close();
		}
		return rows.toString();
	}

	@Test
	public void timeOutSavesAndShowsTheScoreThenAgainRestartsAndBackReturnsWithoutResume() {
		GameDriver game = new GameDriver();
		game.newGame();
		GameSession session = game.scenes().getGameSession();
		// Groups until the score differs from the level (1), keeping the biggest group and hit.
		int moves = 0;
		int size = 0;
		long score = 0;
		long hit = 0;
		// Only groups of two or more are touched, so failMovesCount is expected to stay 0. hit
		// keeps the biggest score gain from a single move.
		while (score < 2) {
			int[] cell = game.findCell(false);
			size = Math.max(size, session.getBoard().getModel().findGroup(cell[0], cell[1]).size());
			game.tapCell(cell[0], cell[1]);
			moves++;
			hit = Math.max(hit, session.getScoreView().getScore() - score);
			score = session.getScoreView().getScore();
		}
		// The saved game lasted 40 seconds, so 39 more seconds leave it running and 2 more end it.
		game.idle(39);
		assertEquals(GameScreen.GAME, GameState.getScreen());
		game.idle(2);

		assertEquals(GameScreen.GAMEOVER, GameState.getScreen());
		assertEquals("Ann," + score + ",1;", query("SELECT player, score, level FROM highscores"));
		assertEquals(1, GameStats.getStat(GameStat.gamesCount), 0);
		assertEquals("blocksInMove," + size + ";failMovesCount,0;gamesCount,1;highestLevel,1;highestScore," + score
				+ ";longestGame,40;movesCount," + moves + ";pointsInMove," + hit + ";shackesCount,0;totalGameTime,40;",
				query("SELECT achievement, value FROM achievements ORDER BY achievement"));
		a_2 over = game.scenes().getGameOverScene().getScene();
		// The final score is expected as the text of the second child of the scene's first child.
		assertEquals("" + score, ((b_2) ((a_2) over.getChild(0)).getChild(1)).D().toString());

		// Again starts a fresh game with the score back at 0. Its own run to the timeout adds a
		// second game to gamesCount.
		game.tapButton(over, "AgainButton");
		game.idle(1.5);
		assertEquals(GameScreen.GAME, GameState.getScreen());
		assertEquals(0, session.getScoreView().getScore());
		game.idle(41);
		assertEquals(GameScreen.GAMEOVER, GameState.getScreen());
		assertEquals(2, GameStats.getStat(GameStat.gamesCount), 0);

		game.tapButton(over, "BackButton");
		game.idle(1.5);
		assertEquals(GameScreen.MENU, GameState.getScreen());
		// After Back from a finished game, the menu is expected to show no Resume button.
		assertFalse(GameDriver.find(game.scenes().getMenuScene().getScene(), "ResumeButton").d());
		game.finish();
	}
}
