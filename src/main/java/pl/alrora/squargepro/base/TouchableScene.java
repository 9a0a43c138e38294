package pl.alrora.squargepro.base;

import org.andengine.input.a.a_2;

/** Touchable sized scene provides touch overridable for handling touch events. */
public class TouchableScene extends SizedScene implements org.andengine.c.c.d {

    public TouchableScene(float screenWidth, float screenHeight) {
        super(screenWidth, screenHeight);
    }

    /**
     * Consumes no touches by default. Subclasses override this.
     */
    @Override
    public boolean a(a_2 touchEvent, float x, float y) {
        return false;
    }

    /**
     * Checks if the scene area was touched.
     *
     * @param x x axis touch
     * @param y y axis touch
     * @return true if the point lies within the scene
     */
    @Override
    public boolean b(float x, float y) {
        // Comparisons are strict, so points exactly on an edge are outside. The extent uses the
        // stored width and height.
        return x > h() && x < h() + getScreenWidth() && y > i() && y < i() + getScreenHeight();
    }
}
