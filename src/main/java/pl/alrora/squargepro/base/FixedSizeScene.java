/*
 * Full-area layer whose constructor passes position, size and buffer manager straight to its
 * superclass; attachAll adds each given entity in argument order.
 */
package pl.alrora.squargepro.base;

import org.andengine.c.b.a_2;
import org.andengine.c.c_2;

public class FixedSizeScene extends a_2 {

    public FixedSizeScene(float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);

    }

    public void attachAll(c_2... entities) {
        for (c_2 e : entities) {
            b(e);
        }
    }
}
