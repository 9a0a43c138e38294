/** Stand-in for the engine's camera (the screen itself here). */
package org.andengine.b.a;

public class a_2 {
    public a_2(float x, float y, float width, float height) {
    }
}
