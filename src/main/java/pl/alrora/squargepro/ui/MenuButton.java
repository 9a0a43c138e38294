/*
 * A button sized from the screen width, made of a plain and a "_hover" SVG image, an icon from
 * icons/<name>.svg and a label from the string resource button_<name>. Hit tests through b(x, y)
 * check the point against the image bounds plus a margin and call setPressed, whose hovered flag
 * makes the swap and offset happen once per press and be undone once per release. A touch where
 * event.g() holds plays the button effect, restores the normal look and returns onReleased();
 * isClickable and onReleased return false here for subclasses to override, and canTouch requires
 * isClickable. FontFactory.initialize must have run first.
 */
package pl.alrora.squargepro.ui;

import android.util.Log;

import org.andengine.c.a_2;
import org.andengine.c.c_2;
import org.andengine.c.f.b_2;

import pl.alrora.squargepro.GameActivity;
import pl.alrora.squargepro.game.GameState;

/**
 * Button built from two full-size SVG images with an icon and a label on top. The pressed look
 * flips the flag passed to both images and shifts the label and icon by a tenth of
 * hoverTexture.c().
 */
public class MenuButton extends a_2 implements org.andengine.c.c.d {
    
    protected org.andengine.opengl.a.a_2 font;
    
    protected final org.andengine.c.e.a_2 iconSprite;
    protected final b_2 labelText;
    protected final GameActivity activity;
    protected final org.andengine.c.e.a_2 hoverSprite;
    protected final org.andengine.c.e.a_2 normalSprite;
    protected final org.andengine.opengl.c.c.c hoverTexture;
    protected final org.andengine.opengl.c.c.c normalTexture;
    protected boolean hovered = false;
    
    public MenuButton(final String name, final String color, final GameActivity activity) {
        this(name, color, activity, null);
    }
    
    public MenuButton(final String name, final String color, final GameActivity activity, final org.andengine.opengl.a.a_2 font) {
        this.activity = activity;
        // The true flag appends "_hover", so hoverTexture loads the "_hover" file and
        // normalTexture loads the plain one.
        this.hoverTexture = loadSvgTexture(color, true);
        this.normalTexture = loadSvgTexture(color, false);
        this.hoverSprite = new org.andengine.c.e.a_2(0f, 0f, hoverTexture, activity.i());
        this.normalSprite = new org.andengine.c.e.a_2(0f, 0f, normalTexture, activity.i());
        
        // hoverSprite starts with false while hovered starts false, the state that the first
        // setPressed(true) flips.
        this.hoverSprite.a(false);
        // createIconSprite and loadIconTexture read normalSprite, and createLabel reads
        // normalTexture, so these calls must stay after both sprites are built.
        this.iconSprite = createIconSprite(name, this.normalSprite.y());
        this.labelText = createLabel(name, normalTexture, font);
        this.b(hoverSprite);
        this.b(normalSprite);
        this.b(iconSprite);
        this.b(labelText);
    }

    // Walks up the parents until the root scene; true only when each of them is visible.
    public boolean isVisibleInHierarchy(c_2 entity) {
        // Recursion stops at an entity where e() is false or whose parent is a RootScene; that
        // RootScene's own d() is not consulted.
        if (entity.e() && !(entity.f() instanceof pl.alrora.squargepro.base.RootScene)) {
            return entity.d() && isVisibleInHierarchy(entity.f());
        } else {
            return entity.d();
        }
    }
    
    protected void setPressed(boolean pressed) {
        float pressOffset = hoverTexture.c() * 0.1f;
        // The hovered check keeps the offset from stacking: a second setPressed(true) does
        // nothing, and setPressed(false) only acts after a true. With hoverTexture.c() 120 the
        // offset is 12, added once and later subtracted once.
        if (pressed && !hovered) {
            hoverSprite.a(true);
            normalSprite.a(false);
            
            labelText.c(labelText.i() + pressOffset);
            iconSprite.c(iconSprite.i() + pressOffset);
            hovered = true;
        } else if (!pressed && hovered) {
            hoverSprite.a(false);
            normalSprite.a(true);
            
            labelText.c(labelText.i() - pressOffset);
            iconSprite.c(iconSprite.i() - pressOffset);
            hovered = false;
        }
    }
    
