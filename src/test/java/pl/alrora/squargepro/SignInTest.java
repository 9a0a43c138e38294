/*
 * Walks sign-in and sign-out through the options panel, then the highscores dialog and the games
 * screens, with GameDriver. The games client c signs in only when AccountManager holds a
 * com.google account, and it posts the outcome to the main looper. So the test adds an account
 * through the shadow and idles before checking. The d() value of the HUD from getGooglePlusHud
 * follows the signed-in state.
 */
package pl.alrora.squargepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.provider.Settings;

import org.andengine.c.Shape;
import org.andengine.c.a_2;
import org.andengine.c.c_2;
import org.andengine.c.f.b_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import pl.alrora.squargepro.game.GameScreen;
import pl.alrora.squargepro.game.GameState;

/** Job 10: signing in and out through the options panel, and the games screens. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

	@Test
	public void signInGreetsOpensScreensAndSignsOut() {
		GameDriver game = new GameDriver();
		c_2 panel = game.scenes().getLoginScene().getScene();
		a_2 hud = game.scenes().getMenuScene().getGooglePlusHud();
		tapShape(game, game.scenes().getMenuScene().getScene(), "SettingsButton");
		game.idle(0.5);
		assertEquals(GameScreen.OPTIONS, GameState.getScreen());
		assertFalse(hud.d());

		// No account: the add-account screen opens; an account added there signs the player in.
		tapShape(game, panel, "SignInButton");
		// With no account present, the game asks for one by starting the add-account settings
		// screen for a result.
		IntentForResult addAccount = shadowOf(game.activity).getNextStartedActivityForResult();
		assertEquals(Settings.ACTION_ADD_ACCOUNT, addAccount.intent.getAction());
		shadowOf(AccountManager.get(game.activity)).addAccount(new Account("Ann Smith", "com.google"));
		// The account must exist before the result is delivered, since c looks accounts up when it
		// connects.
		shadowOf(game.activity).receiveResult(addAccount.intent, Activity.RESULT_OK, null);
		game.idle(0.1);
		assertTrue(hud.d());
		// Child 2 of the HUD shows only the first word of the account name.
		assertEquals("Ann", ((b_2) hud.getChild(2)).D());
		assertEquals(0f, GameDriver.find(panel, "LogoutButton").h(), 0f);

		// Signing out brings the sign-in row back.
		tapShape(game, panel, "LogoutButton");
		assertEquals(game.activity.getString(R.string.user_loggedout), ShadowToast.getTextOfLatestToast());
		assertFalse(hud.d());
		assertEquals(0f, GameDriver.find(panel, "SignInButton").h(), 0f);

		// Signed out, the highscores' third page asks to sign in; with the account, that greets.
		game.back();
		game.idle(0.5);
		// Two swipes after the highscores open reach the third page, whose dialog asks the player
		// to sign in.
		game.tapButton(game.scenes().getMenuScene().getScene(), "HighscoresButton");
		game.idle(1.5);
		game.swipe(300, 20, 400);
		game.idle(0.5);
		game.swipe(300, 20, 400);
		game.idle(0.5);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		game.idle(0.1);
		assertTrue(hud.d());
		// The account added earlier is still there, so accepting the dialog signs in without
		// starting the add-account screen again.
		assertNull(shadowOf(game.activity).getNextStartedActivityForResult());

		// There it opens the leaderboards and the achievements.
		c_2 page = game.scenes().getHighscoresScene().getTouchScene();
		game.tapButton(page, "LeaderboardButton");
		IntentForResult screen = shadowOf(game.activity).getNextStartedActivityForResult();
		// Leaderboards go out with request code 5555 and achievements with 5005; the actions match
		// the intents that c.f() and c.e() build.
		assertEquals(5555, screen.requestCode);
		assertEquals("com.google.android.gms.games.SHOW_LEADERBOARDS", screen.intent.getAction());
		game.tapButton(page, "AchievementButton");
		screen = shadowOf(game.activity).getNextStartedActivityForResult();
		assertEquals(5005, screen.requestCode);
		assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", screen.intent.getAction());
		game.finish();
	}

	private static void tapShape(GameDriver game, c_2 root, String className) {
		Shape shape = (Shape) GameDriver.find(root, className);
		// The point passed is the shape's width and height, as x() and y() return them in Shape.
		game.tap(shape, shape.x(), shape.y());
	}
}
