/** Stand-in for the engine's modifier type: runs on one entity for its duration, then calls its finish hook once. */
package org.andengine.c.a;

import org.andengine.c.c_2;
import org.andengine.e.h.a.g;

public abstract class h {
    final float duration;
    final g ease;
    float elapsed;
    boolean started;
    boolean finished;

    h(float duration, g ease) {
        this.duration = duration;
        this.ease = ease;
    }

    /** Advances this modifier on the item by the seconds passed; true once it has finished. */
    public boolean update(c_2 item, float seconds) {
        if (finished) {
            return true;
        }
        if (!started) {
            started = true;
            begin(item);
        }
        elapsed = Math.min(elapsed + seconds, duration);
        if (elapsed >= duration) {
            apply(item, 1f);
            finished = true;
            c((Object) item);
        } else {
            apply(item, ease == null ? elapsed / duration : ease.a(elapsed, duration));
        }
        return finished;
    }

    void begin(c_2 item) {
    }

    /** Applies the value at this fraction (1 exactly at the end). */
    abstract void apply(c_2 item, float fraction);

    static float value(float from, float to, float fraction) {
        return fraction >= 1f ? to : from + (to - from) * fraction;
    }

    /** Finish hook. */
    protected void c(Object item) {
        c((c_2) item);
    }

    protected void c(c_2 item) {
    }
}
