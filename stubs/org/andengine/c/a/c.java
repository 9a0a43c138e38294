/** Stand-in for the engine's delay modifier: changes nothing, only waits. */
package org.andengine.c.a;

import org.andengine.c.c_2;

public class c extends h {
    public c(float duration) {
        super(duration, null);
    }

    @Override
    void apply(c_2 item, float fraction) {
    }
}
