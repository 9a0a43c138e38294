/** Stand-in for the engine's entity type: what every entity is (implemented by the plain entity). */
package org.andengine.c;

public interface c_2 {
    void b(c_2 child);
    void l();
    boolean e();
    c_2 f();

    void a(float x, float y);
    void b(float x);
    void c(float y);
    float h();
    float i();

    void d(float rotation);
    void e(float scaleX);
    void setScaleY(float scaleY);
    float j();
    void f(float alpha);

    void a(boolean visible);
    boolean d();
    void b(boolean childrenVisible);
    void d(boolean ignoreUpdate);
    void c(boolean childrenIgnoreUpdate);

    void a(org.andengine.e.d.a colour);
    void a(float red, float green, float blue);
    void a(float red, float green, float blue, float alpha);
    org.andengine.e.d.a k();

    void a(int zIndex);
    void a(org.andengine.c.a.h modifier);
    void a(org.andengine.b.b.b.b handler);

    /** Runs this entity's handlers and modifiers, then its children's, for the seconds passed. */
    void update(float seconds);
}
