package pl.alrora.squargepro.core.model;

import org.andengine.e.d.a;

import java.util.ArrayList;
import java.util.List;

import pl.alrora.squargepro.game.ColorPalette;

/**
 * The board's colours by column and row (row 0 at the top) and its rules: the touched cell, the
 * group joined to a cell through its sides, and removing a group with the fall and the refill.
 */
public class GameModel {

    private final int count;
    private final a[][] colors;
    /** The touched cell, -1 when there is none. */
    private int selectedColumn = -1;
    private int selectedRow = -1;

    public GameModel(final int count) {
        this.count = count;
        this.colors = new a[count][count];
    }

    /** Gives every cell a random colour and forgets the touched cell. */
    public void fill() {
        for (int column = 0; column < count; column++) {
            for (int row = 0; row < count; row++) {
                colors[column][row] = ColorPalette.pickRandomExcluding();
            }
        }
        selectedColumn = -1;
        selectedRow = -1;
    }

    /** Maps every cell to its counterpart in the palette now active. */
    public void recolor() {
        for (int column = 0; column < count; column++) {
            for (int row = 0; row < count; row++) {
                colors[column][row] = ColorPalette.getNextColor(colors[column][row]);
            }
        }
    }

    public a getColor(final int column, final int row) {
        return colors[column][row];
    }

    /** Holds the cell as touched until takeSelected. */
    public void select(final int column, final int row) {
        selectedColumn = column;
        selectedRow = row;
    }

    /**
     * Returns the touched cell as {column, row} and clears it, or null when none is held.
     */
    public int[] takeSelected() {
        if (selectedColumn < 0 || selectedRow < 0) {
            return null;
        }
        final int[] cell = new int[] {selectedColumn, selectedRow};
        selectedColumn = -1;
        selectedRow = -1;
        return cell;
    }

    /**
     * Returns the cells, as {column, row}, of the same colour joined to the given one through
     * their sides, the given cell first.
     */
    public List<int[]> findGroup(final int column, final int row) {
        final List<int[]> group = new ArrayList<int[]>();
        final boolean[][] seen = new boolean[count][count];
        final a color = colors[column][row];
        seen[column][row] = true;
        group.add(new int[] {column, row});
        // The list grows while it is walked, so each added cell has its neighbours checked.
        for (int i = 0; i < group.size(); i++) {
            final int c = group.get(i)[0];
            final int r = group.get(i)[1];
            final int[][] neighbours = {{c - 1, r}, {c + 1, r}, {c, r - 1}, {c, r + 1}};
            for (final int[] n : neighbours) {
                if (n[0] >= 0 && n[0] < count && n[1] >= 0 && n[1] < count && !seen[n[0]][n[1]]
                        && color.equals(colors[n[0]][n[1]])) {
                    seen[n[0]][n[1]] = true;
                    group.add(n);
                }
            }
        }
        return group;
    }

    /**
     * Removes the group's cells: the cells above fall into the gaps and the top of each column is
     * filled with random colours other than the group's.
     *
     * @return the number of columns the group spanned
     */
    public int removeGroup(final List<int[]> group) {
        final boolean[][] removed = new boolean[count][count];
        final int[] first = group.get(0);
        final a groupColor = colors[first[0]][first[1]];
        for (final int[] cell : group) {
            removed[cell[0]][cell[1]] = true;
        }
        int columns = 0;
        for (int column = 0; column < count; column++) {
            // Walks up from the bottom row, moving each kept cell down to the lowest free row.
            int target = count - 1;
            for (int row = count - 1; row >= 0; row--) {
                if (!removed[column][row]) {
                    colors[column][target] = colors[column][row];
                    target--;
                }
            }
            if (target >= 0) {
                columns++;
            }
            for (int row = target; row >= 0; row--) {
                colors[column][row] = ColorPalette.pickRandomExcluding(groupColor);
            }
        }
        return columns;
    }
}
