/*
 * Holds one high score row, with player name, score and level, filled in by HighscoreStore when it
 * reads the highscores table.
 */
package pl.alrora.squargepro.storage;

// model of a high score entry
public class HighscoreEntry {
	private String playerName;
	private int score;
	private int level;

	public String getPlayerName() {
		return playerName;
	}

	public void setScore(final int score) {
		this.score = score;
	}

	public void setPlayerName(final String playerName) {
		this.playerName = playerName;
	}

	public int getScore() {
		return score;
	}

	public void setLevel(final int level) {
		this.level = level;
	}
}
