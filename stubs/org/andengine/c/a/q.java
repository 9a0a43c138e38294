/** Stand-in for the engine's sequence modifier: runs its modifiers one after another on the same entity, then its own finish hook. */
package org.andengine.c.a;

import org.andengine.c.c_2;

public class q extends h {
    private final h[] modifiers;
    private int index;

    public q(h... modifiers) {
        super(0f, null);
        this.modifiers = modifiers;
    }

    /** Time left over when one modifier ends is dropped; the next one starts in the same update. */
    @Override
    public boolean update(c_2 item, float seconds) {
        if (finished) {
            return true;
        }
        while (index < modifiers.length) {
            if (!modifiers[index].update(item, seconds)) {
                return false;
            }
            index++;
            seconds = 0f;
        }
        finished = true;
        c((Object) item);
        return true;
    }

    @Override
    void apply(c_2 item, float fraction) {
    }
}
