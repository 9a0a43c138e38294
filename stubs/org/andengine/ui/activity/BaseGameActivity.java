/**
 * Stand-in for the engine's game activity: builds the scene through the callbacks, then updates it
 * about every 16 ms on the main looper and hands the content view's touches to its touch areas.
 */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.andengine.c.c_2;
import org.andengine.c.c.d;

public abstract class BaseGameActivity extends Activity {
    private static final long FRAME_MILLIS = 16;

    private final org.andengine.opengl.d.e vertexBuffers = new org.andengine.opengl.d.e();
    private final org.andengine.opengl.c.e textures = new org.andengine.opengl.c.e();
    private final org.andengine.opengl.a.c fonts = new org.andengine.opengl.a.c();
    private final org.andengine.a.c.c sounds = new org.andengine.a.c.c();
    /**
     * Frames run on the main looper, so updates and touches share the UI thread; the engine runs
     * its updates on a thread of its own.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::frame;
    private org.andengine.c.c.e scene;
    private boolean running;
    private long lastFrame;

    public abstract org.andengine.b.c.b a();

    public abstract void a(org.andengine.ui.b callback);

    public abstract void a(org.andengine.ui.c callback);

    public abstract void a(org.andengine.c.c.e scene, org.andengine.ui.d callback);

    public org.andengine.opengl.d.e i() {
        return vertexBuffers;
    }

    public org.andengine.opengl.c.e j() {
        return textures;
    }

    public org.andengine.opengl.a.c k() {
        return fonts;
    }

    public org.andengine.a.c.c l() {
        return sounds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned engine options are ignored here, unlike the engine, which sets itself up
        // from them.
        a();
        View view = new View(this);
        view.setOnTouchListener((v, event) -> {
            touch(event);
            return true;
        });
        setContentView(view);
        a(() -> a(created -> a(created, () -> show(created))));
    }

    @Override
    protected void onResume() {
        super.onResume();
        startLoop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopLoop();
    }

    @Override
    protected void onDestroy() {
        stopLoop();
        super.onDestroy();
    }

    private void show(org.andengine.c.c.e shown) {
        scene = shown;
        startLoop();
    }

    private void startLoop() {
        if (scene == null || running) {
            return;
        }
        running = true;
        lastFrame = SystemClock.uptimeMillis();
        handler.postDelayed(frame, FRAME_MILLIS);
    }

    private void stopLoop() {
        running = false;
        handler.removeCallbacks(frame);
    }

    /** Posts the next frame first, so a pause during the update can take it back. */
    private void frame() {
        handler.postDelayed(frame, FRAME_MILLIS);
        long now = SystemClock.uptimeMillis();
        float seconds = (now - lastFrame) / 1000f;
        lastFrame = now;
        scene.update(seconds);
    }

    /** Offers the touch to the touch areas, last registered first, until one returns true. */
    private void touch(MotionEvent event) {
        if (scene == null) {
            return;
        }
        float x = event.getX();
        float y = event.getY();
        org.andengine.input.a.a_2 touchEvent = new org.andengine.input.a.a_2(event.getActionMasked(), x, y);
        List<d> areas = new ArrayList<>(scene.getTouchAreas());
        for (int n = areas.size() - 1; n >= 0; n--) {
            d area = areas.get(n);
            if (!area.b(x, y)) {
                continue;
            }
            float localX = x;
            float localY = y;
            if (area instanceof c_2) {
                // Only the positions of the area and its ancestors are subtracted; the engine's
                // scene-to-local conversion also undoes rotation and scale.
                for (c_2 entity = (c_2) area; entity != null; entity = entity.f()) {
                    localX -= entity.h();
                    localY -= entity.i();
                }
            }
            if (area.a(touchEvent, localX, localY)) {
                return;
            }
        }
    }
}
