package pl.alrora.squargepro.game;

class GameStartRunnable implements Runnable {
	final GameSession session;

	GameStartRunnable(final GameSession session) {
		this.session = session;
	}

	@Override
	public void run() {
		// check achievements
		session.googleAchievements.checkAllAchievements();
		if (session.scoreView.getScore() >= 2000L) {
			com.purplebrain.giftiz.sdk.d.c(session.activity);
		}
		// The save runs only while the score is not marked as tampered with. For example, score 1500
		// with default target 500 passes when the target is 2000.
		if (!GameState.isScoreTampered() && session.scoreView.getScore() + session.scoreView.getDefaultTarget() == session.scoreView.getTarget()) {
			// once round is over, save stats, submit highscore and leaderboards
			if (session.scoreView.getScore() >= 2000L) {
				com.purplebrain.giftiz.sdk.d.c(session.activity);
			}
			// Order here: stats, then high score, then achievement check, then leaderboards.
			session.saveAchievements();
			session.saveHighscore(Preferences.getValue(SettingKey.playerName));
			session.googleAchievements.checkAllAchievements();
			session.googleLeaderboards.submitAll();
		}
	}
}
