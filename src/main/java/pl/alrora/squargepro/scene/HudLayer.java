package pl.alrora.squargepro.scene;

import pl.alrora.squargepro.base.SizedScene;
import pl.alrora.squargepro.game.GameSession;

/***
 * The HUD scene holding the score view, the progress view and the overlay.
 *
 */
public class HudLayer extends SizedScene {
	/**
	 * @param gameSession the game session.
	 */
	public HudLayer(GameSession gameSession) {
		// The attach order is score view, progress view, then overlay.
		attachAll(gameSession.getScoreView().getScene(), gameSession.getProgress().getScene(), gameSession.getOverlay());
	}
}
