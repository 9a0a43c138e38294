/** Stand-in for the engine's scale modifier: sets scale x and y alike. */
package org.andengine.c.a;

import org.andengine.c.c_2;

public class p extends h {
    private final float from;
    private final float to;

    public p(float duration, float from, float to) {
        super(duration, null);
        this.from = from;
        this.to = to;
    }

    @Override
    void apply(c_2 item, float fraction) {
        item.e(value(from, to, fraction));
        item.setScaleY(value(from, to, fraction));
    }
}
