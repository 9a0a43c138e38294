/** Stand-in for the engine's text: a shape sized from its text and font (0.6 x size per character, 1.2 x size high). */
package org.andengine.c.f;

public class b_2 extends org.andengine.c.Shape {
    private final org.andengine.opengl.a.e font;
    private CharSequence text;

    public b_2(float x, float y, org.andengine.opengl.a.e font, CharSequence text, org.andengine.opengl.d.e vertexBuffers) {
        super(x, y, 0f, 0f);
        this.font = font;
        a(text);
    }

    /** Sets the text and measures it again. */
    public void a(CharSequence text) {
        this.text = text;
        h(text.length() * 0.6f * font.getSize());
        setHeight(1.2f * font.getSize());
    }

    public CharSequence D() {
        return text;
    }
}
