/*
 * A settings row that shows an icon from icons/<name>.svg, a label from the string resource
 * element_<name>, a separator strip and two images from checkbox_frame.svg and checkbox_check.svg,
 * all sized from GameState.getScreenWidth(). The touch handler flips the Preferences value of
 * settingKey, passes the new state to setChecked and then calls onValueChanged, which subclasses
 * can fill in. The two touch phases are paired through the busy flag of the LoginScene callback,
 * which other rows share. FontFactory.initialize must have run before construction, since every
 * image and any default font depend on its managers.
 */
package pl.alrora.squargepro.ui;

import android.util.Log;

import org.andengine.c.b.a_2;
import org.andengine.c.f.b_2;

import pl.alrora.squargepro.GameActivity;
import pl.alrora.squargepro.game.GameState;
import pl.alrora.squargepro.game.Preferences;
import pl.alrora.squargepro.game.SettingKey;
import pl.alrora.squargepro.scene.LoginScene;

public class CheckboxRow extends a_2 {
    
    private org.andengine.opengl.a.a_2 font;
    
    private final float rowWidth;
    private final float rowHeight;
    private final org.andengine.c.e.a_2 iconSprite;
    private final org.andengine.c.e.a_2 checkboxFrame;
    private final org.andengine.c.e.a_2 checkboxCheck;
    private final b_2 labelText;
    private final GameActivity activity;
    private a_2 separatorLine;
    private final LoginScene callback;
    private final SettingKey settingKey;
    
    public CheckboxRow(final String name, final GameActivity activity, final LoginScene callback, final SettingKey settingKey) {
        this(name, activity, callback, settingKey, null);
    }
    
    public CheckboxRow(final String name, final GameActivity activity, final LoginScene callback, final SettingKey settingKey, final org.andengine.opengl.a.a_2 font) {
        // Width is three quarters of the screen width and height a fifth of that; for a screen
        // width of 800 the row is 600 by 120, the same values stored in rowWidth and rowHeight.
        super(0f, 0f, GameState.getScreenWidth() * 0.75f, GameState.getScreenWidth() * 0.15f, activity.i());
        this.rowWidth = GameState.getScreenWidth() * 0.75f;
        this.rowHeight = GameState.getScreenWidth() * 0.15f;
        this.activity = activity;
        this.callback = callback;
        this.settingKey = settingKey;
        this.a(org.andengine.e.d.a.i);

        this.iconSprite = createIconSprite(name);
        this.labelText = createLabel(name, font);
        // Passes (rowHeight - labelText.y()) * 0.5 to c; with rowHeight 120 and labelText.y() 40
        // the argument is (120 - 40) * 0.5 = 40.
        this.labelText.c((rowHeight - this.labelText.y()) * 0.5f);
        createLabel(name, font);
        createLine();
        this.checkboxFrame = createCheckboxSprite(true);
        this.checkboxCheck = createCheckboxSprite(false);
        
        this.b(labelText);
        this.b(separatorLine);
        this.b(iconSprite);
        this.b(checkboxFrame);
        this.b(checkboxCheck);
    }
    
    private void createLine() {
        // For rowWidth 600 and rowHeight 120 the arguments are 30, 119, 540 and 1, so 0.05 of
        // rowWidth is left on each side.
        separatorLine = new a_2(rowWidth * 0.05f, rowHeight - 1, rowWidth * 0.90f, 1f, activity.i());
        separatorLine.a(new org.andengine.e.d.a(0.392f, 0.392f, 0.392f));
    }
    
    private String getLabel(String name) {
        // getIdentifier returns 0 when no string named element_<name> exists, and getString(0)
        // then throws Resources.NotFoundException, so every name passed in needs a matching
        // resource.
        int resID = activity.getResources().getIdentifier("element_" + name, "string", activity.getPackageName());
        return activity.getString(resID);
    }

    private b_2 createLabel(String name, final org.andengine.opengl.a.a_2 font) {
        this.font = font;

        // A null font means one is created here at half the row height (60 for rowHeight 120);
        // passing a row's getFont() into the next constructor reuses it instead of creating
        // another through FontFactory.
        if (this.font == null) {
            this.font = FontFactory.createColoredFont("RobotoCondensed", rowHeight*0.5f, new org.andengine.e.d.a(0.88f,0.88f,0.88f), 16);
        }

        String label = getLabel(name);
        float x = rowWidth * 0.2f;
        float y = 0f;

        return new b_2(x, y, this.font, label, activity.i());
    }

