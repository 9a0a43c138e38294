/*
 * Opens the SQLite database through SQLiteOpenHelper and keeps the connection in a static field,
 * so every helper instance reads and writes through whichever connection was opened last. Creating
 * and upgrading the schema is handed to DatabaseSchema.migrate.
 */
package pl.alrora.squargepro.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// wrapper for opening database connections
public class DatabaseHelper extends SQLiteOpenHelper {
	private final DatabaseSchema schema;
	private static SQLiteDatabase db;

	public DatabaseHelper(final Context context, final DatabaseSchema schema) {
		super(context, schema.getDatabaseName(), null, schema.getVersion());
		this.schema = schema;
	}

	public long insertRow(final String table, final ContentValues values) {
		return db.insert(table, null, values);
	}

	public long updateRow(final String table, final ContentValues values, final String filter) {
		return db.update(table, values, filter, null);
	}

	public void openDatabase() {
		try {
			// Falls back to a read-only handle when a writable one cannot be opened.
			db = this.getWritableDatabase();
		} catch (final SQLException sqle) {
			db = this.getReadableDatabase();
		}
	}

	public void clearTables(final String[] tables) {
		openDatabase();
		schema.clearTableData(db, tables);
		closeDatabase();
	}

	// end database access
	public void closeDatabase() {
		if (db.isOpen()) {
			this.close();
		}
	}

	public SQLiteDatabase getDatabase() {
		return db;
	}

	@Override
	public void onCreate(final SQLiteDatabase db) {
		// Starting from version 0 applies every migration up to the current version.
		schema.migrate(db, 0);
	}

	@Override
	public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
		// Applies only the migrations newer than oldVersion.
		schema.migrate(db, oldVersion);
	}
}
