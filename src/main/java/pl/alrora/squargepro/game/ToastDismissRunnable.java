/*
 * Cancels the shared toast that ToastRunnable shows for the streak message.
 */
package pl.alrora.squargepro.game;

class ToastDismissRunnable implements Runnable {
	final ToastRunnable owner;

	ToastDismissRunnable(final ToastRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		SoundManager.toast.cancel();
	}
}
