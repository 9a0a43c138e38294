package pl.alrora.squargepro.google;

import android.content.res.Resources;

import com.google.android.gms.games.c;

import pl.alrora.squargepro.GameActivity;
import pl.alrora.squargepro.R;
import pl.alrora.squargepro.game.GameSession;

/**
 * Submits this session's results to leaderboards. Each value is sent only when it is nonzero.
 */
public class LeaderboardSubmitter{
	
	private final Resources resources;
	private final c gamesClient;
	private final GameSession session;
	
	public LeaderboardSubmitter(GameActivity activity, GameSession session){
		this.session = session;
		this.resources = activity.getResources();
		this.gamesClient = activity.getGamesHelper().getGamesClient();
	}
	
	private void submitBestScore(){
		if (session.getScoreView().getScore() != 0){
			this.gamesClient.a(resources.getString(R.string.leaderboard_bestScore),
					session.getScoreView().getScore());
		}
	}
	
	private void submitElementsInCombination(){
		if(session.getScoreView().getMaxCombo() != 0){
			this.gamesClient.a(resources.getString(R.string.leaderboard_elementsInCombination),
					session.getScoreView().getMaxCombo());
		}
	}
	
	private void submitPointsInCombination(){
		if(session.getScoreView().getMaxScore() != 0){
			this.gamesClient.a(resources.getString(R.string.leaderboard_pointsInCombination),
					session.getScoreView().getMaxScore());
		}
	}
	
	private void submitShakes(){
		if(session.getShakeDetector().getShakeCount()!= 0){
			this.gamesClient.a(resources.getString(R.string.leaderboard_shakes),
					session.getShakeDetector().getShakeCount());
		}	
	}
	
	private void submitLongestGame(){
		if(session.getProgress().getElapsedSeconds() != 0){
			// The check uses getElapsedSeconds, but the value sent is getElapsedMillis.
			this.gamesClient.a(resources.getString(R.string.leaderboard_longestGame),
					session.getProgress().getElapsedMillis());
		}	
	}
	
	private void submitMoves(){
		if (session.getBoard().getMoveCount() != 0) {
			this.gamesClient.a(resources.getString(R.string.leaderboard_moves),
					session.getBoard().getMoveCount());
		}
	}
	
	private void submitFailedMoves(){
		if (session.getBoard().getFailedMoveCount() != 0) {
			this.gamesClient.a(resources.getString(R.string.leaderboard_failedMoves),
					session.getBoard().getFailedMoveCount());
		}
	}
	
	private void submitFastestThousand(){
		// A zero time means nothing is sent for this board.
		if (session.getScoreView().getMilestoneTime() != 0) {
			this.gamesClient.a(resources.getString(R.string.leaderboard_fastestThousand),
					session.getScoreView().getMilestoneTime());
		}
	}
	
	public void submitAll(){
		// Nothing is sent unless gamesClient.b() passes. The submissions always go out in this
		// fixed order.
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
