/** Stand-in for the engine's debug log. */
package org.andengine.e.e;

import android.util.Log;

public class a {
    public static void a(Throwable throwable) {
        Log.e("Engine", "Error", throwable);
    }
}
