/*
 * Base for holders of one SizedScene: the no-argument initScene sizes it from GameState's screen
 * size, and getScene returns null until an initScene call.
 */
package pl.alrora.squargepro.base;

import pl.alrora.squargepro.game.GameState;

public abstract class SceneHolder {

    protected SizedScene scene;

    protected void initScene() {
        initScene(GameState.getScreenWidth(), GameState.getScreenHeight());
    }

    protected void initScene(float screenWidth, float screenHeight) {
        scene = new SizedScene(screenWidth, screenHeight);
    }

    public SizedScene getScene() {
        return scene;
    }
}
