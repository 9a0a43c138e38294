/** Stand-in for the engine's buildable texture atlas: building and loading do nothing. */
package org.andengine.opengl.c.a.a;

public class c {
    public c(org.andengine.opengl.c.e textures, int width, int height, org.andengine.opengl.c.b.a format, org.andengine.opengl.c.f options) {
    }

    /** Builds the atlas. */
    public void a(org.andengine.opengl.c.a.b.a.a builder) throws org.andengine.opengl.c.a.b.a.f {
    }

    /** Loads the atlas. */
    public void f() {
    }
}
