/*
 * Delay used by HighscoresScene. When it ends it deselects the other entries and selects the
 * current one, unpauses and clears the scene's animating flag.
 */
package pl.alrora.squargepro.scene;

import org.andengine.c.c_2;

import pl.alrora.squargepro.game.GameState;

class TransitionDelay extends org.andengine.c.a.c {
	final HighscoresScene scene;

	TransitionDelay(HighscoresScene scene, float pDuration) {
		super(pDuration);
		this.scene = scene;
	}
	
	protected void onFinished(c_2 item) {
		scene.deselectOthers();
		scene.selectEntry(scene.currentIndex);
		
		GameState.setPaused(false);
		scene.animating = false;
		
		// The login dialog is considered only at index 2, and is shown when the games client's b()
		// returns false.
		if(scene.currentIndex == 2){
			if(!scene.activity.getGamesHelper().getGamesClient().b()){
				scene.showLoginDialog();
			}
		}
		
		super.c(item);
	}

	@Override
	protected void c(Object item) {
		onFinished((c_2) item);
	}
}
