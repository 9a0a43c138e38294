/** Stand-in for the engine's move-y modifier. */
package org.andengine.c.a;

import org.andengine.c.c_2;
import org.andengine.e.h.a.g;

public class l extends h {
    private final float fromY;
    private final float toY;

    public l(float duration, float fromY, float toY, g ease) {
        super(duration, ease);
        this.fromY = fromY;
        this.toY = toY;
    }

    @Override
    void apply(c_2 item, float fraction) {
        item.c(value(fromY, toY, fraction));
    }
}
