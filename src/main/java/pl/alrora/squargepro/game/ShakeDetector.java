/*
 * Listens to the accelerometer from construction and turns sudden rises in acceleration magnitude
 * into actions. On the game screen, a shake plays the shake effect, counts toward achievements and
 * shuffles the board. On the highscores screen, it pauses and offers to delete highscores. Both
 * paths need the game unpaused and a cooldown since the last accepted shake.
 */
package pl.alrora.squargepro.game;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Date;

import pl.alrora.squargepro.R;
import pl.alrora.squargepro.ui.playback.TimedSequence;

/**
 *
 * This class detects shakes of the device during the game and on the highscores screen.
 *
 *
 */
public class ShakeDetector implements SensorEventListener {
    private long lastShakeMillis;
    private long shakeCount;

    private final SensorManager sensorManager;
    private float filteredAcc;
    private float magnitude;
    private float previousMagnitude;

    final Context context;
    final GameSession game;
    private final TimedSequence board;

    private final SceneManager sceneManager;
    public ShakeDetector(Context context, SceneManager sceneManager, GameSession game) {
        this.context = context;
        this.game = game;
        this.sceneManager = sceneManager;
        board = game.getBoard();
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.filteredAcc = 0;
        // Starting both magnitudes at standard gravity means the first reading from a device at
        // rest gives a change near zero.
        this.magnitude = SensorManager.STANDARD_GRAVITY;
        previousMagnitude = SensorManager.STANDARD_GRAVITY;
        register();
    }

    private void showResetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String[] texts = context.getResources().getStringArray(R.array.delete_highscores);
        builder.setTitle(texts[0]);
        builder.setMessage(texts[1]);
        builder.setPositiveButton(texts[2], new ResetHighscoresListener(this, texts));
        builder.setNegativeButton(texts[3], new CancelDialogListener(this));
        // The dialog is not cancelable, so only its two buttons close it. Both of their listeners
        // clear the pause that was set before it was shown.
        builder.setCancelable(false);
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void register() {
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void unregister() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        previousMagnitude = magnitude;
        magnitude = (float) Math.sqrt(x * x + y * y + z * z);
        // Sums the changes in magnitude, decaying by 10% per reading, so only a quick rise builds
        // it up. A jump from 9.8 to 17 adds 7.2, which passes the game threshold of 6 at once.
        filteredAcc = filteredAcc * 0.9f + (magnitude - previousMagnitude);

        if (filteredAcc > 6f && GameState.getScreen() == GameScreen.GAME) {
            // lastShakeMillis starts at 0, so the first shake always passes the 2-second cooldown.
            if (new Date().getTime() - lastShakeMillis > 2000 && !GameState.isPaused()) {
                game.getEffects().playShake();
                lastShakeMillis = new Date().getTime();
                shakeCount++;
                game.getGoogleAchievements().checkShakesAchievements();
                board.shuffle();
            }
        }
        else {
            // Reached whenever the game branch does not apply, including a value over 6 off the
            // game screen. Here the bar is 7, the cooldown is 4 seconds and the selected
            // highscores index must be below 2.
            if (!GameState.isPaused() && filteredAcc > 7f && GameState.getScreen() == GameScreen.HIGHSCORES) {
                if (new Date().getTime() - lastShakeMillis > 4000 && sceneManager.getHighscoresScene().getSelectedIndex() < 2) {
                    GameState.setPaused(true);
                    game.getEffects().playShake();
                    lastShakeMillis = new Date().getTime();
                    showResetDialog();
                }
            }
        }
    }

    public long getShakeCount() {
        return shakeCount;
    }
}
