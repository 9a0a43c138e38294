/*
 * Stores settings as key and value text rows in the settings table and reads back the newest row
 * for a key. Unlike HighscoreStore, it never opens or closes the database itself, so it works on
 * whatever connection DatabaseHelper last opened.
 */
package pl.alrora.squargepro.storage;

import android.content.ContentValues;
import android.database.Cursor;

// simple store that holds application settings
public class SettingsStore {
	private final String tableName = "settings";
	private final DatabaseHelper database;

	public SettingsStore(final DatabaseHelper database) {
		super();
		this.database = database;
	}

	// insert entry
	private void insertSetting(final String key, final String value) {
		database.insertRow("settings", buildValues(key, value));
	}

	// update entry
	private void updateSetting(final String key, final String value) {
		final String filter = "key = \"" + key + "\"";
		database.updateRow("settings", buildValues(key, value), filter);
	}

	// create record
	private ContentValues buildValues(final String key, final String value) {
		final ContentValues values = new ContentValues();
		values.put("key", key);
		values.put("value", value);
		return values;
	}

	// get setting value
	public String getSetting(final String key) {
		// A missing key gives an empty string rather than null.
		String latestValue = "";
		final String[] columns = { "value" };
		// get latest entry
		final String filter = "key = \"" + key + "\"";
		// Ordering by id descending with a limit of one picks the newest row if a key was stored
		// more than once.
		final Cursor cursor = database.getDatabase().query(tableName, columns, filter, null, null, null, "id DESC", "1");
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
			latestValue = cursor.getString(cursor.getColumnIndex("value"));
		}
		cursor.close();
		return latestValue;
	}

	// put setting value
	public void putSetting(final String key, final String value) {
		// don't allow duplicates
		if (getSetting(key) != "") {
			updateSetting(key, value);
		} else {
			insertSetting(key, value);
		}
	}
}
