/*
 * Sends the results of a session to the leaderboard names held in string resources, through the
 * games client from the activity's games helper. submitAll runs eight submitters in a fixed order
 * and does nothing unless gamesClient.b() returns true. Each submitter reads one value from the
 * session's score view, shake detector, progress or board and calls a with the name and that
 * value. A zero value is never sent, so a session with no score, shakes or moves leaves those
 * boards untouched.
 */
package pl.alrora.squargepro.google;

import android.content.res.Resources;

import com.google.android.gms.games.c;

import pl.alrora.squargepro.GameActivity;
import pl.alrora.squargepro.R;
import pl.alrora.squargepro.game.GameSession;

public class LeaderboardSubmitter{
	
	private final Resources resources;
	private final c gamesClient;
	private final GameSession gameData;
	
	public LeaderboardSubmitter(GameActivity activity, GameSession gameData){
		this.gameData = gameData;
		this.resources = activity.getResources();
		this.gamesClient = activity.getGamesHelper().getGamesClient();
	}
	
	private void submitBestScore(){
		if (gameData.getScoreView().getScore() != 0){
			this.gamesClient.a(resources.getString(R.string.leaderboard_bestScore),
					gameData.getScoreView().getScore());
		}
	}
	
	private void submitElementsInCombination(){
		if(gameData.getScoreView().getMaxCombo() != 0){
			this.gamesClient.a(resources.getString(R.string.leaderboard_elementsInCombination),
					gameData.getScoreView().getMaxCombo());
		}
	}
	
	private void submitPointsInCombination(){
		if(gameData.getScoreView().getMaxScore() != 0){
			this.gamesClient.a(resources.getString(R.string.leaderboard_pointsInCombination),
					gameData.getScoreView().getMaxScore());
		}
	}
	
	private void submitShakes(){
		if(gameData.getShakeDetector().getShakeCount()!= 0){
			this.gamesClient.a(resources.getString(R.string.leaderboard_shakes),
					gameData.getShakeDetector().getShakeCount());
		}	
	}
	
	private void submitLongestGame(){
		if(gameData.getProgress().getElapsedSeconds() != 0){
			// The check uses getElapsedSeconds, but the value sent is getElapsedMillis.
			this.gamesClient.a(resources.getString(R.string.leaderboard_longestGame),
					gameData.getProgress().getElapsedMillis());
		}	
	}
	
	private void submitMoves(){
		if (gameData.getBoard().getMoveCount() != 0) {
			this.gamesClient.a(resources.getString(R.string.leaderboard_moves),
					gameData.getBoard().getMoveCount());
		}
	}
	
	private void submitFailedMoves(){
		// A failed count of zero skips the call even when moves were made.
		if (gameData.getBoard().getFailedMoveCount() != 0) {
			this.gamesClient.a(resources.getString(R.string.leaderboard_failedMoves),
					gameData.getBoard().getFailedMoveCount());
		}
	}
	
	private void submitFastestThousand(){
		if (gameData.getScoreView().getMilestoneTime() != 0) {
			this.gamesClient.a(resources.getString(R.string.leaderboard_fastestThousand),
					gameData.getScoreView().getMilestoneTime());
		}
	}
	
	/**
	 * No submitter depends on another; each one reads the session on its own.
	 */
	public void submitAll(){
		if(this.gamesClient.b()){
			submitBestScore();	
			submitElementsInCombination();
			submitPointsInCombination();
			submitShakes();
			submitLongestGame();
			submitMoves();
			submitFailedMoves();
			submitFastestThousand();
		}
	}
}
