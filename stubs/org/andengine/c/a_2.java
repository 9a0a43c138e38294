/** Stand-in for the engine's plain entity: keeps the scene-graph state and runs updates. */
package org.andengine.c;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class a_2 implements c_2 {
    private float x;
    private float y;
    /**
     * Rotation and scale are only stored, since this stub draws nothing and converts no
     * coordinates with them, unlike the engine.
     */
    private float rotation;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private org.andengine.e.d.a colour = org.andengine.e.d.a.a;
    /**
     * Visibility flags are only stored; the engine leaves an invisible entity and its children
     * undrawn.
     */
    private boolean visible = true;
    private boolean childrenVisible = true;
    private boolean ignoreUpdate;
    private boolean childrenIgnoreUpdate;
    private int zIndex;
    private c_2 parent;
    private final List<c_2> children = new ArrayList<>();
    private final List<org.andengine.c.a.h> modifiers = new ArrayList<>();
    private final List<org.andengine.b.b.b.b> handlers = new ArrayList<>();

    /** Attaches a child; one that already has a parent is moved here. */
    @Override
    public void b(c_2 child) {
        // Detaches first, so a child that has a parent is moved here; the engine's entity instead
        // throws IllegalStateException when the child already has a parent.
        child.l();
        ((a_2) child).parent = this;
        children.add(child);
    }

    @Override
    public void l() {
        if (parent != null) {
            ((a_2) parent).children.remove(this);
            parent = null;
        }
    }

    @Override
    public boolean e() {
        return parent != null;
    }

    @Override
    public c_2 f() {
        return parent;
    }

    public int getChildCount() {
        return children.size();
    }

    public c_2 getChild(int index) {
        return children.get(index);
    }

    /** Sorts the children by z-index, keeping the attach order among equal ones. */
    protected void sortChildren() {
        children.sort(Comparator.comparingInt(child -> ((a_2) child).zIndex));
    }

    @Override
    public void a(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public void b(float x) {
        this.x = x;
    }

    @Override
    public void c(float y) {
        this.y = y;
    }

    @Override
    public float h() {
        return x;
    }

    @Override
    public float i() {
        return y;
    }

    @Override
    public void d(float rotation) {
        this.rotation = rotation;
    }

    public float getRotation() {
        return rotation;
    }

    @Override
    public void e(float scaleX) {
        this.scaleX = scaleX;
    }

    @Override
    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    @Override
    public float j() {
        return scaleX;
    }

    @Override
    public void f(float alpha) {
        colour = new org.andengine.e.d.a(colour.getRed(), colour.b(), colour.c(), alpha);
    }

    public float getAlpha() {
        return colour.getAlpha();
    }

    @Override
    public void a(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean d() {
        return visible;
    }

    @Override
    public void b(boolean childrenVisible) {
        this.childrenVisible = childrenVisible;
    }

    @Override
    public void d(boolean ignoreUpdate) {
        this.ignoreUpdate = ignoreUpdate;
    }

    @Override
    public void c(boolean childrenIgnoreUpdate) {
        this.childrenIgnoreUpdate = childrenIgnoreUpdate;
    }

    /** Sets the colour, its alpha included. */
    @Override
    public void a(org.andengine.e.d.a colour) {
        this.colour = colour;
    }

    /** Sets red, green and blue, keeping the alpha. */
    @Override
    public void a(float red, float green, float blue) {
        colour = new org.andengine.e.d.a(red, green, blue, colour.getAlpha());
    }

    @Override
    public void a(float red, float green, float blue, float alpha) {
        colour = new org.andengine.e.d.a(red, green, blue, alpha);
    }

    @Override
    public org.andengine.e.d.a k() {
        return colour;
    }

    @Override
    public void a(int zIndex) {
        this.zIndex = zIndex;
    }

    @Override
    public void a(org.andengine.c.a.h modifier) {
        modifiers.add(modifier);
    }

    @Override
    public void a(org.andengine.b.b.b.b handler) {
        handlers.add(handler);
    }

    @Override
    public void update(float seconds) {
        if (ignoreUpdate) {
            return;
        }
        // Copies, since handlers and finish hooks attach, detach and register while this runs.
        for (org.andengine.b.b.b.b handler : new ArrayList<>(handlers)) {
            handler.a(seconds);
        }
        for (org.andengine.c.a.h modifier : new ArrayList<>(modifiers)) {
            if (modifier.update(this, seconds)) {
                modifiers.remove(modifier);
            }
        }
        if (!childrenIgnoreUpdate) {
            for (c_2 child : new ArrayList<>(children)) {
                child.update(seconds);
            }
        }
    }
}
