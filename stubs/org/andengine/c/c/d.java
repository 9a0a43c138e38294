/** Stand-in for the engine's touch area. */
package org.andengine.c.c;

public interface d {
    /** Whether the scene point lies on this area. */
    boolean b(float x, float y);

    /** The area was touched; true consumes the touch. */
    boolean a(org.andengine.input.a.a_2 event, float localX, float localY);
}
