/** Stand-in for one of the engine's ease functions: the same linear curve as a. */
package org.andengine.e.h.a;

public class e {
    public static g a() {
        return org.andengine.e.h.a.a.a();
    }
}
