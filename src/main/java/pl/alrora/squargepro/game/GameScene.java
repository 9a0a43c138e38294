/*
 * Keeps the running score, the multiplier and the level bar, and builds the score, level and
 * multiplier texts. Each registerHit turns a hit size into points and raises score and its shadow
 * value target together. It then asks the session to level up once score passes nextThreshold, and
 * slides levelBar to show progress through the current band. The shown score catches up through
 * ScoreEntityModifier, and increaseMultiplier refreshes the multiplier text through
 * ScoreBumpModifier.
 */
package pl.alrora.squargepro.game;

import org.andengine.c.f.b_2;
import org.andengine.opengl.a.a_2;

import pl.alrora.squargepro.base.SceneHolder;
import pl.alrora.squargepro.ui.FontFactory;
import pl.alrora.squargepro.ui.ScoreText;

public class GameScene extends SceneHolder {
    /**
     * This sums to 397.
     */
    private final long baseTarget = 260 + 25 + 25 + 37 + 50;
    private final float scale;
    private final ScoreText scoreDisplay;
    private final b_2 levelDisplay;
    private final org.andengine.c.b.a_2 levelBar;
    private final a_2 blackFont;
    private final a_2 lightFont;
    private final a_2 bigFont;
    private long score;
    /**
     * These bound the current multiplier band. The level bar's x shows how far score has moved
     * through it.
     */
    private double nextThreshold, prevThreshold;
    /**
     * Shadows score. Every write of score also sets target to score + 397, and registerHit reports
     * any mismatch to GameState.markScoreTampered before it counts the hit.
     */
    private long target;
    private final GameSession game;
    final b_2 multiplierText;
    int multiplier;

    public GameScene(String levelLabel, GameSession session, org.andengine.opengl.d.e vboManager) {
        score = 0;
        prevThreshold = 0;
        nextThreshold = 100;
        target = baseTarget;
        scale = GameState.getScreenWidth() / GameState.getScreenHeight() * 1.5f;
        multiplier = 1;
        this.game = session;
        // Uses three quarters of the height left over once the screen width is subtracted.
        float panelHeight = (GameState.getScreenHeight() - GameState.getScreenWidth()) * (3f / 4f);
        initScene(GameState.getScreenWidth(), panelHeight);
        blackFont = FontFactory.createDigitFont("RobotoBlack", scale * getScene().getScreenHeight() * 0.5f, new org.andengine.e.d.a(0.2f, 0.2f, 0.2f, 0.6f), 8);
        scoreDisplay = new ScoreText(0, 0, blackFont, "00000000", vboManager);
        lightFont = FontFactory.createColoredFont("RobotoLight", scale * getScene().getScreenHeight() * 0.25f, new org.andengine.e.d.a(0.2f, 0.2f, 0.2f, 0.5f), 8);
        levelDisplay = new b_2(0, 0, lightFont, levelLabel, vboManager);
        bigFont = FontFactory.createDigitFont("RobotoBlack", getScene().getScreenHeight() * 1.8f * scale, new org.andengine.e.d.a(0.2f, 0.2f, 0.2f, 0.2f), 3);
        multiplierText = new b_2(0, 0, bigFont, "000", vboManager);
        layoutTexts();
        // The bar is attached to the progress scene from game.getProgress(), so its height comes
        // from that scene.
        levelBar = new org.andengine.c.b.a_2(0, 0, 1, game.getProgress().getScene().getScreenHeight() / 5, vboManager);
        levelBar.a(ColorPalette.getColor(0));
        game.getProgress().getScene().b(levelBar);
        getScene().attachAll(multiplierText, scoreDisplay, levelDisplay);
    }

    boolean countingUp = false;
    private long maxCombo = 0;
    private long maxScore = 0;
    private long milestoneTime = 0;

    /**
     * combo is the hit size, and score is that hit's points after the multiplier. The parameter
     * hides the field, so this.score below is the running total.
     */
    private void updateRecords(int combo, long score) {
        if (combo > maxCombo) {
            maxCombo = combo;
        }
        if (score > maxScore) {
            maxScore = score;
        }
        // Once the total reaches 100, every later hit repeats the achievement check.
        if (this.score >= 100) {
            game.getGoogleAchievements().checkRedFerrariAchievement();
        }
        if (combo >= 9) {
            game.getGoogleAchievements().checkBlocksInMoveAchievements();
        }
    }

