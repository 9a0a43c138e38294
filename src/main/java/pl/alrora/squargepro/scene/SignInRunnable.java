package pl.alrora.squargepro.scene;

/***
 * Starts the game from the menu scene.
 *
 */
class SignInRunnable implements Runnable {
	final LoginScene owner;

	/**
	 * @param loginScene the parent scene.
	 */
	SignInRunnable(LoginScene loginScene) {
		this.owner = loginScene;
	}

	@Override
	public void run() {
		// AgainButton calls startGame(true, true); this path passes false as the second value.
		owner.sceneManager.getMenuScene().startGame(true, false);
	}
}
