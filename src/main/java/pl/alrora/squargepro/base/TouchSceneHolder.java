/*
 * Base holding one TouchableScene that subclasses set; getTouchScene returns null until
 * setTouchScene is called.
 */
package pl.alrora.squargepro.base;

public abstract class TouchSceneHolder {

    protected TouchableScene touchScene;

    public TouchableScene getTouchScene() {
        return touchScene;
    }

    protected void setTouchScene(TouchableScene touchScene) {
        this.touchScene = touchScene;
    }
}