    private void layoutTexts() {
        scoreDisplay.a("" + score);
        scoreDisplay.c(getScene().getScreenHeight() * 1.05f - scoreDisplay.y());
        levelDisplay.b(getScene().getScreenWidth() * 0.95f - levelDisplay.x());
        levelDisplay.c(scoreDisplay.i() * 1.2f - levelDisplay.y());
        multiplierText.a("" + multiplier);
        multiplierText.c(levelDisplay.i() - multiplierText.y() * 0.35f);
    }

    /**
     * countingUp lets only one count-up run at a time. ScoreEntityModifier clears it and calls
     * back in, so a score raised mid-animation is caught up.
     */
    void animateScore() {
        if (!countingUp && scoreDisplay.getScore() < score) {
            countingUp = true;
            scoreDisplay.a(new ScoreEntityModifier(this, 1.00f, scoreDisplay.getScore(), score, org.andengine.e.h.a.b.a()));
        }
    }

    private void resetMultiplier() {
        multiplier = 1;
        multiplierText.a("" + multiplier);
        multiplierText.b(getScene().getScreenWidth() * 0.9f - multiplierText.x());
    }

    private void resetState() {
        score = 0;
        target = baseTarget;
        nextThreshold = 100;
        prevThreshold = 0;
        levelBar.e(1f);
        levelBar.a(false);
        scoreDisplay.reset();
        scoreDisplay.a("" + score);
        scoreDisplay.b(getScene().getScreenWidth() * 0.95f - scoreDisplay.x());

        maxCombo = 0;
        maxScore = 0;
        milestoneTime = 0;
    }

    public void registerHit(int size) {
        if (score + baseTarget != target) {
            GameState.markScoreTampered();
        }

        int factor = size - 2;
        int base = size - 1;
        // Before the multiplier, points are (size-1) + (size-2)^2. Size 3 gives 2 + 1 = 3, and
        // size 5 gives 4 + 9 = 13, so at multiplier 2 a size-5 hit adds 26.
        int points = base + (int)Math.pow(factor, 2);
        score += multiplier * points;
        target = score + baseTarget;

        updateRecords(size, points * multiplier);

        if (score > nextThreshold) {
            game.levelUp();
        }

        // This equals width × (score − prevThreshold) / (nextThreshold − prevThreshold). In band
        // 0–100, score 40 puts the bar at 40% of the width. It is computed after levelUp, so it
        // uses whatever thresholds that call left. If score equals nextThreshold, the inner
        // division yields infinity and targetX becomes the full width.
        float targetX = GameState.getScreenWidth() - (float) (GameState.getScreenWidth() / ((nextThreshold - prevThreshold) / (nextThreshold - score)));

        if (!levelBar.d()) {
            levelBar.a(true);
        }
        levelBar.a(new org.andengine.c.a.o(0.1f, levelBar.j(), targetX, 1, 1, 0f, 0));
        animateScore();

        // Records the progress elapsed time only when the total first reaches 1000. resetState
        // clears it.
        if (score >= 1000 && milestoneTime == 0) {
            milestoneTime = game.getProgress().getElapsedMillis();
        }
    }

    public void increaseMultiplier() {
        multiplier++;
        prevThreshold = nextThreshold;
        // Bands grow as 100 × multiplier^1.7. Multiplier 2 gives about 325 and multiplier 3 about
        // 647, and each old upper bound becomes the new lower one.
        nextThreshold = 100 * Math.pow(multiplier, 1.7);
        multiplierText.a(new ScoreBumpModifier(this, 0.2f, 1f, 0));
    }

    public void recolorLevelBar() {
        levelBar.a(ColorPalette.getColor(0));
    }

    public long getScore() {
        return score;
    }

    public int getMultiplier() {
        return multiplier;
    }

    /**
     * Returns the multiplier to 1, and score, thresholds, target and records to their starting
     * values.
     */
    public void reset() {
        resetMultiplier();
        resetState();
    }

    public long getMaxCombo() {
        return maxCombo;
    }

    public long getMaxScore() {
        return maxScore;
    }

    public long getMilestoneTime() {
        return milestoneTime;
    }

    public b_2 getScoreDisplay() {
        return scoreDisplay;
    }

    public b_2 getLevelDisplay() {
        return levelDisplay;
    }

    public b_2 getMultiplierText() {
        return multiplierText;
    }

    public org.andengine.c.b.a_2 getLevelBar() {
        return levelBar;
    }

    public float getScale() {
        return scale;
    }

    public long getTarget() {
        return target;
    }

    public long getDefaultTarget() {
        return baseTarget;
    }
}
