/*
 * Posted 400 ms after a button toast is shown, to hide the shared SoundManager toast again.
 */
package pl.alrora.squargepro.game;

class ButtonToastCancelRunnable implements Runnable {
    final ButtonSoundRunnable owner;

    ButtonToastCancelRunnable(ButtonSoundRunnable owner) {
        this.owner = owner;
    }

    public void run() {
        SoundManager.toast.cancel();
    }
}
