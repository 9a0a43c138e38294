// Stand-in for the reward service's button state and window.
package com.purplebrain.giftiz.sdk;

import android.app.Activity;
import android.content.Context;

public class e {
    private static g listener;
    private static h status = h.ButtonNaked;

    /** Sets the listener and tells it the current status at once, as each change does. */
    public static void a(g listener) {
        e.listener = listener;
        listener.a();
    }

    public static h b(Context context) { return status; }

    public static void a(Activity activity) { setStatus(h.ButtonNaked); }

    static void setStatus(h newStatus) {
        status = newStatus;
        if (listener != null) listener.a();
    }
}
