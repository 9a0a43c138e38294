/** Stand-in for the engine's rectangle: a shape of the given size. */
package org.andengine.c.b;

public class a_2 extends org.andengine.c.Shape {
    public a_2(float x, float y, float width, float height, org.andengine.opengl.d.e vertexBuffers) {
        super(x, y, width, height);
    }
}
