/*
 * Builds a HUD with an icon loaded from google_plus.svg, a localized greeting and the player's
 * first name, all sized from a share of the screen width. The constructor creates the three
 * elements, passes each to b, then calls hide. refresh later reads the name through the activity's
 * games helper and passes true to a only when that load succeeds; otherwise it hides again.
 */
package pl.alrora.squargepro.google;

import android.util.Log;

import org.andengine.c.a_2;
import org.andengine.c.f.b_2;

import pl.alrora.squargepro.GameActivity;
import pl.alrora.squargepro.R;
import pl.alrora.squargepro.game.GameState;
import pl.alrora.squargepro.ui.FontFactory;

public class GooglePlusHud extends a_2 {
    private final GameActivity activity;
    /**
     * Cast down to int: a 720-pixel width gives 122, so the two fonts get sizes 30 and 40 by
     * integer division.
     */
    private final int iconSize = (int) (GameState.getScreenWidth() * 0.17f);
    private final org.andengine.c.e.a_2 iconSprite;
    private final b_2 greetingText, nameText;

    public GooglePlusHud(GameActivity activity) {
        this.activity = activity;
        this.iconSprite = createIcon();
        greetingText = createGreetingText(FontFactory.createColoredFont("RobotoBlack", iconSize / 4,
                new org.andengine.e.d.a(0.392f, 0.392f, 0.392f, 0.6f), 16));
        nameText = createNameText(FontFactory.createColoredFont("RobotoCondensed", iconSize / 3,
                new org.andengine.e.d.a(0.392f, 0.392f, 0.392f, 0.6f), 16));
        b(iconSprite);
        b(greetingText);
        b(nameText);

        // Starts hidden; only refresh passes true to a, once a name has loaded.
        hide();
    }

    /**
     * Passes 0.56 of iconSize to c, against 0.3 for the greeting. Later names are capped at 11
     * characters, under this 17-character placeholder.
     */
    private b_2 createNameText(org.andengine.opengl.a.a_2 font) {
        // Placeholder text reserves room for the player's name
        b_2 name = new b_2(0, 0, font, "abcdefghijklmnopr", activity.i());
        name.b(GameState.getScreenWidth() - iconSize - name.x());
        name.c(iconSize * .56f);
        return name;
    }

    private b_2 createGreetingText(org.andengine.opengl.a.a_2 font) {
        String helloStr = activity.getResources().getString(R.string.user_hello);
        b_2 hello = new b_2(0, 0, font, helloStr, activity.i());
        hello.b(GameState.getScreenWidth() - iconSize - hello.x());
        hello.c(iconSize * .3f);
        return hello;
    }

    private boolean updateUserName() {
        boolean loaded = false;
        // Unless the client's b() check is true, the text stays unchanged and false is returned.
        if (activity.getGamesHelper().getGamesClient().b()) {
            loaded = true;
            String theName = activity.getGamesHelper().getGamesClient().d().c();
            // Show only the first name, shortened with an ellipsis when too long
            int firstSpacePos = theName.indexOf(' ');
            // Requiring a position above zero keeps a name that starts with a space from being cut
            // to an empty string.
            if (firstSpacePos > 0) {
                theName = theName.substring(0, firstSpacePos);
            }
            // Example: a 12-character first name keeps its first 10 characters plus the ellipsis,
            // 11 in all; an 11-character name passes unchanged.
            if (theName.length() > 11) {
                theName = theName.substring(0, 10) + "\u2026";
            }
            nameText.a(theName);
            // Recomputed after each text change because the value depends on nameText.x().
            nameText.b(GameState.getScreenWidth() - iconSize - nameText.x());
        }
        return loaded;
    }

    private org.andengine.c.e.a_2 createIcon() {
        org.andengine.opengl.c.a.a.c bitmapTexture = new org.andengine.opengl.c.a.a.c(
                FontFactory.getTextureManager(), iconSize, iconSize, org.andengine.opengl.c.b.a.RGBA_8888,
                org.andengine.opengl.c.f.f);
        org.andengine.opengl.c.c.c iconRegion = (org.andengine.opengl.c.c.c) org.andengine.d.a.c.a.a.a.a_2.a(
                bitmapTexture, activity, "google_plus.svg", iconSize, iconSize);
        // A failure here is only logged; the sprite is still built from the same region, so the
        // HUD is created either way.
        try {
            bitmapTexture.a(new org.andengine.opengl.c.a.b.a.a(0, 1, 0));
            bitmapTexture.f();
        } catch (org.andengine.opengl.c.a.b.a.f ex) {
            Log.d("Debug", "Error occured while loading google_plus.svg image.");
        }
        // Example: on a 720 by 1280 screen with iconSize 122, x = 712.8 - 122 = 590.8 and y =
        // 12.8.
        float x = GameState.getScreenWidth() * 0.99f - iconSize;
        float y = GameState.getScreenHeight() * 0.01f;
        return new org.andengine.c.e.a_2(x, y, iconRegion, activity.i());
    }

    public void refresh() {
        // A false result hides the HUD but leaves the last name text in place.
        if (updateUserName()) {
            a(true);
        } else {
            hide();
        }
    }

    public void hide() {
        a(false);
    }
}
