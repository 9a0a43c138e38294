package pl.alrora.squargepro.storage;

import android.content.ContentValues;
import android.database.Cursor;

// simple store that holds number of achievements per each task type
public class AchievementStore {
	private final DatabaseHelper database;

	public AchievementStore(final DatabaseHelper database) {
		super();
		this.database = database;
	}

	// insert entry
	private void insertAchievement(final GameStat type, final double value) {
		database.insertRow("achievements", buildValues(type, value));
	}

	// update entry
	private void updateAchievement(final GameStat type, final double value) {
		// Matches on the enum name, which is the same text that buildValues stores in the
		// achievement column.
		final String filter = "achievement = \"" + type.toString() + "\"";
		database.updateRow("achievements", buildValues(type, value), filter);
	}

	// create stat key and value
	private ContentValues buildValues(final GameStat type, final double value) {
		final ContentValues values = new ContentValues();
		values.put("achievement", type.toString());
		values.put("value", value);
		return values;
	}

	// get latest achievement entry
	public double getAchievementValue(final GameStat type) {
		// -1 means no row was found, so a stored value of -1 reads the same as a missing stat.
		double latestValue = -1;
		final String[] columns = { "value" };
		// get latest entry
		final String filter = "achievement = \"" + type.toString() + "\"";
		// Uses the shared handle without opening it, so callers must open the database first. The
		// newest row by id wins.
		final Cursor cursor = database.getDatabase().query("achievements", columns, filter, null, null, null, "id DESC", "1");
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
			latestValue = cursor.getDouble(cursor.getColumnIndex("value"));
		}
		cursor.close();
		return latestValue;
	}

	// save new achievement
	public void recordAchievement(final GameStat type, final double value) {
		// don't allow duplicates
		if (getAchievementValue(type) != -1) {
			// An existing row is updated in place, so after the first save each stat keeps one
			// row.
			updateAchievement(type, value);
		} else {
			insertAchievement(type, value);
		}
	}
}
