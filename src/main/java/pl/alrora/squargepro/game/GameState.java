package pl.alrora.squargepro.game;

/**
 * Global static state for the whole game. resetState never clears scoreTampered or scale.
 * scoreTampered is set when score and target no longer differ by the base target, which only a
 * change from outside the game can cause.
 */
public class GameState {
	private static boolean gameOver = false, paused = false, gameStarted = false, scoreTampered = false;
	private static GameScreen screen = GameScreen.MENU;
	/**
	 * Starts at -1 until resetStreak runs. isStreakComplete needs ten increments after a reset, or
	 * eleven starting from -1.
	 */
	private static int streak = -1;
	private static float screenWidth, screenHeight, scale = 0.85f;

	public static void resetScale() {
		scale = 0.85f;
	}

	public static void setScreenSize(final float screenW, final float screenH) {
		screenWidth = screenW;
		screenHeight = screenH;
	}

	public static void setScreen(final GameScreen screenName) {
		screen = screenName;
	}

	public static void setGameStarted(final boolean started) {
		gameStarted = started;
	}

	public static void shrinkScale() {
		// Each call shrinks the scale by 2%: 0.85 becomes 0.833, then about 0.816.
		scale *= 0.98f;
	}

	public static void setPaused(final boolean isPaused) {
		paused = isPaused;
	}

	public static float getScale() {
		return scale;
	}

	public static void setGameOver(final boolean isGameOver) {
		gameOver = isGameOver;
	}

	public static boolean isGameStarted() {
		return gameStarted;
	}

	public static GameScreen getScreen() {
		return screen;
	}

	public static boolean isPaused() {
		return paused;
	}

	public static boolean isGameOver() {
		return gameOver;
	}

	public static void resetState() {
		paused = false;
		screen = GameScreen.MENU;
		gameStarted = false;
		gameOver = false;
		streak = -1;
	}

	public static float getScreenWidth() {
		return screenWidth;
	}

	public static float getScreenHeight() {
		return screenHeight;
	}

	public static void resetStreak() {
		streak = 0;
	}

	public static void incrementStreak() {
		streak++;
	}

	public static boolean isStreakComplete() {
		return streak >= 10;
	}

	public static boolean isScoreTampered() {
		return scoreTampered;
	}

	public static void markScoreTampered() {
		scoreTampered = true;
	}
}
