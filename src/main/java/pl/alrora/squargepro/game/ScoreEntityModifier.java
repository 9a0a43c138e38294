/*
 * Count-up modifier that animateScore attaches to the score text. Its c callback clears countingUp
 * and calls animateScore again, so any points added during the run get their own run.
 */
package pl.alrora.squargepro.game;

import org.andengine.c.c_2;

import pl.alrora.squargepro.ui.IntegerValueModifier;

class ScoreEntityModifier extends IntegerValueModifier {
    final GameScene owner;

    ScoreEntityModifier(GameScene owner, float pDuration, float pFromValue, float pToValue, org.andengine.e.h.a.g pEaseFunction) {
        super(pDuration, pFromValue, pToValue, pEaseFunction);
        this.owner = owner;
    }

    @Override
    protected void c(c_2 pItem) {
        owner.countingUp = false;
        owner.animateScore();
    }
}
