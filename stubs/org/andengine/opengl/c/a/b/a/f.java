/** Stand-in for the engine's texture atlas build failure. */
package org.andengine.opengl.c.a.b.a;

public class f extends Exception {
}
