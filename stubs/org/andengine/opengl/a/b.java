/** Stand-in for the engine's font factory: opens the file from the assets (not decoded). */
package org.andengine.opengl.a;

import android.content.res.AssetManager;

import java.io.IOException;

public class b {
    private static String basePath = "";

    public static void a(String path) {
        basePath = path;
    }

    /** A font of the given size; a missing file throws IllegalArgumentException. */
    public static a_2 a(c fonts, org.andengine.opengl.c.e textures, int textureWidth, int textureHeight, org.andengine.opengl.c.f options,
            AssetManager assets, String file, float size, boolean antialias, int colour) {
        try {
            assets.open(basePath + file).close();
        } catch (IOException ex) {
            throw new IllegalArgumentException("Cannot open " + basePath + file, ex);
        }
        return new a_2(size);
    }
}
