/*
 * Runs on the UI thread after the delay. It sets GameState to paused before onSplashFinished, so
 * the subclass already sees the paused state, then gives currentScene the end callback.
 */
package pl.alrora.squargepro.base;

import org.andengine.c.a.k;

import pl.alrora.squargepro.game.GameState;

class SplashFinishRunnable implements Runnable {
    final SplashDelayCallback owner;
    private final k next;

    SplashFinishRunnable(SplashDelayCallback owner, k next) {
        this.owner = owner;
        this.next = next;
    }

    /** @see Runnable#run() */
    @Override
    public void run() {
        GameState.setPaused(true);
        owner.activity.onSplashFinished();
        BaseSplashScreenActivity.currentScene.a(next);
    }
}
