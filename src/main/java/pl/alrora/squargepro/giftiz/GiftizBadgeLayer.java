package pl.alrora.squargepro.giftiz;

import android.util.Log;

import com.purplebrain.giftiz.sdk.e;
import com.purplebrain.giftiz.sdk.g;
import com.purplebrain.giftiz.sdk.h;

import org.andengine.c.a_2;
import org.andengine.c.c.d;
import org.andengine.c.c_2;
import org.andengine.opengl.c.c.c;
import org.andengine.opengl.c.f;

import pl.alrora.squargepro.GameActivity;
import pl.alrora.squargepro.base.RootScene;
import pl.alrora.squargepro.game.GameScreen;
import pl.alrora.squargepro.game.GameState;
import pl.alrora.squargepro.ui.FontFactory;

// Handles Giftiz visibility and touches
public class GiftizBadgeLayer extends a_2 implements g, d {

    /**
     * Package-visible so OpenGiftizRunnable can reach the activity.
     */
    final GameActivity activity;
    /** Badge size. */
    private final int badgeSize;

    /** Giftiz icon texture. */
    private final c giftizIcon;
    /** Giftiz badge texture. */
    private final c badgeIcon;
    /** Giftiz warning texture. */
    private final c warningIcon;        

    /** Giftiz icon sprite. */
    private final org.andengine.c.e.a_2 iconSprite;
    /** Giftiz badge sprite. */
    private final org.andengine.c.e.a_2 badgeSprite;
    /** Giftiz warning sprite. */
    private final org.andengine.c.e.a_2 warningSprite;

    /**
     * Sets up Giftiz badge/warning/icon.
     *
     * @param activity activity
     */
    public GiftizBadgeLayer(GameActivity activity) {
        this.activity = activity;
        // 17% of screen width, truncated. A width of 1080 gives 183 px.
        badgeSize = (int)(GameState.getScreenWidth() * 0.17F);

        giftizIcon = loadTexture("giftiz.svg");
        badgeIcon = loadTexture("giftiz_badge.svg");
        warningIcon = loadTexture("giftiz_warning.svg");

        iconSprite = createSprite(giftizIcon);

        badgeSprite = createSprite(badgeIcon);

        warningSprite = createSprite(warningIcon);

        b(iconSprite);
        b(badgeSprite);
        b(warningSprite);
        warningSprite.a(false);
    }

    private org.andengine.c.e.a_2 createSprite(c texture) {
        // All three sprites share one spot, 1% in from the bottom-right corner. With a width of
        // 1080, x = 1069.2 - 183 = 886.2.
        float x = GameState.getScreenWidth() * 0.99F - badgeSize;
        float y = GameState.getScreenHeight() * 0.99F - badgeSize;
        return new org.andengine.c.e.a_2(x, y, texture, activity.i());
    }

    private c loadTexture(String fileName) {
        c texture;
        org.andengine.opengl.c.a.a.c textureAtlas = new org.andengine.opengl.c.a.a.c(FontFactory.getTextureManager(), badgeSize, badgeSize, org.andengine.opengl.c.b.a.RGBA_8888, f.f);
        texture = (c)org.andengine.d.a.c.a.a.a.a_2.a(textureAtlas, activity, fileName, badgeSize, badgeSize);
        try {
            textureAtlas.a(new org.andengine.opengl.c.a.b.a.a(0, 1, 0));
            textureAtlas.f();
        } catch (org.andengine.opengl.c.a.b.a.f exception) {
            Log.d("Debug", "Error occured while loading " + fileName + " image.");
        }
        return texture;
    }

    /**
     * Returns the visibility of the entity's topmost ancestor below the root scene
     * (or of the entity itself when it has no such ancestor).
     * 
     * @param entity entity to check
     */
    private boolean isEntityVisible(c_2 entity) {
        if (!entity.e() || entity.f() instanceof RootScene) {
            return entity.d();
        }
        return isEntityVisible(entity.f());
    }

    /** Updates Giftiz badge visibility. */
    private void updateBadgeVisibility() {
        // Every handled status gives all three sprites a value, so nothing carries over from the
        // previous status.
        h status = e.b(activity);
        // Show/hide Giftiz badge or warning depending on value
        switch (status) {
            case ButtonInvisible:
                iconSprite.a(false);
                badgeSprite.a(false);
                warningSprite.a(false);
                break;
            case ButtonNaked:
                iconSprite.a(true);
                badgeSprite.a(false);
                warningSprite.a(false);
                break;
            case ButtonBadge:
                iconSprite.a(true);
                badgeSprite.a(true);
                warningSprite.a(false);
                break;
            case ButtonWarning:
                iconSprite.a(true);
                badgeSprite.a(true);
                warningSprite.a(false);
                break;
            // Any other status leaves the sprites as they were.
            default:
                break;
        }
    }

    // Handles Giftiz refresh
    @Override
    public void a() {
        updateBadgeVisibility();
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 touchEvent, float x, float y) {
        // openGiftiz always returns false, so this touch is never reported as consumed.
        return touchEvent.g() ? openGiftiz() : false;
    }

    /**
     * Checks if Giftiz icon was touched.
     *
     * @param x x axis touch
     * @param y y axis touch
     * @return true if Giftiz icon was touched
     */
    @Override
    public boolean b(float x, float y) {
        // The hit box is widened by this margin on all four sides, so touches just outside the
        // icon still count.
        final float margin = giftizIcon.c() * 0.1F;
        // Counts only on the menu screen, only when not paused, and only when the top visible
        // ancestor passes isEntityVisible.
        return (GameState.getScreen() == GameScreen.MENU
                && x >= iconSprite.h() - margin
                && x <= iconSprite.h() + giftizIcon.b() + margin
                && y >= iconSprite.i() - margin
                && y <= iconSprite.i() + giftizIcon.c() + margin
                && !GameState.isPaused()
                && isEntityVisible(this))
                && d();
    }

    /** Opens Giftiz. */
    public boolean openGiftiz() {
        // The Giftiz window is opened from the Android UI thread, not from inside this touch
        // callback.
        activity.runOnUiThread(new OpenGiftizRunnable(this));
        return false;
    }
}