    private org.andengine.opengl.c.c.c loadIconTexture(String icon) {
        // Icon edge is 70 percent of the row height, truncated: rowHeight 120 gives 84.
        int iconSize = (int)(rowHeight * 0.7f);
        String path = "icons/" + icon + ".svg";
        org.andengine.opengl.c.a.a.c newTexture = new org.andengine.opengl.c.a.a.c(FontFactory.getTextureManager(), iconSize, iconSize, org.andengine.opengl.c.b.a.RGBA_8888, org.andengine.opengl.c.f.f);

        org.andengine.opengl.c.c.c icn = (org.andengine.opengl.c.c.c)org.andengine.d.a.c.a.a.a.a_2.a(newTexture, activity, path, iconSize, iconSize);

        // A failure of the two calls below is only logged, and the region from the line above is
        // still returned.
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
        // Both offsets are 15 percent of the row height, 18 for rowHeight 120.
        float x = rowHeight * 0.15f;
        float y = rowHeight * 0.15f;
        return new org.andengine.c.e.a_2(x, y, texture, activity.i());
    }
    
    private org.andengine.opengl.c.c.c loadCheckboxTexture(boolean getFrame) {
        // Frame and check use the same size, 80 percent of the row height truncated, 96 for
        // rowHeight 120, and the same position.
        int iconSize = (int)(rowHeight * 0.8f);
        String path;
        if (getFrame) {
            path = "checkbox_frame.svg";
        } else {
            path = "checkbox_check.svg";
        }
        
        org.andengine.opengl.c.a.a.c newTexture = new org.andengine.opengl.c.a.a.c(FontFactory.getTextureManager(), iconSize, iconSize, org.andengine.opengl.c.b.a.RGBA_8888, org.andengine.opengl.c.f.f);

        org.andengine.opengl.c.c.c icn = (org.andengine.opengl.c.c.c)org.andengine.d.a.c.a.a.a.a_2.a(newTexture, activity, path, iconSize, iconSize);

        try {
            newTexture.a(new org.andengine.opengl.c.a.b.a.a(0, 1, 0));
            newTexture.f();
        } catch (org.andengine.opengl.c.a.b.a.f e) {
            Log.d("Debug", "Error occured while loading " + path + " image.");
        }

        return icn;
    }

    private org.andengine.c.e.a_2 createCheckboxSprite(boolean isFrame) {
        org.andengine.opengl.c.c.c texture = loadCheckboxTexture(isFrame);
        // For rowWidth 600, texture.b() 96 and rowHeight 120 this is 600 - 96 - 18 = 486, and y
        // below is 12.
        float x = rowWidth - texture.b() - rowHeight * 0.15f;
        float y = rowHeight * 0.1f;
        return new org.andengine.c.e.a_2(x, y, texture, activity.i());
    }
    
    public org.andengine.opengl.a.a_2 getFont() {
        return font;
    }
    
    public SettingKey getSettingKey() {
        return settingKey;
    }
    
    // Toggles the stored setting between "1" and "0" when the touch is released.
    @Override
    public boolean a(org.andengine.input.a.a_2 event, float a, float b) {
        // The branch runs only when event.g() holds and callback.isBusy() is true; event.f() sets
        // that flag and this branch clears it, so a g event with no earlier f on any element
        // sharing the callback is ignored. Any stored value other than "1", including an empty
        // one, counts as unchecked and becomes "1". The method returns false in every case.
        if (event.g() && callback.isBusy()) {

            if (Preferences.getValue(settingKey).equals("1")) {
                setChecked(false);
                Preferences.setValue(settingKey, "0");
            } else {
                setChecked(true);
                Preferences.setValue(settingKey, "1");
            }
            activity.getSceneManager().getGameSession().getEffects().playButton();
            this.onValueChanged();
            // Clearing the flag after the write means a further g event without a new f leaves the
            // setting alone.
            callback.setBusy(false);
        } else {
            if (event.f()) {
                callback.setBusy(true);
            }
        }
        return false;
    }
    
    public void setChecked(final boolean checked) {
        // Only checkboxCheck receives the flag; checkboxFrame is left as built.
        checkboxCheck.a(checked);
    }
    
    /**
     * Empty hook called after every toggle, once the new value is already stored in Preferences.
     */
    public void onValueChanged() {
        
    }
}