    // The touch area is the button image enlarged by a margin on every side.
    @Override
    public boolean b(final float vertexX, final float vertexY) {
        // With h() 100, i() 200, normalTexture.b() 600 and c() 120 the margin is 12, so x must lie
        // in 88..712 and y in 188..332. When canTouch() is false, false is returned and setPressed
        // is not called.
        float margin = normalTexture.c() * 0.1f;
        boolean pressed = false;
        if (canTouch()) {
            if (vertexX >= h() - margin && vertexX <= h() + normalTexture.b() + margin) {
                if (vertexY >= i() - margin && vertexY <= i() + normalTexture.c() + margin) {
                    pressed = true;
                }
            }
            setPressed(pressed);
        }
        return pressed;
    }
    
    protected String getLabel(String name) {
        // If no string named button_<name> exists, getIdentifier gives 0 and getString throws
        // Resources.NotFoundException.
        int resID = activity.getResources().getIdentifier("button_" + name, "string", activity.getPackageName());
        return activity.getString(resID);
    }

    protected org.andengine.c.e.a_2 createIconSprite(String name, float height) {
        org.andengine.opengl.c.c.c texture = loadIconTexture(name, normalSprite.y());
        // Offsets scale with height: for 120 the icon is placed at 21.6, 9.6.
        return new org.andengine.c.e.a_2(height * 0.18f, height * 0.08f, texture, activity.i());
    }
    
    protected org.andengine.opengl.c.c.c loadIconTexture(String icon, float height) {
        // The int cast applies before the multiply, so 119.9 becomes 119 and 119 * 4 / 5 = 95; 120
        // gives 96.
        int iconSize = (int)height * 4 / 5;
        String path = "icons/" + icon + ".svg";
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
    
    protected org.andengine.opengl.c.c.c loadSvgTexture(String color, boolean hover) {
        // The cast applies to the screen width before integer math: 801.6 becomes 801, 801 * 3 / 4
        // = 600 and height 600 * 1 / 5 = 120. Both calls use these sizes, so the hover and normal
        // images match.
        int width = (int) GameState.getScreenWidth() * 3/4;
        int height = width * 1/5;
        String path = "buttons/" + color + (hover?"_hover":"") +".svg";
        org.andengine.opengl.c.a.a.c newTexture = new org.andengine.opengl.c.a.a.c(FontFactory.getTextureManager(), width, height, org.andengine.opengl.c.b.a.RGBA_8888, org.andengine.opengl.c.f.f);
        org.andengine.opengl.c.c.c icn = (org.andengine.opengl.c.c.c)org.andengine.d.a.c.a.a.a.a_2.a(newTexture, activity, path, width, height);
        try {
            newTexture.a(new org.andengine.opengl.c.a.b.a.a(0, 1, 0));
            newTexture.f();
        } catch (org.andengine.opengl.c.a.b.a.f e) {
            Log.d("Debug", "Error occured while loading " + path + " image.");
        }
        return icn;
    }
    
    protected b_2 createLabel(String name, org.andengine.opengl.c.c.c texture, final org.andengine.opengl.a.a_2 font) {
        this.font = font;
        if (this.font == null) {
            // Default font size is 60 percent of normalTexture.c(), 72 for 120; passing one
            // button's getFont() into the next constructor avoids creating another font.
            this.font = FontFactory.createColoredFont("RobotoCondensed", normalTexture.c() * 0.6f, new org.andengine.e.d.a(1f,1f,1f, 0.9f), 16);
        }
        String label = getLabel(name);
        // For texture.b() 600 and c() 120, x is 138 and y is 14.4.
        float x = texture.b() * 0.23f;
        float y = texture.c() * 0.12f;
        return new b_2(x, y, this.font, label, activity.i());
    }
    
    public boolean canTouch() {
        // All four must hold; since isClickable() returns false in this class, a plain MenuButton
        // never passes and b(x, y) returns false for it.
        return d() && this.isClickable() && !GameState.isPaused() && isVisibleInHierarchy(this);
    }
    
    public boolean onReleased() {
        return false;
    }
    
    @Override
    public boolean a(org.andengine.input.a.a_2 event, float a, float b) {
        boolean lifted = false;
        // The sound plays on every g event that reaches here, before onReleased decides the return
        // value.
        if (event.g()) {
            activity.getSceneManager().getGameSession().getEffects().playButton();
            setPressed(false);
            lifted = onReleased();
        }
        return lifted;
    }
    
    public boolean isClickable() {
        return false;
    }
    
    public org.andengine.opengl.a.a_2 getFont() {
        return font;
    }
    
    public float getWidth() {
        // Reads normalTexture only; hoverTexture is created with the same sizes, so either gives
        // the same result.
        return normalTexture.b();
    }
    
    public float getHeight() {
        return normalTexture.c();
    }
    
}
