/** Stand-in for the engine's move modifier. */
package org.andengine.c.a;

import org.andengine.c.c_2;
import org.andengine.e.h.a.g;

public class j extends h {
    private final float fromX;
    private final float toX;
    private final float fromY;
    private final float toY;

    public j(float duration, float fromX, float toX, float fromY, float toY, g ease) {
        super(duration, ease);
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }

    @Override
    void apply(c_2 item, float fraction) {
        item.a(value(fromX, toX, fraction), value(fromY, toY, fraction));
    }
}
