/** Stand-in for the engine's sound manager. */
package org.andengine.a.c;

public class c {
}
