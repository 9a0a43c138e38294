package pl.alrora.squargepro.storage;

// types of data we can store
public enum GameStat {
	/**
	 * The names are stored as text keys in the achievements table, so renaming a constant detaches
	 * its saved values.
	 */
	gamesCount, movesCount, failMovesCount, shackesCount, totalGameTime, longestGame, highestLevel, highestScore, blocksInMove, pointsInMove
}
