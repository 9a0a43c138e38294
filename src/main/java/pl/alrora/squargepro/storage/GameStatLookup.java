/*
 * Maps a list position from 0 to 9 onto a GameStat, in an order that differs from the enum's own
 * order; any other index gives null.
 */
package pl.alrora.squargepro.storage;

public class GameStatLookup {
	public static GameStat statForIndex(final int index) {
		switch (index) {
		case (0):
			return GameStat.gamesCount;
		case (1):
			return GameStat.totalGameTime;
		case (2):
			return GameStat.longestGame;
		case (3):
			return GameStat.movesCount;
		case (4):
			return GameStat.failMovesCount;
		case (5):
			return GameStat.shackesCount;
		case (6):
			return GameStat.highestLevel;
		case (7):
			return GameStat.highestScore;
		case (8):
			return GameStat.blocksInMove;
		case (9):
			return GameStat.pointsInMove;
		default:
			return null;
		}
	}
}
