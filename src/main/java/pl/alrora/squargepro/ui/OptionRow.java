/*
 * A settings row without a control: an icon from icons/<name>.svg, a label from the string
 * resource element_<name> and a separator strip, laid out like CheckboxRow from
 * GameState.getScreenWidth(). The row is three quarters of the screen width by a fifth of that,
 * 600 by 120 for a width of 800. When no font is given one is created through FontFactory, so
 * FontFactory.initialize must have run.
 */
package pl.alrora.squargepro.ui;

import android.util.Log;

import org.andengine.c.b.a_2;
import org.andengine.c.f.b_2;

import pl.alrora.squargepro.GameActivity;
import pl.alrora.squargepro.game.GameState;
import pl.alrora.squargepro.scene.LoginScene;

public class OptionRow extends a_2 {
    
    private org.andengine.opengl.a.a_2 font;
    
    private final float rowWidth;
    private final float rowHeight;
    private final org.andengine.c.e.a_2 iconSprite;
    private final b_2 labelText;
    private final GameActivity activity;
    private a_2 separatorLine;
    
    public OptionRow(final String name, final GameActivity activity, final LoginScene callback) {
        this(name, activity, callback, null);
    }
    
    public OptionRow(final String name, final GameActivity activity, final LoginScene callback, final org.andengine.opengl.a.a_2 font) {
        super(0f, 0f, GameState.getScreenWidth() * 0.75f, GameState.getScreenWidth() * 0.15f, activity.i());
        this.rowWidth = GameState.getScreenWidth() * 0.75f;
        this.rowHeight = GameState.getScreenWidth() * 0.15f;
        this.activity = activity;
        this.a(org.andengine.e.d.a.i);

        this.iconSprite = createIconSprite(name);
        this.labelText = createLabel(name, font);
        // Passes (rowHeight - labelText.y()) * 0.5 to c; rowHeight 120 and y() 40 give 40.
        this.labelText.c((rowHeight - this.labelText.y()) * 0.5f);
        createLabel(name, font);
        createLine();
        
        this.b(labelText);
        this.b(separatorLine);
        this.b(iconSprite);
    }
    
    private void createLine() {
        // For 600 by 120 the arguments are 30, 119, 540 and 1, leaving 0.05 of rowWidth at each
        // end.
        separatorLine = new a_2(rowWidth * 0.05f, rowHeight - 1, rowWidth * 0.90f, 1f, activity.i());
        separatorLine.a(new org.andengine.e.d.a(0.392f, 0.392f, 0.392f));
    }

    private String getLabel(String name) {
        // getIdentifier gives 0 when element_<name> is missing, and getString then throws
        // Resources.NotFoundException.
        int resID = activity.getResources().getIdentifier("element_" + name, "string", activity.getPackageName());
        return activity.getString(resID);
    }

    private b_2 createLabel(String name, final org.andengine.opengl.a.a_2 font) {
        this.font = font;

        // A null font is replaced by one at half the row height, 60 for rowHeight 120; getFont()
        // returns it so later rows can share it.
        if (this.font == null) {
            this.font = FontFactory.createColoredFont("RobotoCondensed", rowHeight*0.5f, new org.andengine.e.d.a(0.88f,0.88f,0.88f), 16);
        }

        String label = getLabel(name);
        float x = rowWidth * 0.2f;
        float y = 0f;

        return new b_2(x, y, this.font, label, activity.i());
    }

    private org.andengine.opengl.c.c.c loadIconTexture(String icon) {
        // 70 percent of the row height truncated to int: 120 gives 84.
        int iconSize = (int)(rowHeight * 0.7f);
        String path = "icons/" + icon + ".svg";
        org.andengine.opengl.c.a.a.c newTexture = new org.andengine.opengl.c.a.a.c(FontFactory.getTextureManager(), iconSize, iconSize, org.andengine.opengl.c.b.a.RGBA_8888, org.andengine.opengl.c.f.f);

        org.andengine.opengl.c.c.c icn = (org.andengine.opengl.c.c.c)org.andengine.d.a.c.a.a.a.a_2.a(newTexture, activity, path, iconSize, iconSize);

        // A failure here is only logged; the region is still returned.
        try {
            newTexture.a(new org.andengine.opengl.c.a.b.a.a(0, 1, 0));
            newTexture.f();
        } catch (org.andengine.opengl.c.a.b.a.f e) {
            Log.d("Debug", "Error occured while loading " + path + " image.");
        }

        return icn;
    }

    private org.andengine.c.e.a_2 createIconSprite(String name) {
        org.andengine.opengl.c.c.c texture = loadIconTexture(name);
        // Both offsets are 15 percent of the row height, 18 for 120.
        float x = rowHeight * 0.15f;
        float y = rowHeight * 0.15f;
        return new org.andengine.c.e.a_2(x, y, texture, activity.i());
    }
    
    public org.andengine.opengl.a.a_2 getFont() {
        return font;
    }

}
