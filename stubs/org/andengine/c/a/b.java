/** Stand-in for the engine's colour modifier (red, green, blue and alpha, linear). */
package org.andengine.c.a;

import org.andengine.c.c_2;

public class b extends h {
    private final org.andengine.e.d.a from;
    private final org.andengine.e.d.a to;

    public b(float duration, org.andengine.e.d.a from, org.andengine.e.d.a to) {
        super(duration, null);
        this.from = from;
        this.to = to;
    }

    /**
     * Also fades alpha; the engine's colour modifier changes only RGB.
     */
    @Override
    void apply(c_2 item, float fraction) {
        if (fraction >= 1f) {
            item.a(to);
        } else {
            item.a(value(from.getRed(), to.getRed(), fraction), value(from.b(), to.b(), fraction),
                    value(from.c(), to.c(), fraction), value(from.getAlpha(), to.getAlpha(), fraction));
        }
    }
}
