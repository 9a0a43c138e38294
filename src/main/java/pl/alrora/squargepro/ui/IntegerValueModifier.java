/*
 * Hands duration, start value, end value and ease function to r and overrides both a callbacks to
 * pass Math.round of the received value to ScoreText.setScore, so 12.5 gives 13 and 12.49 gives
 * 12.
 */
package pl.alrora.squargepro.ui;

import org.andengine.c.a.r;
import org.andengine.c.c_2;

public class IntegerValueModifier extends r {
    
    public IntegerValueModifier(float duration, float fromValue, float toValue,  org.andengine.e.h.a.g easeFunction) {
        super(duration, fromValue, toValue, easeFunction);
    }
    
    @Override
    protected void a(Object item, float value) {
        applyRounded((c_2) item, value);
    }
    
    @Override
    protected void a(Object item, float progress, float value) {
        applyRoundedPair((c_2) item, progress, value);
    }
    
    protected void applyRounded(final c_2 item, final float value) {
        // Any item that is not a ScoreText throws ClassCastException here.
        ScoreText text = (ScoreText) item;
        text.setScore(Math.round(value));
    }
    
    protected void applyRoundedPair(final c_2 item, final float progress, final float value) {
        ScoreText text = (ScoreText) item;
        text.setScore(Math.round(value));
    }
    
}
