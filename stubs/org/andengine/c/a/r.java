/** Stand-in for the engine's single value span modifier: hands the value to its subclass instead of to the entity. */
package org.andengine.c.a;

import org.andengine.c.c_2;
import org.andengine.e.h.a.g;

public abstract class r extends h {
    private final float from;
    private final float to;

    public r(float duration, float from, float to, g ease) {
        super(duration, ease);
        this.from = from;
        this.to = to;
    }

    @Override
    void begin(c_2 item) {
        a((Object) item, from);
    }

    @Override
    void apply(c_2 item, float fraction) {
        a((Object) item, fraction, value(from, to, fraction));
    }

    /** Called once at the start with the start value. */
    protected abstract void a(Object item, float value);

    /** Called on each update. */
    protected abstract void a(Object item, float percentDone, float value);
}
