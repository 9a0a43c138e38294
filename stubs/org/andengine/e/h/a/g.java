/** Stand-in for the engine's ease function. */
package org.andengine.e.h.a;

public interface g {
    /** The fraction from 0 to 1 reached after elapsed of duration seconds. */
    float a(float elapsed, float duration);
}
