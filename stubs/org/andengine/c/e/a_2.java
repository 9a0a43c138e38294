/** Stand-in for the engine's sprite: a shape sized from its texture region. */
package org.andengine.c.e;

public class a_2 extends org.andengine.c.Shape {
    public a_2(float x, float y, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vertexBuffers) {
        super(x, y, region.b(), region.c());
    }
}
