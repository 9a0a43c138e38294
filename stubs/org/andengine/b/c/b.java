/** Stand-in for the engine's options; nothing here changes how the stand-in runs. */
package org.andengine.b.c;

public class b {
    private final Audio audio = new Audio();

    public b(boolean fullscreen, e orientation, org.andengine.b.c.a.c policy, org.andengine.b.a.a_2 camera) {
    }

    public Audio d() {
        return audio;
    }

    /** Audio options. */
    public static class Audio {
        /** Whether sound is needed. */
        public void a(boolean needsSound) {
        }
    }
}
