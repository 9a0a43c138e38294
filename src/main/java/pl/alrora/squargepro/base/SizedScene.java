/*
 * Scene that keeps the width and height it was built with, defaulting to GameState's screen size.
 * The getters return these stored values, not the live screen size, and TouchableScene uses them
 * for its hit area. attachAll adds entities in argument order.
 */
package pl.alrora.squargepro.base;

import org.andengine.c.a_2;
import org.andengine.c.c_2;

import pl.alrora.squargepro.game.GameState;

public class SizedScene extends a_2 {

    protected float screenWidth;
    protected float screenHeight;

    public SizedScene() {
        this(GameState.getScreenWidth(), GameState.getScreenHeight());
    }

    public SizedScene(float screenWidth, float screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    public float getScreenWidth() {
        return screenWidth;
    }

    public void attachAll(c_2... entities) {
        for (c_2 e : entities) {
            b(e);
        }
    }

    public float getScreenHeight() {
        return screenHeight;
    }
}
