package pl.alrora.squargepro.scene;

/**
 * Posted by NewGameButton through runOnUiThread; asks the options panel for the player name.
 */
class ShowNameDialogRunnable implements Runnable {

	final NewGameButton button;

	ShowNameDialogRunnable(NewGameButton button) {
		this.button = button;
	}

	@Override
	public void run() {
		button.menu.sceneManager.getLoginScene().showNameDialog();
	}
}
