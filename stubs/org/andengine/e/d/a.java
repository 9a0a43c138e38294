/** Stand-in for the engine's colour: red, green, blue and alpha from 0 to 1, equal by value. */
package org.andengine.e.d;

import java.util.Objects;

public class a {
    public static final a a = new a(1f, 1f, 1f);
    public static final a b_3 = new a(0f, 0f, 0f);
    public static final a i = new a(0f, 0f, 0f, 0f);

    /**
     * Final, so a colour never changes, unlike the engine's Color, whose setters change it in
     * place.
     */
    private final float red;
    private final float green;
    private final float blue;
    private final float alpha;

    public a(float red, float green, float blue) {
        this(red, green, blue, 1f);
    }

    public a(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public float getRed() {
        return red;
    }

    public float b() {
        return green;
    }

    public float c() {
        return blue;
    }

    public float getAlpha() {
        return alpha;
    }

    /** Packed ARGB, 8 bits each. */
    public int g() {
        return Math.round(alpha * 255) << 24 | Math.round(red * 255) << 16 | Math.round(green * 255) << 8 | Math.round(blue * 255);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof a other && Float.compare(red, other.red) == 0 && Float.compare(green, other.green) == 0
                && Float.compare(blue, other.blue) == 0 && Float.compare(alpha, other.alpha) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(red, green, blue, alpha);
    }
}
