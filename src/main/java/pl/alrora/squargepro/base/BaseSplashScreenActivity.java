/*
 * Shows a logo splash on top of a game activity. The display size is read first and feeds the
 * camera, the resolution and a logo texture three fifths of the width wide. The logo is centred in
 * a full-screen layer under rootScene. When the scene is ready, a SplashDelayCallback built from
 * getSplashDuration is attached to the logo. Its c hook posts SplashFinishRunnable, which calls
 * onSplashFinished and then gives currentScene the SplashEndCallback. currentScene and logoSprite
 * are static so those helper classes can reach them.
 */
package pl.alrora.squargepro.base;

import android.util.DisplayMetrics;
import android.util.Log;

import org.andengine.c.a.k;
import org.andengine.c.b.a_2;
import org.andengine.ui.activity.BaseGameActivity;

/**
 *	Base splash screen logic.
 *
 */
public abstract class BaseSplashScreenActivity extends BaseGameActivity {

	@Override
	public org.andengine.b.c.b a() {
		// Must run before the next lines read screenWidth and screenHeight; on first use these
		// static fields are still 0.
		updateScreenSize();
		// Both the camera and the resolution use the full pixel size measured by updateScreenSize.
		org.andengine.b.a.a_2 camera = new org.andengine.b.a.a_2(0, 0, screenWidth, screenHeight);
		org.andengine.b.c.b engineOptions = new org.andengine.b.c.b(true, getScreenOrientation(),
						new org.andengine.b.c.a.c(screenWidth, screenHeight), camera);
		engineOptions.d().a(true);
		return engineOptions;
	}

	/**
	 * Moves the splash layer to the given position plus one and updates the root scene.
	 * 
	 * @param progressPosition position
	 * 
	 */
	protected void advanceProgress(int progressPosition) {
		currentScene.a(progressPosition + 1);
		rootScene.m();
	}

	@Override
	public void a(org.andengine.c.c.e scene, org.andengine.ui.d callback) {
		// Scene switch callback
		final k endCallback = new SplashEndCallback(this, getSplashDuration(), 0, screenWidth, org.andengine.e.h.a.e.a());

		// Splash callback
		final org.andengine.c.a.a splashCallback = new SplashDelayCallback(this, getSplashDuration(), 0, 1, endCallback);

		// logoSprite is assigned only in the scene-creation method, so this must run after that
		// method or logoSprite is still null.
		logoSprite.a(splashCallback);

		callback.a();
	}

	@Override
	public void a(org.andengine.ui.b callback) {
		org.andengine.d.a.c.a.a.a.a_2.a("gfx/");
		// Integer arithmetic after the cast: a width of 1080 gives 3240 / 5 = 648, and a height of
		// (int)(648 * 0.7) = 453.
		final int logoSize = (int)screenWidth * 3 / 5;
		final int logoHeight = (int)(logoSize * 0.7F);
		// Logo texture
		org.andengine.opengl.c.a.a.c textureAtlas = new org.andengine.opengl.c.a.a.c(j(), logoSize, logoHeight, org.andengine.opengl.c.b.a.RGBA_8888, org.andengine.opengl.c.f.f);
		logoTexture = (org.andengine.opengl.c.c.c)org.andengine.d.a.c.a.a.a.a_2.a(textureAtlas, this, "elph.svg", logoSize, logoHeight);

		try {
			// A failed build is only logged; loading carries on and callback.a() is still called.
			textureAtlas.a(new org.andengine.opengl.c.a.b.a.a(0, 1, 0));
			textureAtlas.f();
		} catch (org.andengine.opengl.c.a.b.a.f exception) {
			Log.d("Debug", "Error occured while loading elph.svg image.");
		}

		callback.a();
	}

	@Override
	public void a(org.andengine.ui.c callback) {
		rootScene.a(new org.andengine.c.c.a.a(org.andengine.e.d.a.a));
		// Centered logo
		float x = (screenWidth - logoTexture.b()) / 2;
		float y = (screenHeight - logoTexture.c()) / 2;
		logoSprite = new org.andengine.c.e.a_2(x, y, logoTexture, i());
		logoSprite.f(0);
		currentScene = new a_2(0, 0, screenWidth, screenHeight, i());
		currentScene.a(org.andengine.e.d.a.b_3);
		currentScene.b(logoSprite);
		rootScene.b(currentScene);
		callback.a(rootScene);
	}

	/**
	 * Called when the splash screen has finished.
	 * 
	 */
	protected abstract void onSplashFinished();

	/**
	 * Duration of splash (in seconds).
	 *
	 * @return duration of splash
	 */
	protected abstract float getSplashDuration();

	/** Returns screen orientation. */
	protected org.andengine.b.c.e getScreenOrientation() {
		// Subclasses may override this to pick another orientation.
		return org.andengine.b.c.e.PORTRAIT_SENSOR;
	}

	/**
	 * Updates screen size.
	 *
	 */
	protected void updateScreenSize() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		// widthPixels and heightPixels come from the default display of the window manager.
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screenWidth = displaymetrics.widthPixels;
		screenHeight = displaymetrics.heightPixels;	
	}

	/** Current screen. */
	protected static a_2 currentScene;
	/** Screen width. */
	protected static float screenWidth;
	/** Screen height. */
	protected static float screenHeight;
	/** Root scene. */
	protected final RootScene rootScene = new RootScene();

	/** Splash image texture. */
	private static org.andengine.opengl.c.c.c logoTexture;
	/** Splash image sprite. */
	static org.andengine.c.e.a_2 logoSprite;
}
