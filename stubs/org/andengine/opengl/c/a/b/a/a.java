/** Stand-in for the engine's texture atlas builder. */
package org.andengine.opengl.c.a.b.a;

public class a {
    public a(int sourceSpacing, int sourcePadding, int atlasPadding) {
    }
}
