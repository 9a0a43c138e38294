/** Stand-in for one of the engine's ease functions (linear here, like the others). */
package org.andengine.e.h.a;

public class e implements g {
    private static final e INSTANCE = new e();

    public static e a() {
        return INSTANCE;
    }

    @Override
    public float a(float elapsed, float duration) {
        return duration <= 0f ? 1f : Math.min(1f, elapsed / duration);
    }
}
