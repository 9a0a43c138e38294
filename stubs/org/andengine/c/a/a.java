/** Stand-in for the engine's alpha modifier. */
package org.andengine.c.a;

import org.andengine.c.c_2;
import org.andengine.e.h.a.g;

public class a extends h {
    private final float from;
    private final float to;

    public a(float duration, float from, float to) {
        this(duration, from, to, null);
    }

    public a(float duration, float from, float to, g ease) {
        super(duration, ease);
        this.from = from;
        this.to = to;
    }

    @Override
    void apply(c_2 item, float fraction) {
        item.f(value(from, to, fraction));
    }
}
