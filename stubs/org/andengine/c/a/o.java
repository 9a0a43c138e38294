/** Stand-in for the engine's scale-about-a-point modifier: sets scale x and y (the point is not kept, nothing is drawn). */
package org.andengine.c.a;

import org.andengine.c.c_2;

public class o extends h {
    private final float fromScaleX;
    private final float toScaleX;
    private final float fromScaleY;
    private final float toScaleY;

    public o(float duration, float fromScaleX, float toScaleX, float fromScaleY, float toScaleY, float centreX, float centreY) {
        super(duration, null);
        this.fromScaleX = fromScaleX;
        this.toScaleX = toScaleX;
        this.fromScaleY = fromScaleY;
        this.toScaleY = toScaleY;
    }

    @Override
    void apply(c_2 item, float fraction) {
        item.e(value(fromScaleX, toScaleX, fraction));
        item.setScaleY(value(fromScaleY, toScaleY, fraction));
    }
}
