/*
 * Root scene whose attachAll passes each given area, in argument order, to the inherited a method.
 */
package pl.alrora.squargepro.base;

public class RootScene extends org.andengine.c.c.e{

    public void attachAll(org.andengine.c.c.d... areas) {
        for (org.andengine.c.c.d area : areas) {
            a(area);
        }
    }
}
