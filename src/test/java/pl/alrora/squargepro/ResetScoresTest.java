/*
 * Checks the reset of scores and stats by a shake on the highscores screen. shake adds an
 * accelerometer to the shadow SensorManager, seeds a 900 score and a gamesCount of 3, and opens
 * the screen in a new driver. It then sends one sensor event and returns the dialog, which must
 * appear with the game paused. The two tests answer yes and no, then check both the pages' texts
 * and the stores, read directly through the shared DatabaseHelper.
 */
package pl.alrora.squargepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.andengine.c.a_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import pl.alrora.squargepro.game.GameState;
import pl.alrora.squargepro.storage.AchievementStore;
import pl.alrora.squargepro.storage.DatabaseHelper;
import pl.alrora.squargepro.storage.DatabaseSchema;
import pl.alrora.squargepro.storage.GameStat;
import pl.alrora.squargepro.storage.HighscoreStore;

/** A shake on the highscores screen asks whether to delete the scores and stats. */
@RunWith(RobolectricTestRunner.class)
public class ResetScoresTest {
	/**
	 * One helper is used for seeding and for checking, so both read the same database the game
	 * uses.
	 */
	private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication(), new DatabaseSchema());
	private GameDriver game;
	private a_2 screen;

	/** Starts with a score and three games played, shakes on the highscores screen; the dialog. */
	private AlertDialog shake() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// The accelerometer is registered before the driver is built, so it is already present
		// when the screen opens.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		new HighscoreStore(db).saveScore("Ann", 900, 2);
		// AchievementStore is used between openDatabase and closeDatabase, while HighscoreStore is
		// used on db alone.
		db.openDatabase();
		new AchievementStore(db).recordAchievement(GameStat.gamesCount, 3);
		db.closeDatabase();
		game = new GameDriver();
		screen = HighscoresTest.openHighscores(game);
		// A single event with values 0, 0, 18 is enough to raise the dialog.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] { 0, 0, 18 }).setTimestamp(1).build());
		game.idle(0.1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Delete highscores", shadowOf(dialog).getTitle());
		assertTrue(GameState.isPaused());
		return dialog;
	}

	@Test
	public void yesClearsScoresAndStats() {
		shake().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		game.idle(0.1);
		// After yes, the first rank shows dashes, the stats page reads 0 games, and a toast
		// confirms the deletion.
		assertTrue(HighscoresTest.texts(screen.getChild(0)).contains("1. - -"));
		assertTrue(HighscoresTest.texts(screen.getChild(1)).contains("Games played 0 "));
		assertEquals("Highscores deleted", ShadowToast.getTextOfLatestToast());
		assertTrue(new HighscoreStore(db).getTopScores().isEmpty());
		db.openDatabase();
		// The stored gamesCount reads -1 after the reset, though the page shows 0.
		assertEquals(-1, new AchievementStore(db).getAchievementValue(GameStat.gamesCount), 0);
		db.closeDatabase();
		assertFalse(GameState.isPaused());
		game.finish();
	}

	@Test
	public void noKeepsScoresAndStats() {
		shake().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		game.idle(0.1);
		// After no, Ann's score and the three games are still shown and stored, and the pause is
		// released.
		assertTrue(HighscoresTest.texts(screen.getChild(0)).contains("1. Ann 900 2. -"));
		assertTrue(HighscoresTest.texts(screen.getChild(1)).contains("Games played 3 "));
		assertEquals(1, new HighscoreStore(db).getTopScores().size());
		assertFalse(GameState.isPaused());
		game.finish();
	}
}
