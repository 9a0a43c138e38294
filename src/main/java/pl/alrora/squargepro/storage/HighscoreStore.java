/*
 * Reads and writes the highscores table, opening the shared database connection and closing it
 * again inside each public method.
 */
package pl.alrora.squargepro.storage;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

// simple store that holds the best high scores
public class HighscoreStore {
	private final DatabaseHelper database;

	public HighscoreStore(final DatabaseHelper database) {
		super();
		this.database = database;
	}

	// build table entry object
	private HighscoreEntry readEntry(final Cursor cursor) {
		// Column indexes are looked up by name, so the cursor must include player, score and
		// level.
		final HighscoreEntry e = new HighscoreEntry();
		e.setPlayerName(cursor.getString(cursor.getColumnIndex("player")));
		e.setScore(cursor.getInt(cursor.getColumnIndex("score")));
		e.setLevel(cursor.getInt(cursor.getColumnIndex("level")));
		return e;
	}

	// put player score
	public long saveScore(final String playerName, final int score, final int level) {
		final ContentValues values = new ContentValues();
		values.put("player", playerName);
		values.put("score", score);
		values.put("level", level);
		database.openDatabase();
		// The returned id is the new row id, or -1 if SQLite failed to insert the row.
		final long id = database.insertRow("highscores", values);
		database.closeDatabase();
		return id;
	}

	// get the ten best player scores
	public List<HighscoreEntry> getTopScores() {
		final List<HighscoreEntry> scores = new ArrayList<HighscoreEntry>();
		database.openDatabase();
		final String[] columns = { "player", "score", "level" };
		// Highest scores come first, and equal scores keep the earlier row first; at most ten
		// rows, and an empty list when the table is empty.
		final Cursor cursor = database.getDatabase().query("highscores", columns, null, null, null, null, "score DESC, id ASC", "10");
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			scores.add(readEntry(cursor));
			cursor.moveToNext();
		}
		cursor.close();
		database.closeDatabase();
		return scores;
	}

	// load last saved player name
	public String getLastPlayerName() {
		// Stays null when no score has ever been saved.
		String latestName = null;
		database.openDatabase();
		final String[] columns = { "player" };
		// get latest entry
		final Cursor cursor = database.getDatabase().query("highscores", columns, null, null, null, null, "id DESC", "1");
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
			latestName = cursor.getString(cursor.getColumnIndex("player"));
		}
		cursor.close();
		database.closeDatabase();
		return latestName;
	}
}
