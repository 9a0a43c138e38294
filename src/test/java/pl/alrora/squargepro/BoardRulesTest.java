/*
 * Checks the board model's rules on a fixed six-by-six board, and the palette switch under the
 * blind-colours setting. One helper writes letter rows into the model's private colour array.
 * Another reads a column back as letters. Each test starts and finishes the activity around its
 * checks.
 */
package pl.alrora.squargepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.andengine.e.d.a;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.alrora.squargepro.core.model.GameModel;
import pl.alrora.squargepro.game.ColorPalette;
import pl.alrora.squargepro.game.Preferences;
import pl.alrora.squargepro.game.SettingKey;

/** The rules under play: the board model's groups, fall and refill, and the colour palettes. */
@RunWith(RobolectricTestRunner.class)
public class BoardRulesTest {

	/** Rows from the top; letter A to F is palette colour 0 to 5. */
	private static final String[] BOARD = {
			"AABCDE",
			"BABADF",
			"CAAACB",
			"DBCBAF",
			"EFDEFC",
			"FCEFDB" };

	private static GameModel board(String... rows) throws Exception {
		GameModel model = new GameModel(6);
		Field field = GameModel.class.getDeclaredField("colors");
		field.setAccessible(true);
		// The array is indexed column first, so cell i lands in column i % 6, row i / 6; for i = 7
		// that is column 1, row 1.
		a[][] colours = (a[][]) field.get(model);
		for (int i = 0; i < 36; i++) {
			colours[i % 6][i / 6] = ColorPalette.getColor(rows[i / 6].charAt(i % 6) - 'A');
		}
		return model;
	}

	/** A column, from the top, as letters; ? for a colour not on the palette. */
	private static String column(GameModel model, int column) {
		StringBuilder letters = new StringBuilder();
		for (int row = 0; row < 6; row++) {
			int index = 0;
			// A colour that matches none of the six palette entries leaves index at 6, which is
			// written as '?'.
			while (index < 6 && !ColorPalette.getColor(index).equals(model.getColor(column, row))) {
				index++;
			}
			letters.append(index < 6 ? (char) ('A' + index) : '?');
		}
		return letters.toString();
	}

	private static Set<String> cells(Iterable<int[]> group) {
		Set<String> cells = new HashSet<>();
		group.forEach(cell -> cells.add(cell[0] + "," + cell[1]));
		return cells;
	}

	@Test
	public void aGroupJoinsThroughSidesOnlyTheRemovalKeepsOrderRefillsOtherColoursAndCountsColumns() throws Exception {
		GameDriver game = new GameDriver();
		GameModel model = board(BOARD);
		// These seven A cells meet through their sides. The A at column 4, row 3 touches the group
		// only at a corner, so its own group is just itself.
		Set<String> group = Set.of("0,0", "1,0", "1,1", "1,2", "2,2", "3,2", "3,1");
		assertEquals(group, cells(model.findGroup(0, 0)));
		assertEquals(group, cells(model.findGroup(3, 1)));
		assertEquals(Set.of("4,3"), cells(model.findGroup(4, 3)));

		// The refill is random, so the removal is checked over 30 freshly built boards.
		for (int deal = 0; deal < 30; deal++) {
			model = board(BOARD);
			assertEquals(4, model.removeGroup(model.findGroup(3, 1)));
			// The kept cells of each column, from the top. For example, column 1 was AAABFC: its
			// three A cells go, BFC falls to the bottom, and the top three rows are refilled.
			String[] kept = { "BCDEF", "BFC", "BBCDE", "CBEF" };
			for (int column = 0; column < 4; column++) {
				String letters = column(model, column);
				int refilled = 6 - kept[column].length();
				assertEquals(kept[column], letters.substring(refilled));
				for (char colour : letters.substring(0, refilled).toCharArray()) {
					assertNotEquals('A', colour);
					assertNotEquals('?', colour);
				}
			}
			// Columns 4 and 5 hold no group cell, so they stay as dealt, and removeGroup counts
			// only the four columns the group spans.
			assertEquals("DDCAFD", column(model, 4));
			assertEquals("EFBFCB", column(model, 5));
		}
		game.finish();
	}

	@Test
	public void nextColourKeepsThePlaceInThePaletteAndRandomColoursAvoidTheExcluded() {
		GameDriver game = new GameDriver();
		a[] classic = new a[6];
		a[] blind = new a[6];
		for (int i = 0; i < 6; i++) {
			classic[i] = ColorPalette.getColor(i);
		}
		// Under the blind setting every palette index gives a different colour. getNextColor maps
		// each classic colour to the blind colour at the same index.
		Preferences.setValue(SettingKey.blindColors, "1");
		for (int i = 0; i < 6; i++) {
			blind[i] = ColorPalette.getColor(i);
			assertNotEquals(classic[i], blind[i]);
			assertEquals(blind[i], ColorPalette.getNextColor(classic[i]));
		}
		Preferences.setValue(SettingKey.blindColors, "0");
		Set<a> seen = new HashSet<>();
		for (int i = 0; i < 6; i++) {
			assertEquals(classic[i], ColorPalette.getNextColor(blind[i]));
			// Excluding the five other classic colours leaves exactly this one to pick.
			assertEquals(classic[i], ColorPalette.pickRandomExcluding(
					classic[(i + 1) % 6], classic[(i + 2) % 6], classic[(i + 3) % 6], classic[(i + 4) % 6], classic[(i + 5) % 6]));
		}
		for (int i = 0; i < 300; i++) {
			// Null and the blind colour take nothing out of the classic palette. Only classic[2]
			// is missing, so 300 picks are expected to reach the other five.
			a colour = ColorPalette.pickRandomExcluding(classic[2], null, blind[3]);
			assertNotEquals(classic[2], colour);
			seen.add(colour);
		}
		assertEquals(5, seen.size());
		game.finish();
	}
}
