/*
 * Turns the results of a session into achievement calls on the games client from the activity's
 * games helper. Each check reads a stored total from GameStats and calls a on the client only
 * while that total is still below a threshold. The call passes an achievement name from string
 * resources, with a step count or without one. checkAllAchievements runs five checks in a fixed
 * order. The red-ferrari, shakes and blocks-in-move checks are public and run separately. Every
 * public method does nothing unless gamesClient.b() returns true.
 */
package pl.alrora.squargepro.google;

import android.content.res.Resources;

import com.google.android.gms.games.c;

import pl.alrora.squargepro.GameActivity;
import pl.alrora.squargepro.R;
import pl.alrora.squargepro.game.GameSession;
import pl.alrora.squargepro.game.GameStats;
import pl.alrora.squargepro.storage.GameStat;

public class AchievementUnlocker {

	private final Resources resources;
	private final c gamesClient;
	private final GameSession gameData;
			
	public AchievementUnlocker(GameActivity activity, GameSession gameData){
		this.gameData = gameData;
		this.resources = activity.getResources();
		this.gamesClient = activity.getGamesHelper().getGamesClient();
	}
	
	/**
	 * Every tier whose limit is above the stored games count gets a step of 1. With a count of 35,
	 * private is skipped and the other four each get 1.
	 */
	private void checkGamesCountAchievements(){
		double count = GameStats.getStat(GameStat.gamesCount);
		
		if (count < 10){
			this.gamesClient.a(resources.getString(R.string.achievement_private), 1);
		}
		
		if (count < 40){
			this.gamesClient.a(resources.getString(R.string.achievement_sergeant), 1);
		}
		
		if (count < 100){
			this.gamesClient.a(resources.getString(R.string.achievement_lieutenant), 1);
		}
		
		if (count < 200){
			this.gamesClient.a(resources.getString(R.string.achievement_major), 1);
		}
		
		if (count < 500){
			this.gamesClient.a(resources.getString(R.string.achievement_zombie), 1);
		}
	}
	
	/**
	 * A time tier fires only when this game passes its limit and the stored longest game is still
	 * under it. A 250-second game against a stored 130 fires only the 240 tier.
	 */
	private void checkLongestGameAchievements(){
		double time = GameStats.getStat(GameStat.longestGame);
		
		if (gameData.getProgress().getElapsedSeconds() == 40){
			this.gamesClient.a(resources.getString(R.string.achievement_sleepySloth));
		}
		
		if (gameData.getProgress().getElapsedSeconds() > 120 && time < 120){
			this.gamesClient.a(resources.getString(R.string.achievement_rushingOstrich));
		}
		
		if (gameData.getProgress().getElapsedSeconds() > 240 && time < 240){
			this.gamesClient.a(resources.getString(R.string.achievement_olimpicRabbit));
		}
		
		if (gameData.getProgress().getElapsedSeconds() > 360 && time < 360){
			this.gamesClient.a(resources.getString(R.string.achievement_unstoppableElephant));
		}
	}
	
	private void checkTotalTimeAchievements(){
		double time = GameStats.getStat(GameStat.totalGameTime);
		// This is integer division: a 125-second game gives 62 steps, and a game under 2 seconds
		// gives 0.
		int steps = gameData.getProgress().getElapsedSeconds() / 2;
		
		// The stored total is compared against limits written in seconds, and each medal still
		// under its limit receives the same steps.
		if (time < 10 * 60){
			this.gamesClient.a(resources.getString(R.string.achievement_consolationPrize), steps);
		}
		
		if (time < 30 * 60){
			this.gamesClient.a(resources.getString(R.string.achievement_bronzeMedal), steps);
		}
		
		if (time < 2 * 60 * 60){
			this.gamesClient.a(resources.getString(R.string.achievement_silverMedal), steps);
		}
		
		if (time < 5 * 60 * 60){
			this.gamesClient.a(resources.getString(R.string.achievement_goldMedal), steps);
		}
	}
	
	private void checkLuckyBeggarAchievements(){
		// With no moves the rate is skipped, and this check also keeps the division below from
		// dividing by zero.
		if(gameData.getBoard().getMoveCount() != 0){
			int failed = (int) gameData.getBoard().getFailedMoveCount();
			int total = (int) gameData.getBoard().getMoveCount();
			// Casting to double keeps the fraction: 40 moves with 3 failed give 37 / 40 * 100 =
			// 92.5, which reaches the 75 and 90 tiers but not 95.
			double successRate = (total - failed) / (double) total * 100;	

			if(successRate >= 75){
				this.gamesClient.a(resources.getString(R.string.achievement_luckyBeggar), 1);
			}
			
			if(successRate >= 90){
				this.gamesClient.a(resources.getString(R.string.achievement_veteran), 1);
			}
			
			if(successRate >= 95){
				this.gamesClient.a(resources.getString(R.string.achievement_sapper), 1);
			}
		}
	}
	
	private void checkIronFingerAchievement(){
		double totalMoves = GameStats.getStat(GameStat.movesCount);
		
		// The step is this session's move count, sent only while the stored lifetime move total is
		// under 2000.
		if(gameData.getBoard().getMoveCount() > 0 && totalMoves < 2000){
			this.gamesClient.a(resources.getString(R.string.achievement_ironFinger), (int) gameData.getBoard().getMoveCount());
		}
	}
	
	public void checkAllAchievements(){
		if(this.gamesClient.b()){
			checkGamesCountAchievements();
			checkLongestGameAchievements();
			checkTotalTimeAchievements();
			checkLuckyBeggarAchievements();
			checkIronFingerAchievement();			
		}
	}
	
	public void checkRedFerrariAchievement(){
		if(this.gamesClient.b()){
			if(gameData.getProgress().getElapsedSeconds() < 5){
				this.gamesClient.a(resources.getString(R.string.achievement_redFerrari));
			}
		}
	}
	
	public void checkShakesAchievements(){
		if(this.gamesClient.b()){
			double shakes = GameStats.getStat(GameStat.shackesCount);
			
			if(shakes < 3){
				this.gamesClient.a(resources.getString(R.string.achievement_onTheTrampoline), 1);
			}
			
			if(shakes < 10){
				this.gamesClient.a(resources.getString(R.string.achievement_turbulence), 1);
			}
			
			if(shakes < 20){
				this.gamesClient.a(resources.getString(R.string.achievement_earthquake), 1);
			}
		}		
	}
	
	public void checkBlocksInMoveAchievements(){
		if(this.gamesClient.b()){
			double blocksInCombination = GameStats.getStat(GameStat.blocksInMove);
			
			// A tier fires when this session's max combo reaches its size and the stored best is
			// below it. A combo of 13 against a stored 10 fires only bomb, because 10 is not below
			// 9.
			if(gameData.getScoreView().getMaxCombo() >= 9 && blocksInCombination < 9){
				this.gamesClient.a(resources.getString(R.string.achievement_petard));
			}
			
			if(gameData.getScoreView().getMaxCombo() >= 12 && blocksInCombination < 12){
				this.gamesClient.a(resources.getString(R.string.achievement_bomb));
			}
			
			if(gameData.getScoreView().getMaxCombo() >= 15 && blocksInCombination < 15){
				this.gamesClient.a(resources.getString(R.string.achievement_tnt));
			}
			
			if(gameData.getScoreView().getMaxCombo() >= 18 && blocksInCombination < 18){
				this.gamesClient.a(resources.getString(R.string.achievement_armagedon));
			}
		}
	}
}
