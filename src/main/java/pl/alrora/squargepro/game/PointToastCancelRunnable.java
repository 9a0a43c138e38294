/*
 * Posted 100 ms after a point toast is shown, to hide the shared SoundManager toast.
 */
package pl.alrora.squargepro.game;

class PointToastCancelRunnable implements Runnable {
    final PointSoundRunnable owner;

    PointToastCancelRunnable(PointSoundRunnable owner) {
        this.owner = owner;
    }

    public void run() {
        SoundManager.toast.cancel();
    }
}
