/** Stand-in for the engine's scale modifier: the scale-about-a-point modifier with x and y alike. */
package org.andengine.c.a;

public class p extends o {
    public p(float duration, float from, float to) {
        super(duration, from, to, from, to, 0f, 0f);
    }
}
