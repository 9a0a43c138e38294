/** Stand-in for the engine's font: keeps its size, which texts measure by. */
package org.andengine.opengl.a;

public class a_2 implements e {
    private final float size;

    a_2(float size) {
        this.size = size;
    }

    @Override
    public float getSize() {
        return size;
    }

    /** Loads the font. */
    public void d() {
    }

    /** Prepares the letters. */
    public void a(char... letters) {
    }
}
