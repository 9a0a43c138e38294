package pl.alrora.squargepro.storage;

import android.database.sqlite.SQLiteDatabase;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

// setup of various SQLite tables
public class DatabaseSchema {
	/**
	 * Keys are version numbers held as strings. LinkedHashMap keeps insertion order, so migrations
	 * run in the order they are added here.
	 */
	private final Map<String, String[]> migrations;

	public DatabaseSchema() {
		migrations = buildMigrations();
	}

	// add new SQLite table or column definitions
	private Map<String, String[]> buildMigrations() {
		Map<String, String[]> map = new LinkedHashMap<String, String[]>();
		map.put("1", new String[] {
					"CREATE TABLE highscores (id INTEGER PRIMARY KEY AUTOINCREMENT, player VARCHAR(10) NOT NULL, score INTEGER DEFAULT 0, level INTEGER DEFAULT 0);",
					"CREATE TABLE achievements (id INTEGER PRIMARY KEY AUTOINCREMENT, achievement VARCHAR(32), value INTEGER DEFAULT 0);"
				});
		map.put("2", new String[] {
					"CREATE TABLE settings (id INTEGER PRIMARY KEY AUTOINCREMENT, key VARCHAR(32), value VARCHAR(32));"
				});
		return map;
	}

	public String getDatabaseName() {
		return "pl_alrora_squarge.db";
	}

	// increment when changing schema
	public int getVersion() {
		// Must equal the highest key in buildMigrations, because migrate skips any key above this
		// value.
		return 2;
	}

	public void migrate(final SQLiteDatabase db, final int oldVersion) {
		final Iterator<Map.Entry<String, String[]>> it = migrations.entrySet().iterator();
		while (it.hasNext()) {
			final Map.Entry<String, String[]> pairs = it.next();
			final String version = pairs.getKey();
			// Upgrading from 1 runs only "2". A fresh install, with oldVersion 0, runs "1" and
			// then "2".
			final String[] migration = pairs.getValue();
			// run migration only for unapplied version
			if (oldVersion < Integer.parseInt(version) && Integer.parseInt(version) <= getVersion()) {
				// run all included SQL statements
				for (final String sql : migration) {
					db.execSQL(sql);
				}
			}
		}
	}

	// delete all records from the given table
	public void clearTableData(final SQLiteDatabase db, final String[] tables) {
		for (final String table : tables) {
			// delete records and reset autoincrement index
			db.execSQL("DELETE FROM " + table + ";");
			// Without this, AUTOINCREMENT would continue from the old highest id after the table
			// is emptied.
			db.execSQL("DELETE FROM SQLITE_SEQUENCE WHERE name='" + table + "';");
		}
	}
}
