/*
 * Builds fonts with the managers stored by initialize. createColoredFont calls
 * org.andengine.opengl.a.b.a with "font/", loads name + ".ttf" through the stored font manager,
 * texture manager and asset manager, and calls d() on the result; createFont and createDigitFont
 * both go through it. Each call creates a new font object.
 */
package pl.alrora.squargepro.ui;

import android.content.res.AssetManager;

import org.andengine.opengl.a.a_2;

/**
 * Static holder. initialize must run before any create call or getTextureManager; otherwise the
 * null fields are passed on.
 */
public abstract class FontFactory {
    
    private static org.andengine.opengl.c.e textureManager;
    private static org.andengine.opengl.a.c fontManager;
    private static AssetManager assetManager; 
    
    public static void initialize(final org.andengine.opengl.a.c fontManager, final org.andengine.opengl.c.e textureManager, final AssetManager assets) {
        FontFactory.fontManager = fontManager;
        FontFactory.textureManager = textureManager;
        assetManager = assets;
    }
    
    public static a_2 createFont(String name, float size, int scale) {
        return createColoredFont(name, size, org.andengine.e.d.a.a, scale);
    }

    public static a_2 createColoredFont(String name, float size, org.andengine.e.d.a color, int scale) {
        
        org.andengine.opengl.a.b.a("font/");
        a_2 font;
        
        // The two int arguments scale with size: size 60 and scale 16 give (int)(16 * 60) = 960
        // and (int)(3 * 60) = 180; the rows and MenuButton pass scale 16.
        font = org.andengine.opengl.a.b.a(fontManager, textureManager, (int)(scale * size), (int)(3 * size), org.andengine.opengl.c.f.f, assetManager, name + ".ttf", size, true, color.g());
        font.d();

        return font;
    }

    public static a_2 createDigitFont(String name, float size, org.andengine.e.d.a color, int scale) {
        org.andengine.opengl.a.a_2 font = createColoredFont(name, size, color, scale);
        // Passes the ten digit characters to a on the new font before returning it.
        font.a('1','2','3','4','5','6','7','8','9','0');
        return font;
    }

    public static org.andengine.opengl.c.e getTextureManager() {
        return textureManager;
    }

}
