/*
 * Posted 400 ms after a shake toast is shown, to hide the shared SoundManager toast.
 */
package pl.alrora.squargepro.game;

class ShakeToastCancelRunnable implements Runnable {
    final ShakeSoundRunnable owner;

    ShakeToastCancelRunnable(ShakeSoundRunnable owner) {
        this.owner = owner;
    }

    public void run() {
        SoundManager.toast.cancel();
    }
}
