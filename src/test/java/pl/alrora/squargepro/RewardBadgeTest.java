/*
 * Checks the menu's reward layer against the reward service's static status in e. status() sets
 * that status by reflection so the layer's listener hears of it, and visible() reads the d()
 * values of the layer's first three children. A touch on child 0 counts as reaching the service
 * once e.b reads ButtonNaked again.
 */
package pl.alrora.squargepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.purplebrain.giftiz.sdk.e;
import com.purplebrain.giftiz.sdk.h;

import java.lang.reflect.Method;

import org.andengine.c.Shape;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.alrora.squargepro.game.GameScene;
import pl.alrora.squargepro.game.GameScreen;
import pl.alrora.squargepro.game.GameState;
import pl.alrora.squargepro.giftiz.GiftizBadgeLayer;

/** Job 12: a game of 2000 points shows the reward badge, which opens the service. */
@RunWith(RobolectricTestRunner.class)
public class RewardBadgeTest {
	private GameDriver game;
	private GiftizBadgeLayer layer;

	@Before
	public void start() throws Exception {
		// The status is static: set it back before the activity starts, so the start shows it.
		status(h.ButtonNaked);
		game = new GameDriver();
		layer = game.scenes().getMenuScene().getGiftizButton();
	}

	@Test
	public void goodGameShowsTheBadgeThatOpensTheService() {
		assertEquals("true false false", visible());
		// Hits go straight to the score view until the score is at least 2000; the game is then
		// idled and left with back so the menu shows.
		game.newGame();
		GameScene view = game.scenes().getGameSession().getScoreView();
		while (view.getScore() < 2000) {
			view.registerHit(10);
		}
		game.idle(60);
		game.back();
		game.idle(1.5);
		// Children 0 and 1 set together are the ButtonBadge pattern that statusChoosesTheSprites
		// checks.
		assertTrue(layer.getChild(0).d() && layer.getChild(1).d());
		tapIcon();
		assertEquals(h.ButtonNaked, e.b(game.activity));
		assertFalse(layer.getChild(1).d());
		game.finish();
	}

	@Test
	public void statusChoosesTheSprites() throws Exception {
		status(h.ButtonInvisible);
		assertEquals("false false false", visible());
		status(h.ButtonBadge);
		assertEquals("true true false", visible());
		status(h.ButtonNaked);
		game.finish();
	}

	@Test
	public void touchOpensTheServiceOnlyOnTheUnpausedMenu() throws Exception {
		status(h.ButtonBadge);
		GameState.setScreen(GameScreen.OPTIONS);
		tapIcon();
		GameState.setScreen(GameScreen.MENU);
		GameState.setPaused(true);
		tapIcon();
		// Neither the tap on the options screen nor the one on the paused menu reset ButtonBadge.
		assertEquals(h.ButtonBadge, e.b(game.activity));
		GameState.setPaused(false);
		tapIcon();
		assertEquals(h.ButtonNaked, e.b(game.activity));
		game.finish();
	}

	/** Touches the icon where it lies on the menu. */
	private void tapIcon() {
		Shape icon = (Shape) layer.getChild(0);
		game.tap(icon.h() + icon.x() / 2, icon.i() + icon.y() / 2);
	}

	private String visible() {
		return layer.getChild(0).d() + " " + layer.getChild(1).d() + " " + layer.getChild(2).d();
	}

	/** Sets the service's status as the service does, telling its listener. */
	private static void status(h status) throws Exception {
		// setStatus has no access modifier in e, so reflection reaches it; invoke takes null since
		// the method is static.
		Method set = e.class.getDeclaredMethod("setStatus", h.class);
		set.setAccessible(true);
		set.invoke(null, status);
	}
}
