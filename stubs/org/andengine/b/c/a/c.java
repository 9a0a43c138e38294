/** Stand-in for the engine's ratio resolution policy. */
package org.andengine.b.c.a;

public class c {
    public c(float width, float height) {
    }
}
