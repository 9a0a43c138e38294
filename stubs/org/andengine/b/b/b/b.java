/** Stand-in for the engine's timer handler: an entity update handler calling back once per whole interval passed. */
package org.andengine.b.b.b;

public class b {
    private final float interval;
    private final boolean autoReset;
    private final a callback;
    private float passed;
    private boolean done;

    public b(float seconds, boolean autoReset, a callback) {
        this.interval = seconds;
        this.autoReset = autoReset;
        this.callback = callback;
    }

    /** Adds the elapsed seconds; without auto reset it calls back only once. */
    public void a(float elapsed) {
        passed += elapsed;
        while (!done && passed >= interval) {
            passed -= interval;
            done = !autoReset;
            callback.a(this);
        }
    }
}
