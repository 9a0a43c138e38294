/** Stand-in for the engine's shapes (rectangle, sprite, text): an entity with a size, and a touch area. */
package org.andengine.c;

public abstract class Shape extends a_2 implements org.andengine.c.c.d {
    private float width;
    private float height;

    protected Shape(float x, float y, float width, float height) {
        a(x, y);
        this.width = width;
        this.height = height;
    }

    public float x() {
        return width;
    }

    public float y() {
        return height;
    }

    public void h(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    /** Inside the on-screen bounds: its own position plus all its parents' positions. */
    @Override
    public boolean b(float x, float y) {
        float left = h();
        float top = i();
        for (c_2 p = f(); p != null; p = p.f()) {
            left += p.h();
            top += p.i();
        }
        return x >= left && x < left + width && y >= top && y < top + height;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 event, float localX, float localY) {
        return false;
    }
}
