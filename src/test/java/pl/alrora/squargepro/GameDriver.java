package pl.alrora.squargepro;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.time.Duration;

import org.andengine.c.c_2;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import pl.alrora.squargepro.core.model.GameModel;
import pl.alrora.squargepro.game.GameState;
import pl.alrora.squargepro.game.Preferences;
import pl.alrora.squargepro.game.SceneManager;
import pl.alrora.squargepro.game.SettingKey;
import pl.alrora.squargepro.ui.MenuButton;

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

	/** The first entity below the given one whose class has the given simple name. */
	public static c_2 find(c_2 root, String className) {
		if (root.getClass().getSimpleName().equals(className)) {
			return root;
		}
		if (root instanceof org.andengine.c.a_2) {
			org.andengine.c.a_2 entity = (org.andengine.c.a_2) root;
			for (int i = 0; i < entity.getChildCount(); i++) {
				c_2 found = find(entity.getChild(i), className);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Taps the menu button of the given class in the given scene. */
	public void tapButton(c_2 scene, String className) {
		MenuButton button = (MenuButton) find(scene, className);
		tap(button, button.getWidth(), button.getHeight());
	}

	/** Starts a new game from the menu, giving the name first when none is stored. */
	public void newGame() {
		tapButton(scenes().getMenuScene().getScene(), "NewGameButton");
		if (Preferences.getValue(SettingKey.playerName).equals("")) {
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			((EditText) ((LinearLayout) shadowOf(dialog).getView()).getChildAt(0)).setText("Ann");
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		}
		// The menu turns away and the game turns in: 0.8 s, then 0.7 s and 0.5 s.
		idle(1.5);
	}

	/** Touches the board's cell at the given column and row. */
	public void tapCell(int column, int row) {
		c_2 overlay = scenes().getGameSession().getOverlay();
		float cell = (int) (GameState.getScreenWidth() / 6);
		float x = overlay.h() + overlay.f().h() + (column + 0.5f) * cell;
		float y = overlay.i() + overlay.f().i() + (row + 0.5f) * cell;
		tap(x, y);
	}

	/** A cell, as {column, row}, whose group has at least (or, with lone, exactly) the given size. */
	public int[] findCell(boolean lone) {
		GameModel model = scenes().getGameSession().getBoard().getModel();
		for (int column = 0; column < 6; column++) {
			for (int row = 0; row < 6; row++) {
				if ((model.findGroup(column, row).size() == 1) == lone) {
					return new int[] { column, row };
				}
			}
		}
		return null;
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
