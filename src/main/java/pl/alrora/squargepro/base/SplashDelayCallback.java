/*
 * Callback built with the splash duration and a 0-to-1 range. Its c hook casts the entity and
 * posts SplashFinishRunnable, carrying the next callback to attach.
 */
package pl.alrora.squargepro.base;

import org.andengine.c.a.k;
import org.andengine.c.c_2;

class SplashDelayCallback extends org.andengine.c.a.a {
    final BaseSplashScreenActivity activity;
    final private k next;

    SplashDelayCallback(BaseSplashScreenActivity activity, float pDuration, float pMinValue, float pMaxValue, k next) {
        super(pDuration, pMinValue, pMaxValue);
        this.activity = activity;
        this.next = next;
    }

    public void onDelayEnded(c_2 entity) {
        // Posting makes onSplashFinished and the hand-off to the next callback run on the
        // activity's UI thread, not the calling thread.
        activity.runOnUiThread(new SplashFinishRunnable(this, next));
    }

    @Override
    public void c(Object entity) {
        onDelayEnded((c_2) entity);
    }
}
