/*
 * Feeds accelerometer readings through Robolectric's sensor shadow and checks the game session's
 * shake detector. Shakes count only inside a game, each counted shake deals a different board, and
 * a second shake within two seconds is neither counted nor dealt. board() snapshots the 6×6 grid
 * as text so that deals can be compared.
 */
package pl.alrora.squargepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import pl.alrora.squargepro.core.model.GameModel;
import pl.alrora.squargepro.game.GameSession;

/** Job 6: shaking the device in a game deals a new board, counted, at most once in two seconds. */
@RunWith(RobolectricTestRunner.class)
public class ShakeTest {

	/** The device at rest for a while (the filter settles), then a jump of 7.2 m/s². */
	private static void shake(SensorManager sensors) {
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Thirty readings at standard gravity on z, then one at 17 on the last pass, when i is 30.
		for (int i = 0; i <= 30; i++) {
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
					.setValues(new float[] { 0, 0, i < 30 ? 9.80665f : 17f }).build());
		}
	}

	private static String board(GameSession session) {
		GameModel model = session.getBoard().getModel();
		StringBuilder colours = new StringBuilder();
		// Index i maps to row i / 6 and column i % 6, so 0..35 covers the grid; for example, 7
		// gives row 1, column 1.
		for (int i = 0; i < 36; i++) {
			colours.append(model.getColor(i / 6, i % 6).g()).append(' ');
		}
		return colours.toString();
	}

	@Test
	public void aShakeInAGameDealsANewBoardAtMostOnceInTwoSeconds() throws InterruptedException {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		GameDriver game = new GameDriver();
		GameSession session = game.scenes().getGameSession();
		shake(sensors);
		assertEquals(0, session.getShakeDetector().getShakeCount());

		game.newGame();
		String before = board(session);
		shake(sensors);
		assertEquals(1, session.getShakeDetector().getShakeCount());
		String dealt = board(session);
		assertFalse(before.equals(dealt));
		shake(sensors);
		assertEquals(1, session.getShakeDetector().getShakeCount());
		assertEquals(dealt, board(session));

		// A real sleep, 100 ms past the two-second window, so the next shake counts.
		Thread.sleep(2100);
		shake(sensors);
		assertEquals(2, session.getShakeDetector().getShakeCount());
		game.finish();
	}
}
