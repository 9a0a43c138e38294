/** Stand-in for the engine's touch event: the MotionEvent action at a scene point. */
package org.andengine.input.a;

import android.view.MotionEvent;

public class a_2 {
    /**
     * No pointer id or MotionEvent, which the engine's TouchEvent carries.
     */
    private final int action;
    private final float x;
    private final float y;

    public a_2(int action, float x, float y) {
        this.action = action;
        this.x = x;
        this.y = y;
    }

    public int e() {
        return action;
    }

    public boolean f() {
        return action == MotionEvent.ACTION_DOWN;
    }

    public boolean g() {
        return action == MotionEvent.ACTION_UP;
    }

    public boolean h() {
        return action == MotionEvent.ACTION_MOVE;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
