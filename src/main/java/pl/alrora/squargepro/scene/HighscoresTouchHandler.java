/*
 * Turns touches on the HIGHSCORES screen into page swipes for HighscoresScene. A press records its
 * x, moves drag the pages through handleScroll(), and a release either moves a page through
 * moveSelection() or clears the pause and animating. Touches on any other screen are ignored, and
 * every call returns false.
 */
package pl.alrora.squargepro.scene;

import android.view.MotionEvent;

import pl.alrora.squargepro.base.TouchableScene;
import pl.alrora.squargepro.game.GameScreen;
import pl.alrora.squargepro.game.GameState;

class HighscoresTouchHandler extends TouchableScene {
	final HighscoresScene scene;

	HighscoresTouchHandler(HighscoresScene highscoresScene,
			float width, float pScreenHeight) {
		super(width, pScreenHeight);
		this.scene = highscoresScene;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 sceneTouchEvent,
			float touchAreaLocalX, float touchAreaLocalY) {

		if (GameState.getScreen() != GameScreen.HIGHSCORES) {
			return false;
		}

		switch (sceneTouchEvent.e()) {
		case MotionEvent.ACTION_DOWN:
			// No press is recorded while paused, so a new drag cannot start during a slide or
			// while the login dialog is up.
			if (!GameState.isPaused()) {
				scene.touchStartX = touchAreaLocalX;
			}
			break;
		case MotionEvent.ACTION_UP:
			// A release with no recorded press (it began during an animation) is ignored.
			if (scene.touchStartX == -1) {
				break;
			}
			// Any release to the right of the press asks for the previous page and any release to
			// the left asks for the next one; moveSelection() then decides from the drag distance
			// whether the page really changes.
			if (touchAreaLocalX > scene.touchStartX && scene.currentIndex > 0) {
				scene.moveSelection(scene.currentIndex, -1);
			} else if (scene.touchStartX > touchAreaLocalX && scene.currentIndex < scene.entries.size() - 1) {
				scene.moveSelection(scene.currentIndex, 1);
			} else {
				GameState.setPaused(false);
				scene.animating = false;
			}
			scene.touchStartX = -1;
			break;

		case MotionEvent.ACTION_MOVE:
			if (scene.touchStartX != -1) {
				scene.resetPositions();
				scene.handleScroll(touchAreaLocalX);
			}
			break;
		default:
			break;
		}

		return false;
	}

}
