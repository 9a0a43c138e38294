/** Stand-in for the engine's callback: scene created. */
package org.andengine.ui;

public interface c {
    void a(org.andengine.c.c.e scene);
}
