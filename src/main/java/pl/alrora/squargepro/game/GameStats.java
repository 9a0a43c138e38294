/*
 * Keeps one running value per GameStat in a static map shared across sessions: initStats loads the
 * last stored values from the achievements table, collectStats adds this game's counters and
 * raises record values, and saveGame writes every entry back. Counters such as gamesCount and
 * totalGameTime grow by addition, while record stats such as longestGame and highestScore only
 * change when the new value is larger. initStats or resetStats must run before any other call,
 * since the map stays null until then.
 */
package pl.alrora.squargepro.game;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import pl.alrora.squargepro.R;
import pl.alrora.squargepro.storage.AchievementStore;
import pl.alrora.squargepro.storage.DatabaseHelper;
import pl.alrora.squargepro.storage.GameStat;

public class GameStats {
	private static Map<GameStat, Double> stats;
	private static AchievementStore achievementStore;
	private static DatabaseHelper database;

	// reset stats
	public static void resetStats() {
		stats = new HashMap<GameStat, Double>();
		final GameStat[] allStats = GameStat.values();
		for (final GameStat statName : allStats) {
			// The map is empty here, so every stat is stored as 0.
			putStatIfBetter(statName, 0);
		}
	}

	// get stat saved at the given point
	public static double getStat(final GameStat statName) {
		if (stats.containsKey(statName)) {
			return stats.get(statName);
		} else {
			return 0;
		}
	}

	// return a properly formatted stat
	public static String formatStat(final GameStat statName, final Context context) {
		final double value = getStat(statName);
		final String minutes = context.getResources().getString(R.string.minutes);
		final String seconds = context.getResources().getString(R.string.seconds);
		double result;
		// -1 is the store's value for a stat never saved and is shown as 0; other values are cut
		// to whole numbers.
		if (value == -1) {
			result = 0;
		} else {
			result = (int) value;
		}
		// reformat game time
		if (statName == GameStat.totalGameTime || statName == GameStat.longestGame) {
			// For 125 seconds this gives 2, the minutes text, 5, then the seconds text; under 60
			// seconds only the seconds part is shown.
			if (result / 60 >= 1) {
				return String.valueOf((int) (result / 60)) + minutes + String.valueOf((int) (result % 60)) + seconds;
			} else {
				return String.valueOf((int) (result % 60)) + seconds;
			}
		} else {
			return String.valueOf((int) result);
		}
	}

	// increase the given stat by a bit
	private static void addToStat(final GameStat statName, final double increase) {
		stats.put(statName, getStat(statName) + increase);
	}

	// init achievements and load start values
	public static void initStats(final DatabaseHelper db, final AchievementStore achievements) {
		achievementStore = achievements;
		database = db;
		// load values for current session
		database.openDatabase();
		reloadStats();
		database.closeDatabase();
	}

	// save achievements based on current game
	public static void saveGame(final GameSession session) {
		collectStats(session);
		// Each stat is written through recordAchievement, which updates an existing row or inserts
		// a new one.
		database.openDatabase();
		// save achievement values for each stat
		Iterator<Map.Entry<GameStat, Double>> it = stats.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<GameStat, Double> pairs = it.next();
			achievementStore.recordAchievement(pairs.getKey(), pairs.getValue());
		}
		database.closeDatabase();
	}

	private static void reloadStats() {
		stats = new HashMap<GameStat, Double>();
		final GameStat[] allStats = GameStat.values();
		// load all stats
		for (final GameStat statName : allStats) {
			loadStat(statName);
		}
	}

	private static void loadStat(final GameStat statName) {
		double value = achievementStore.getAchievementValue(statName);
		// put value or 0
		value = (value == -1) ? 0 : value;
		// A stat never saved comes back as -1 and starts at 0; since the map is fresh,
		// putStatIfBetter stores the value.
		putStatIfBetter(statName, value);
	}

	// put stat only if it exceeds previous result
	private static void putStatIfBetter(final GameStat statName, final double value) {
		// The first value for a stat is always stored, even a negative one; after that only larger
		// values replace it.
		if (!stats.containsKey(statName) || value > getStat(statName)) {
			stats.put(statName, value);
		}
	}

	// build achievements from the session
	private static void collectStats(final GameSession session) {
		addToStat(GameStat.gamesCount, 1);
		addToStat(GameStat.totalGameTime, session.getProgress().getElapsedSeconds());
		addToStat(GameStat.movesCount, session.getBoard().getMoveCount());
		addToStat(GameStat.failMovesCount, session.getBoard().getFailedMoveCount());
		addToStat(GameStat.shackesCount, session.getShakeDetector().getShakeCount());
		// check and record max values
		putStatIfBetter(GameStat.longestGame, session.getProgress().getElapsedSeconds());
		putStatIfBetter(GameStat.blocksInMove, session.getScoreView().getMaxCombo());
		putStatIfBetter(GameStat.pointsInMove, session.getScoreView().getMaxScore());
		putStatIfBetter(GameStat.highestLevel, session.getScoreView().getMultiplier());
		putStatIfBetter(GameStat.highestScore, session.getScoreView().getScore());
	}
}
