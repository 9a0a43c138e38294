/*
 * Ties one round of play together: the constructor opens the shared database, initialises
 * Preferences, builds the board, overlay, countdown bar, score view, Google helpers, shake
 * detector and sound effects, then loads saved stats. Game events arrive through onMoveMade,
 * onLinesCleared and levelUp, which pass them on to the score view, the timer, the sounds and the
 * shared GameState scale. endGame clears the started flag and hands GameStartRunnable to the UI
 * thread, which checks achievements and, unless the score is marked as tampered, saves stats and
 * the high score and submits leaderboards.
 */
package pl.alrora.squargepro.game;

import pl.alrora.squargepro.GameActivity;
import pl.alrora.squargepro.R;
import pl.alrora.squargepro.base.SizedScene;
import pl.alrora.squargepro.google.AchievementUnlocker;
import pl.alrora.squargepro.google.LeaderboardSubmitter;
import pl.alrora.squargepro.storage.AchievementStore;
import pl.alrora.squargepro.storage.DatabaseHelper;
import pl.alrora.squargepro.storage.DatabaseSchema;
import pl.alrora.squargepro.ui.playback.BoardRenderer;
import pl.alrora.squargepro.ui.playback.OverlayRenderer;
import pl.alrora.squargepro.ui.playback.TimedSequence;

public class GameSession {
	final GameActivity activity;
	private final SceneManager sceneManager;
	private final TimedSequence board;
	private final CountdownBar progress;
	// data handling
	final GameScene scoreView;
	final AchievementUnlocker googleAchievements;
	final LeaderboardSubmitter googleLeaderboards;
	private final SizedScene overlay;
	private final ShakeDetector shakeDetector;
	private final SoundManager effects;
	// achievements database
	private final AchievementStore achievementStore;

	public GameSession(final GameActivity activity, final SceneManager sceneManager) {
		this.activity = activity;
		this.sceneManager = sceneManager;
		// A quarter of the height left over after a width-sized square at the top; for a 720 by
		// 1280 screen that is (1280 − 720) / 4 = 140.
		final float textY = (GameState.getScreenHeight() - GameState.getScreenWidth()) * 1.0f / 4.0f;
		final DatabaseHelper db = new DatabaseHelper(activity, new DatabaseSchema());
		// settings database
		Preferences.init(activity, db);
		board = new BoardRenderer(this, activity.i());
		overlay = new OverlayRenderer(board);
		// Passes the column offset and the height minus the width plus that offset; for 720 by
		// 1280 these are 0 and 560.
		overlay.a(computeOffset(), GameState.getScreenHeight() - GameState.getScreenWidth() + computeOffset());
		progress = new CountdownBar(this, activity.i());
		scoreView = new GameScene(activity.getResources().getString(R.string.score), this, activity.i());
		scoreView.getScene().a(0, textY);
		// game components
		googleAchievements = new AchievementUnlocker(activity, this);
		googleLeaderboards = new LeaderboardSubmitter(activity, this);
		shakeDetector = new ShakeDetector(activity, sceneManager, this);
		effects = new SoundManager(activity, sceneManager.getSoundManager());
		// achievements
		achievementStore = new AchievementStore(db);
		// Needs achievementStore from the line above, and loads the saved stat values into
		// GameStats.
		GameStats.initStats(db, achievementStore);
	}

	public void resetGame() {
		progress.start();
		scoreView.reset();
		board.setEnabled(true);
		board.reset();
		// Restores the 0.85 scale that levelUp shrinks on each call, before the board is drawn.
		GameState.resetScale();
		board.update();
		overlay.a(true);
		GameState.setGameOver(false);
	}

	public void saveHighscore(final String playerName) {
		sceneManager.getScoreStore().saveScore(playerName, (int) scoreView.getScore(), scoreView.getMultiplier());
		sceneManager.getHighscoresScene().updateScores();
	}

	public void onMoveMade(final int points) {
		effects.playPoint();
		// The point sound plays on every move, but points are only scored while the countdown is
		// running.
		if (!progress.isTimerPaused()) {
			scoreView.registerHit(points);
		}
	}

	public void levelUp() {
		effects.playLevelUp();
		scoreView.increaseMultiplier();
		progress.reset();
		progress.increaseSpeed();
		// Each level multiplies the shared scale by 0.98, so after three levels it is 0.85 × 0.98³
		// ≈ 0.80 until resetGame restores it.
		GameState.shrinkScale();
	}

	public void onLinesCleared(final int lines) {
		progress.addTime(lines);
	}

	public void endGame() {
		GameState.setGameStarted(false);
		effects.playGameOver();
		// Score checks and saving are handed to the UI thread through GameStartRunnable.
		activity.runOnUiThread(new GameStartRunnable(this));
		board.stop();
	}

	public void showGameOver() {
		sceneManager.activateScene(sceneManager.getGameOverScene().prepareScene());
	}

	public void saveAchievements() {
		GameStats.saveGame(this);
		sceneManager.getHighscoresScene().updateStats();
	}

	public void refreshHighscores() {
		sceneManager.getHighscoresScene().updateStats();
		// restart menu animations
		sceneManager.getHighscoresScene().clearScores();
		sceneManager.getHighscoresScene().updateScores();
	}

	public void refreshColors() {
		// The board is recoloured only during a started game; the bar, level bar and header always
		// are.
		if (GameState.isGameStarted()) {
			board.recolor();
		}
		progress.updateColor();
		scoreView.recolorLevelBar();
		sceneManager.getGameOverScene().setHeaderColor();
	}

	public TimedSequence getBoard() {
		return board;
	}

	public GameScene getScoreView() {
		return scoreView;
	}

	public CountdownBar getProgress() {
		return progress;
	}

	public AchievementUnlocker getGoogleAchievements() {
		return googleAchievements;
	}

	public SizedScene getOverlay() {
		return overlay;
	}

	public ShakeDetector getShakeDetector() {
		return shakeDetector;
	}

	public SoundManager getEffects() {
		return effects;
	}

	// half of the width left over when the screen is split into six whole columns
	public float computeOffset() {
		// For a width of 725: 725 / 6 truncates to 120, 120 × 6 = 720, so the offset is (725 −
		// 720) / 2 = 2.5.
		return (GameState.getScreenWidth() - (int) (GameState.getScreenWidth() / 6.0f) * 6) / 2.0f;
	}
}
