/** Stand-in for the engine's texture region type. */
package org.andengine.opengl.c.c;

public interface b {
    /** Width. */
    float b();

    /** Height. */
    float c();
}
