/** Stand-in for one of the engine's ease functions (linear here, like the others). */
package org.andengine.e.h.a;

public class a implements g {
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    @Override
    public float a(float elapsed, float duration) {
        return duration <= 0f ? 1f : Math.min(1f, elapsed / duration);
    }
}
