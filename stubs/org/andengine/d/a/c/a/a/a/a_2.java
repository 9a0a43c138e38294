/** Stand-in for the engine's SVG texture region factory: opens the file from the assets (not decoded). */
package org.andengine.d.a.c.a.a.a;

import android.content.Context;

import java.io.IOException;

public class a_2 {
    private static String basePath = "";

    public static void a(String path) {
        basePath = path;
    }

    /** A region of width x height; a missing file throws IllegalArgumentException. */
    public static org.andengine.opengl.c.c.b a(org.andengine.opengl.c.a.a.c atlas, Context context, String file, int width, int height) {
        try {
            context.getAssets().open(basePath + file).close();
        } catch (IOException ex) {
            throw new IllegalArgumentException("Cannot open " + basePath + file, ex);
        }
        return new org.andengine.opengl.c.c.c(width, height);
    }
}
