/** Stand-in for the engine's rotation modifier. */
package org.andengine.c.a;

import org.andengine.c.c_2;
import org.andengine.e.h.a.g;

public class n extends h {
    private final float from;
    private final float to;

    public n(float duration, float from, float to, g ease) {
        super(duration, ease);
        this.from = from;
        this.to = to;
    }

    @Override
    void apply(c_2 item, float fraction) {
        item.d(value(from, to, fraction));
    }
}
