/*
 * Runs on every timer tick for CountdownBar. It subtracts speed from remaining, counts the tick as
 * 0.01 seconds, applies the bar's color rule and scales both sprites.
 */
package pl.alrora.squargepro.game;

class CountdownUpdateHandler implements org.andengine.b.b.b.a {
    final CountdownBar owner;

    CountdownUpdateHandler(CountdownBar owner) {
        this.owner = owner;
    }

    @Override
    public void a(org.andengine.b.b.b.b pTimerHandler) {
        owner.remaining -= owner.speed;
        owner.elapsedSeconds += 0.01;

        if (owner.remaining < 1600) {
            if (owner.startValue == 0) {
                owner.startValue = owner.remaining;
            }
            owner.fillSprite.a(0.598f + 0.402f * (float) Math.sin(Math.PI * (270 + (owner.startValue - owner.remaining) * 4) / 180), ColorPalette.getColor(1).b(), ColorPalette.getColor(1).c());
        }
        else {
            owner.fillSprite.a(ColorPalette.getColor(1));
        }
        // Width is proportional to remaining. At 2000 of 4000, both sprites span half the scene
        // width.
        owner.fillSprite.h((owner.getScene().getScreenWidth() / 4000) * owner.remaining);
        owner.barSprite.h((owner.getScene().getScreenWidth() / 4000) * owner.remaining);
        // The game-over flag ensures endGame runs once, even though later ticks still see a
        // negative remaining.
        if (owner.remaining < 0 && !GameState.isGameOver()) {
            GameState.setGameOver(true);
            owner.pauseTimer();
            owner.owner.endGame();
        }
    }
}
