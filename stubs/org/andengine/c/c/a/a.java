/** Stand-in for the engine's plain colour background. */
package org.andengine.c.c.a;

public class a {
    private final org.andengine.e.d.a colour;

    public a(org.andengine.e.d.a colour) {
        this.colour = colour;
    }
}
