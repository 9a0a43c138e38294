/*
 * Timer that forwards elapsed seconds to its superclass only while not paused, so time passing
 * during a pause is dropped, not accumulated.
 */
package pl.alrora.squargepro.base;

public class PausableTimer extends org.andengine.b.b.b.b {
    private boolean paused = false;

    public PausableTimer(float pIntervalSeconds, boolean pAutoReset, org.andengine.b.b.b.a pTimerCallback) {
        super(pIntervalSeconds, pAutoReset, pTimerCallback);
    }

    @Override
    public void a(float secondsElapsed) {
        if (!paused) {
            super.a(secondsElapsed);
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
