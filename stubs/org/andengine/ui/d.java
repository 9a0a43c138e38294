/** Stand-in for the engine's callback: scene populated. */
package org.andengine.ui;

public interface d {
    void a();
}
