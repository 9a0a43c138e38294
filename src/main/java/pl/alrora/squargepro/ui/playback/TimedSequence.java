package pl.alrora.squargepro.ui.playback;

/**
 * Contract for a timed playback sequence. Listeners registered through addListener and
 * removeListener are OverlayRenderer instances.
 */
public interface TimedSequence {

    void reset();

    void start();

    void stop();

    void resume();

    /** This game's moves, failed ones included. */
    long getStartTime();

    /** This game's failed moves. */
    long getElapsedTime();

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
