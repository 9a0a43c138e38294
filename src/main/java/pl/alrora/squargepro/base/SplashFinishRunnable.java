package pl.alrora.squargepro.base;

import org.andengine.c.a.k;

import pl.alrora.squargepro.game.GameState;

class SplashFinishRunnable implements Runnable {
    final SplashDelayCallback owner;
    private final k scene;

    SplashFinishRunnable(SplashDelayCallback owner, k scene) {
        this.owner = owner;
        this.scene = scene;
    }

    /** @see Runnable#run() */
    @Override
    public void run() {
        // The game is marked paused before onSplashFinished runs, and the end step is attached
        // only afterwards.
        GameState.setPaused(true);
        owner.activity.onSplashFinished();
        BaseSplashScreenActivity.currentScene.a(scene);
    }
}
