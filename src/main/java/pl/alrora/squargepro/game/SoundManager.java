/*
 * Loads five sounds from the mfx/ asset folder. Each play method posts a small runnable to the UI
 * thread, and those runnables read the sound fields, the shared random and the static toast. The
 * toast is created once here, anchored at the top-left corner, and reused for every message.
 */
package pl.alrora.squargepro.game;

import android.view.Gravity;
import android.widget.Toast;

import java.io.IOException;
import java.util.Random;

import org.andengine.a.c.a_2;

import pl.alrora.squargepro.GameActivity;

/**
 *
 * This class manages the sounds. Plays them and handles the easter egg.
 *
 *
 */
public class SoundManager {
    a_2 pointSound;
    a_2 levelUpSound;
    a_2 buttonSound;
    a_2 shakeSound;
    a_2 gameOverSound;
    private final GameActivity activity;
    final Random random = new Random();
    /**
     * Static, so the runnables reach it without an instance. A later SoundManager replaces it for
     * all of them.
     */
    static Toast toast;

    public SoundManager(GameActivity activity, org.andengine.a.c.c soundMan) {
        this.activity = activity;
        toast = Toast.makeText(activity, "tryt", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.LEFT, 0, 0);
        org.andengine.a.c.b.a("mfx/");
        try {
            pointSound = org.andengine.a.c.b.a(soundMan, activity, "point.ogg");
            levelUpSound = org.andengine.a.c.b.a(soundMan, activity, "levelUp.ogg");
            buttonSound = org.andengine.a.c.b.a(soundMan, activity, "button.ogg");
            shakeSound = org.andengine.a.c.b.a(soundMan, activity, "shake.ogg");
            gameOverSound = org.andengine.a.c.b.a(soundMan, activity, "gameOver.ogg");
        }
        catch (final IOException ex) {
            // Loading stops at the first IOException, which is logged. Sounds after the failing
            // file stay null.
            org.andengine.e.e.a.a(ex);
        }
    }

    public void playPoint() {
        activity.runOnUiThread(new PointSoundRunnable(this));
    }

    public void playLevelUp() {
        activity.runOnUiThread(new LevelUpSoundRunnable(this));
    }

    public void playButton() {
        activity.runOnUiThread(new ButtonSoundRunnable(this));
    }

    public void playShake() {
        activity.runOnUiThread(new ShakeSoundRunnable(this));
    }

    public void playGameOver() {
        activity.runOnUiThread(new ToastRunnable(this));
    }
}
