/*
 * Final splash step, built with the splash duration and an x range from 0 to the screen width. Its
 * c hook calls l on the static logo sprite and on the passed entity, then resets GameState.
 */
package pl.alrora.squargepro.base;

import org.andengine.c.a.k;
import org.andengine.c.c_2;

import pl.alrora.squargepro.game.GameState;

class SplashEndCallback extends k {
    final BaseSplashScreenActivity activity;

    SplashEndCallback(BaseSplashScreenActivity activity, float pDuration, float pFromX, float pToX, org.andengine.e.h.a.g pEaseFunction) {
        super(pDuration, pFromX, pToX, pEaseFunction);
        this.activity = activity;
    }

    public void onSplashEnded(c_2 entity) {
        // logoSprite is static and is set during scene creation, so it is non-null once the splash
        // has been shown.
        BaseSplashScreenActivity.logoSprite.l();
        entity.l();
        // Reset game state
        GameState.resetState();
    }

    @Override
    public void c(Object entity) {
        onSplashEnded((c_2) entity);
    }
}
