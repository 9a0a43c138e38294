/** Stand-in for the engine's texture manager. */
package org.andengine.opengl.c;

public class e {
}
