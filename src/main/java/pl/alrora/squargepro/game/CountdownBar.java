/*
 * Draws the time bar and drains it. remaining counts down from 4000 as a timer runs
 * CountdownUpdateHandler, and addTime puts units back. start() must run before pauseTimer,
 * resumeTimer or isTimerPaused, because it creates the timer they use. It also leaves that timer
 * paused, so draining begins only after resumeTimer().
 */
package pl.alrora.squargepro.game;

import org.andengine.c.b.a_2;

import pl.alrora.squargepro.base.PausableTimer;
import pl.alrora.squargepro.base.SceneHolder;

/**
 *
 * This class is responsible for updating the countdown bar.
 *
 *
 */
public class CountdownBar extends SceneHolder {
    /**
     * A full bar holds 4000 units. At speed 1 that is 4000 ticks, which the handler counts as 40
     * seconds.
     */
    float remaining = 4000;
    float speed = 1;
    private PausableTimer timer;
    final GameSession owner;
    final a_2 fillSprite;
    final a_2 barSprite;

    float startValue = 0;
    double elapsedSeconds = 0;

    public CountdownBar(GameSession session, org.andengine.opengl.d.e vboManager) {
        this.owner = session;
        // Uses one quarter of the height left over once the screen width is subtracted.
        float barHeight = (GameState.getScreenHeight() - GameState.getScreenWidth()) * (1f / 4f);
        initScene(GameState.getScreenWidth(), barHeight);
        fillSprite = new a_2(0, 0, getScene().getScreenWidth(), getScene().getScreenHeight(), vboManager);
        fillSprite.a(ColorPalette.getColor(1));
        barSprite = new a_2(0, getScene().getScreenHeight() * 6f / 7f, getScene().getScreenWidth(), getScene().getScreenHeight() / 7f, vboManager);
        barSprite.a(0.3f, 0.3f, 0.3f, 0.25f);
        getScene().attachAll(fillSprite, barSprite);
    }

    private void startTimer() {
        // The replaced timer stays registered, so it is paused: a game left behind Resume would
        // otherwise keep draining the new one.
        if (timer != null) {
            timer.pause();
        }
        timer = new PausableTimer(1 / 100f, true, new CountdownUpdateHandler(this));
        getScene().a(timer);
    }

    private void resetSpeed() {
        speed = 1;
    }

    private void resizeSprites() {
        fillSprite.h(getScene().getScreenWidth());
        barSprite.h(getScene().getScreenWidth());
    }

    public void addTime(int length) {
        // Integer division pays 250 for each full three of length. Length 2 gives 0, length 5
        // gives 250 and length 6 gives 500. The total never exceeds 4000.
        remaining += length / 3 * 250;
        if (remaining > 4000) {
            remaining = 4000;
        }
    }

    public void reset() {
        resizeSprites();
        remaining = 4000;
        // Zero means the pulse start is unset, so the next drop below 1600 latches it again.
        startValue = 0;
    }

    public void pauseTimer() {
        timer.pause();
    }

    public void resumeTimer() {
        timer.resume();
    }

    public boolean isTimerPaused() {
        return timer.isPaused();
    }

    public void increaseSpeed() {
        // Each call adds 0.2, so five calls double the drain per tick.
        speed += 0.2f;
    }

    public void start() {
        startTimer();
        reset();
        pauseTimer();
        resetSpeed();
        elapsedSeconds = 0;
        updateColor();
    }

    public long getElapsedMillis() {
        return (long)(elapsedSeconds * 1000);
    }

    public int getElapsedSeconds() {
        return (int) elapsedSeconds;
    }

    public void updateColor() {
        if (remaining < 1600) {
            // Below 1600, the first color argument pulses from the latched value. At the latch
            // point sin(270°) gives 0.196. Every 90 units drained completes a full cycle, peaking
            // at 1.0.
            if (startValue == 0) {
                startValue = remaining;
            }
            fillSprite.a(0.598f + 0.402f * (float) Math.sin(Math.PI * (270 + (startValue - remaining) * 4) / 180), ColorPalette.getColor(1).b(), ColorPalette.getColor(1).c());
        }
        else {
            fillSprite.a(ColorPalette.getColor(1));
        }
    }
}
