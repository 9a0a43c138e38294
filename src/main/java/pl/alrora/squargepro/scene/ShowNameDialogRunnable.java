package pl.alrora.squargepro.scene;

/**
 * Posted by NewGameButton through runOnUiThread; calls f() on the game over scene.
 */
class ShowNameDialogRunnable implements Runnable {

	final NewGameButton button;

	ShowNameDialogRunnable(NewGameButton button) {
		this.button = button;
	}

	@Override
	public void run() {
		button.menu.game.getGameOverScene().f();
	}
}
