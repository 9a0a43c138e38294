package pl.alrora.squargepro.ui.playback;

import org.andengine.c.b.a_2;

import java.util.List;

import pl.alrora.squargepro.core.model.GameModel;
import pl.alrora.squargepro.game.GameSession;
import pl.alrora.squargepro.game.GameState;

/**
 * The game board: six by six coloured squares, one rectangle per cell, drawn on the overlay that
 * registers itself with addListener. A touched group of two or more same-coloured squares is
 * removed; a touch on a lone square is a failed move.
 */
public class BoardRenderer implements TimedSequence {

    private static final int COUNT = 6;

    private final GameSession game;
    private final GameModel model;
    /** A cell's side: a sixth of the screen width, truncated. */
    private final float cellSide;
    /** The squares by column and row, row 0 at the top. */
    private final a_2[][] squares;
    private OverlayRenderer overlay;
    private boolean enabled;
    /** This game's moves, failed ones included, and its failed moves. */
    private long moves;
    private long failedMoves;

    public BoardRenderer(final GameSession game, final org.andengine.opengl.d.e vboManager) {
        this.game = game;
        this.cellSide = (int) (GameState.getScreenWidth() / COUNT);
        this.model = new GameModel(COUNT);
        model.fill();
        squares = new a_2[COUNT][COUNT];
        for (int column = 0; column < COUNT; column++) {
            for (int row = 0; row < COUNT; row++) {
                squares[column][row] = new a_2(column * cellSide, row * cellSide, cellSide, cellSide, vboManager);
            }
        }
        redraw();
    }

    /** Deals a new random board and sets this game's counts back to 0. */
    @Override
    public void reset() {
        model.fill();
        moves = 0;
        failedMoves = 0;
    }

    /** Deals the board anew (a shake) and redraws it. */
    @Override
    public void shuffle() {
        model.fill();
        redraw();
    }

    /** Time is up: disables the board, hides the overlay and brings in the game-over screen. */
    @Override
    public void stop() {
        setEnabled(false);
        if (overlay != null) {
            overlay.a(false);
        }
        game.showGameOver();
    }

    /** Recolours every square to the palette now active and redraws them. */
    @Override
    public void recolor() {
        model.recolor();
        redraw();
    }

    @Override
    public long getMoveCount() {
        return moves;
    }

    @Override
    public long getFailedMoveCount() {
        return failedMoves;
    }

    @Override
    public void setEnabled(final boolean isEnabled) {
        enabled = isEnabled;
    }

    /**
     * Plays the touched cell, if the model holds one and the board is enabled, then redraws every
     * square.
     */
    @Override
    public void update() {
        // The touched cell is taken even while disabled, so it is never played later.
        final int[] cell = model.takeSelected();
        if (cell != null && enabled) {
            play(cell[0], cell[1]);
        }
        redraw();
    }

    private void play(final int column, final int row) {
        final List<int[]> group = model.findGroup(column, row);
        moves++;
        if (group.size() >= 2) {
            final int columns = model.removeGroup(group);
            game.onMoveMade(group.size());
            game.onLinesCleared(columns);
        } else {
            failedMoves++;
        }
    }

    /** Gives each square its cell's colour and its scaled size, centred in its cell. */
    private void redraw() {
        final float side = applyScale(cellSide);
        final float margin = (cellSide - side) / 2;
        for (int column = 0; column < COUNT; column++) {
            for (int row = 0; row < COUNT; row++) {
                final a_2 square = squares[column][row];
                square.a(model.getColor(column, row));
                square.h(side);
                square.setHeight(side);
                square.a(column * cellSide + margin, row * cellSide + margin);
            }
        }
    }

    @Override
    public GameModel getModel() {
        return model;
    }

    @Override
    public int getCount() {
        return COUNT;
    }

    /** The column or row that a coordinate on the board falls in. */
    @Override
    public int toIndex(final float width) {
        return (int) (width / cellSide);
    }

    /** Attaches every square to the overlay, which shows the board. */
    @Override
    public void addListener(final OverlayRenderer listener) {
        overlay = listener;
        for (final a_2[] column : squares) {
            for (final a_2 square : column) {
                listener.b(square);
            }
        }
    }

    /** Detaches every square from the overlay. */
    @Override
    public void removeListener(final OverlayRenderer sprite) {
        for (final a_2[] column : squares) {
            for (final a_2 square : column) {
                square.l();
            }
        }
        if (overlay == sprite) {
            overlay = null;
        }
    }

    @Override
    public float applyScale(final float magnitude) {
        return magnitude * getScale();
    }

    @Override
    public float getScale() {
        return GameState.getScale();
    }
}
