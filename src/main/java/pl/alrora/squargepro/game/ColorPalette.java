package pl.alrora.squargepro.game;

import org.andengine.e.d.a;

import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

// static color management
public final class ColorPalette {
	// color picking
	private final static Random random = new Random(new Date().getTime());

	// returns the number of allowed colors
	public static int getColorCount() {
		// Palettes are rebuilt on every call, so a settings change takes effect immediately. Each
		// palette holds six colors.
		return getActivePalette().size();
	}

	// returns a color from the palette
	public static a getColor(final int colorCode) {
		// An out-of-range code, including -1 from a failed lookup, returns a.a.
		return (colorCode < getColorCount() && colorCode >= 0) ? getActivePalette().get(colorCode) : a.a;
	}

	// pick random color from given list
	private static a pickRandom(final List<a> palette) {
		return palette.get(random.nextInt(palette.size()));
	}

	// map a color of the other palette to the color at the same place in the active one
	public static a getNextColor(final a currentColor) {
		// Relies on both palettes listing counterpart colors at the same positions. A color not
		// found maps through -1 to the fallback.
		return getColor(getInactivePalette().indexOf(currentColor));
	}

	// picks a random color other than the ones excluded
	public static a pickRandomExcluding(final a... excluded) {
		// Works on a fresh copy, so removals do not affect later calls. Excluding all six colors
		// makes nextInt(0) throw.
		final List<a> palette = getActivePalette();
		for (final a color : excluded) {
			if (palette.contains(color) && color != null) {
				palette.remove(color);
			}
		}
		return pickRandom(palette);
	}

	// build a card of classic colors
	private static List<a> getClassicPalette() {
		// Copied into a LinkedList so remove works; the list from Arrays.asList is fixed-size.
		return new LinkedList<a>(Arrays.asList(new a[] {
						new a(0.997f, 0.795f, 0.158f),
						new a(0.196f, 0.706f, 0.902f),
						new a(0.331f, 0.353f, 0.338f),
						new a(0.596f, 0.8f, 0.0f),
						new a(1.0f, 0.2f, 0.2f),
						new a(0.667f, 0.392f, 0.784f)
					}));
	}

	// build a card of blind-friendly colors
	private static List<a> getBlindPalette() {
		return new LinkedList<a>(Arrays.asList(new a[] {
						new a(0.945f, 1.0f, 0.09f),
						new a(0.0f, 0.165f, 0.569f),
						new a(0.161f, 0.161f, 0.161f),
						new a(0.231f, 0.706f, 0.11f),
						new a(0.71f, 0.0f, 0.0f),
						new a(0.722f, 0.212f, 0.725f)
					}));
	}

	private static List<a> getActivePalette() {
		// Any value other than "0" selects the blind palette.
		return Preferences.getValue(SettingKey.blindColors).equals("0") ? getClassicPalette() : getBlindPalette();
	}

	private static List<a> getInactivePalette() {
		return Preferences.getValue(SettingKey.blindColors).equals("0") ? getBlindPalette() : getClassicPalette();
	}
}
