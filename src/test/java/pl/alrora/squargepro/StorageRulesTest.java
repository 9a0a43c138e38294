/*
 * Exercises the storage layer on a Robolectric database: the high score, settings and achievement
 * stores, an upgrade from schema version 1, the Preferences cache and GameStats formatting. Each
 * test builds its own DatabaseHelper over a DatabaseSchema. The high score store is used without
 * an explicit open, while the settings and achievement stores run between openDatabase and
 * closeDatabase.
 */
package pl.alrora.squargepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.alrora.squargepro.game.GameStats;
import pl.alrora.squargepro.game.Preferences;
import pl.alrora.squargepro.game.SettingKey;
import pl.alrora.squargepro.storage.AchievementStore;
import pl.alrora.squargepro.storage.DatabaseHelper;
import pl.alrora.squargepro.storage.DatabaseSchema;
import pl.alrora.squargepro.storage.GameStat;
import pl.alrora.squargepro.storage.HighscoreEntry;
import pl.alrora.squargepro.storage.HighscoreStore;
import pl.alrora.squargepro.storage.SettingsStore;

/** The rules of the stores, the schema and the caches over them. */
@RunWith(RobolectricTestRunner.class)
public class StorageRulesTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final DatabaseSchema schema = new DatabaseSchema();
	private final DatabaseHelper db = new DatabaseHelper(app, schema);

	@Test
	public void highscoresTopTenBestFirstTiesToTheEarlierAndLastName() {
		HighscoreStore store = new HighscoreStore(db);
		assertNull(store.getLastPlayerName());
		// Ten scores are saved, P1 at 10 up to P10 at 100, then one that ties the best and one
		// below all. The top ten keep P10 ahead of the later Tie and drop P1 and Low. The last
		// name stays Low, though its score is not listed.
		for (int i = 1; i <= 10; i++) {
			store.saveScore("P" + i, i * 10, 1);
		}
		store.saveScore("Tie", 100, 1);
		store.saveScore("Low", 5, 1);
		StringBuilder names = new StringBuilder();
		for (Object entry : store.getTopScores()) {
			names.append(((HighscoreEntry) entry).getPlayerName()).append(((HighscoreEntry) entry).getScore()).append(' ');
		}
		assertEquals("P10100 Tie100 P990 P880 P770 P660 P550 P440 P330 P220 ", names.toString());
		assertEquals("Low", store.getLastPlayerName());
	}

	@Test
	public void settingsAndAchievementsAreUpdatedInPlace() {
		db.openDatabase();
		SettingsStore settings = new SettingsStore(db);
		settings.putSetting("sounds", "0");
		settings.putSetting("sounds", "1");
		assertEquals("1", settings.getSetting("sounds"));
		assertEquals(1, DatabaseUtils.queryNumEntries(db.getDatabase(), "settings"));
		AchievementStore achievements = new AchievementStore(db);
		// A missing achievement reads -1; the delta of 0 makes these comparisons exact.
		assertEquals(-1, achievements.getAchievementValue(GameStat.gamesCount), 0);
		achievements.recordAchievement(GameStat.gamesCount, 2);
		// Recording the same stat again keeps one row, holding the later value.
		achievements.recordAchievement(GameStat.gamesCount, 3);
		assertEquals(3, achievements.getAchievementValue(GameStat.gamesCount), 0);
		assertEquals(1, DatabaseUtils.queryNumEntries(db.getDatabase(), "achievements"));
		db.closeDatabase();
	}

	@Test
	public void migrationFromVersionOneRunsOnlyTwoAndClearingRestartsIds() {
		SQLiteDatabase old = app.openOrCreateDatabase(schema.getDatabaseName(), 0, null);
		// Migrating from 0 builds the full schema. Dropping settings and marking the file as
		// version 1 then leaves a version-1 database with one old score.
		schema.migrate(old, 0);
		old.execSQL("DROP TABLE settings;");
		old.execSQL("INSERT INTO highscores (player, score) VALUES ('Old', 50);");
		old.setVersion(1);
		old.close();
		HighscoreStore store = new HighscoreStore(db);
		// Running "1" again would fail on the tables that exist.
		assertEquals(1, store.getTopScores().size());
		db.openDatabase();
		// This put works only if the upgrade created the settings table again.
		new SettingsStore(db).putSetting("sounds", "0");
		assertEquals("0", new SettingsStore(db).getSetting("sounds"));
		db.closeDatabase();
		store.saveScore("New", 60, 1);
		db.clearTables(new String[] { "highscores" });
		// After clearing, the next score gets id 1 again, though Old and New had taken the first
		// ids.
		assertEquals(1, store.saveScore("Next", 70, 1));
	}

	@Test
	public void preferencesSoundsOnWhenEmptyBlindColorsOnlyOneNameFromLastScore() {
		new HighscoreStore(db).saveScore("Ann", 900, 1);
		// Bob is saved last with the lower score, and the player name follows the last save, not
		// the best one.
		new HighscoreStore(db).saveScore("Bob", 100, 1);
		Preferences.init(null, db);
		assertEquals("1", Preferences.getValue(SettingKey.sounds));
		assertEquals("0", Preferences.getValue(SettingKey.blindColors));
		assertEquals("Bob", Preferences.getValue(SettingKey.playerName));
		db.openDatabase();
		new SettingsStore(db).putSetting("sounds", "0");
		// Only "1" turns blind colours on: "true" still reads "0" after the reload below.
		new SettingsStore(db).putSetting("blindColors", "true");
		db.closeDatabase();
		Preferences.init(null, db);
		assertEquals("0", Preferences.getValue(SettingKey.sounds));
		assertEquals("0", Preferences.getValue(SettingKey.blindColors));
		// setValue writes through to the database, since the next init reads "1" back.
		Preferences.setValue(SettingKey.blindColors, "1");
		Preferences.init(null, db);
		assertEquals("1", Preferences.getValue(SettingKey.blindColors));
	}

	@Test
	public void statsFormatTimesKeepMaximaAndAddCounters() {
		db.openDatabase();
		AchievementStore achievements = new AchievementStore(db);
		achievements.recordAchievement(GameStat.totalGameTime, 125);
		achievements.recordAchievement(GameStat.longestGame, 45);
		achievements.recordAchievement(GameStat.gamesCount, 3);
		achievements.recordAchievement(GameStat.highestScore, 5000);
		db.closeDatabase();
		GameDriver game = new GameDriver();
		// For example, 125 seconds format as 2m5s, and 45 as 45s.
		assertEquals("2m5s", GameStats.formatStat(GameStat.totalGameTime, app));
		assertEquals("45s", GameStats.formatStat(GameStat.longestGame, app));
		// A game without a move: one more game, the best score stays.
		GameStats.saveGame(game.scenes().getGameSession());
		assertEquals("4", GameStats.formatStat(GameStat.gamesCount, app));
		assertEquals("5000", GameStats.formatStat(GameStat.highestScore, app));
		assertEquals("2m5s", GameStats.formatStat(GameStat.totalGameTime, app));
		db.openDatabase();
		assertEquals(4, achievements.getAchievementValue(GameStat.gamesCount), 0);
		assertEquals(5000, achievements.getAchievementValue(GameStat.highestScore), 0);
		db.closeDatabase();
		game.finish();
	}
}
