package pl.alrora.squargepro.ui.playback;

import org.andengine.c.c_2;
import org.andengine.input.a.a_2;

import pl.alrora.squargepro.base.SizedScene;
import pl.alrora.squargepro.game.GameScreen;
import pl.alrora.squargepro.game.GameState;

/**
 * The board's view, six cells wide and high. A touch down on it during a game selects the cell
 * under it and plays it.
 */
public class OverlayRenderer extends SizedScene implements org.andengine.c.c.d {

    private final TimedSequence board;

    public OverlayRenderer(final TimedSequence board) {
        super(boardSide(board), boardSide(board));
        this.board = board;
        board.addListener(this);
    }

    /** The side of the board's whole cells: the cell side times the count. */
    private static float boardSide(final TimedSequence board) {
        return (int) (GameState.getScreenWidth() / board.getCount()) * board.getCount();
    }

    /**
     * Checks if a scene point lies on the overlay, whose place on screen adds its parents'
     * positions to its own.
     */
    @Override
    public boolean b(final float x, final float y) {
        float left = h();
        float top = i();
        c_2 entity = this;
        while (entity.e()) {
            entity = entity.f();
            left += entity.h();
            top += entity.i();
        }
        return x >= left && x < left + getScreenWidth() && y >= top && y < top + getScreenHeight();
    }

    /**
     * On a touch down during a game that is not paused, selects the cell under the touch and lets
     * the board play it.
     */
    @Override
    public boolean a(final a_2 touchEvent, final float x, final float y) {
        if (!touchEvent.f() || GameState.getScreen() != GameScreen.GAME || GameState.isPaused()) {
            return false;
        }
        final int column = board.toIndex(x);
        final int row = board.toIndex(y);
        if (column < 0 || column >= board.getCount() || row < 0 || row >= board.getCount()) {
            return false;
        }
        board.getModel().select(column, row);
        board.update();
        return true;
    }
}
