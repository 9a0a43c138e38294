package pl.alrora.squargepro;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.andengine.c.c_2;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import pl.alrora.squargepro.game.SceneManager;

/** Starts GameActivity under Robolectric and plays it as a player does: time, touches, keys. */
public class GameDriver {
	public final ActivityController<GameActivity> controller;
	public final GameActivity activity;

	public GameDriver() {
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		// The splash fades in for two seconds, then slides away for two more.
		idle(4.5);
	}

	public void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	public SceneManager scenes() {
		return activity.getSceneManager();
	}

	private void send(int action, float x, float y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public void tap(float x, float y) {
		send(MotionEvent.ACTION_DOWN, x, y);
		send(MotionEvent.ACTION_UP, x, y);
		idle(0.1);
	}

	/** Taps the middle of an entity of the given size, at its place on screen. */
	public void tap(c_2 entity, float width, float height) {
		float x = entity.h() + width / 2;
		float y = entity.i() + height / 2;
		for (c_2 parent = entity; parent.e(); ) {
			parent = parent.f();
			x += parent.h();
			y += parent.i();
		}
		tap(x, y);
	}

	public void swipe(float fromX, float toX, float y) {
		send(MotionEvent.ACTION_DOWN, fromX, y);
		for (int i = 1; i <= 4; i++) {
			send(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 4, y);
		}
		send(MotionEvent.ACTION_UP, toX, y);
		idle(0.1);
	}

	public void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	public void finish() {
		controller.pause().stop().destroy();
	}
}
