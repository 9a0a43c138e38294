/** Stand-in for the engine's callback: resources created. */
package org.andengine.ui;

public interface b {
    void a();
}
