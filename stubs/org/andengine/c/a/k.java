/** Stand-in for the engine's move-x modifier. */
package org.andengine.c.a;

import org.andengine.c.c_2;
import org.andengine.e.h.a.g;

public class k extends h {
    private final float fromX;
    private final float toX;

    public k(float duration, float fromX, float toX, g ease) {
        super(duration, ease);
        this.fromX = fromX;
        this.toX = toX;
    }

    @Override
    void apply(c_2 item, float fraction) {
        item.b(value(fromX, toX, fraction));
    }
}
