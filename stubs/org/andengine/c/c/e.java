/** Stand-in for the engine's scene: an entity with registered touch areas and a background. */
package org.andengine.c.c;

import java.util.ArrayList;
import java.util.List;

public class e extends org.andengine.c.a_2 {
    private final List<d> touchAreas = new ArrayList<>();
    private org.andengine.c.c.a.a background;
    private boolean stopped;

    public void a(d area) {
        touchAreas.add(area);
    }

    public List<d> getTouchAreas() {
        return touchAreas;
    }

    public void a(org.andengine.c.c.a.a background) {
        this.background = background;
    }

    /** Sorts the children by z-index. */
    public void m() {
        sortChildren();
    }

    /** true stops updating this scene, false restarts it. */
    public void f(boolean stop) {
        stopped = stop;
    }

    @Override
    public void update(float seconds) {
        if (!stopped) {
            super.update(seconds);
        }
    }
}
