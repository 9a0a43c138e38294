package pl.alrora.squargepro.ui;

import org.andengine.c.f.b_2;

import pl.alrora.squargepro.game.GameState;

public class ScoreText extends b_2 {

    /** Current score. */
    private int score;
    /** Score value at which the text gets realigned. */
    private int nextMilestone = 10;

    public ScoreText(float pX, float pY, org.andengine.opengl.a.e pFont, CharSequence pText, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pFont, pText, pVertexBufferObjectManager);
    }

    /**
     * Returns current score.
     *
     * @return score
     */
    public int getScore() {
        return score;
    }

    /** Reset score manager - new game. */
    public void reset() {
        // The milestone is restored with the score, so a new game realigns again from 10.
        score = 0;
        nextMilestone = 10;
    }

    /**
     * Sets the score and shows it.
     *
     * @param score value to set
     */
    public void setScore(int score) {
        this.score = score;
        a(String.valueOf(score));
        checkMilestone(score);
    }

    /**
     * Realigns the text to the right edge once the score reaches the next power of ten.
     */
    public void checkMilestone(int newValue) {
        // Advances only one milestone per call. A jump from 5 to 150 moves it to 100, so the next
        // call triggers again.
        if (newValue >= nextMilestone) {
            nextMilestone *= 10;
            b(GameState.getScreenWidth() * 0.95F - x());
        }
    }
}
