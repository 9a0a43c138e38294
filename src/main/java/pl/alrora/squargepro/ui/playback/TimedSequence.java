package pl.alrora.squargepro.ui.playback;

/**
 * The game board as the session and the overlay use it. Listeners registered through addListener
 * and removeListener are OverlayRenderer instances.
 */
public interface TimedSequence {

    void reset();

    void shuffle();

    void stop();

    void recolor();

    /** This game's moves, failed ones included. */
    long getMoveCount();

    /** This game's failed moves. */
    long getFailedMoveCount();

    void setEnabled(final boolean isEnabled);

    void update();

    pl.alrora.squargepro.core.model.GameModel getModel();

    int getCount();

    int toIndex(final float width);

    void addListener(final OverlayRenderer listener);

    void removeListener(final OverlayRenderer sprite);

    public float applyScale(float magnitude);

    public float getScale();
}
