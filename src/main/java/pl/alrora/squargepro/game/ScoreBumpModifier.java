/*
 * Started with 1 to 0 by increaseMultiplier. Its c callback writes the current multiplier into
 * multiplierText and places it against 97% of the scene width. It then starts a second 0.2 s
 * modifier that runs from 0 to 1.
 */
package pl.alrora.squargepro.game;

import org.andengine.c.c_2;

class ScoreBumpModifier extends org.andengine.c.a.p {
    final GameScene owner;

    ScoreBumpModifier(GameScene owner, float pDuration, float pFromValue, float pToValue) {
        super(pDuration, pFromValue, pToValue);
        this.owner = owner;
    }

    @Override
    protected void c(c_2 pItem) {
        owner.multiplierText.a(owner.multiplier + "");
        owner.multiplierText.b(owner.getScene().getScreenWidth() * 0.97f - owner.multiplierText.x());
        owner.multiplierText.a(new org.andengine.c.a.p(0.2f, 0, 1));
    }
}
