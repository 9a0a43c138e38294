// Stand-in for the reward service's mission reporting.
package com.purplebrain.giftiz.sdk;

import android.app.Activity;

public class d {
    public static void c(Activity activity) { e.setStatus(h.ButtonBadge); }
}
