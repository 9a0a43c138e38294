package pl.alrora.squargepro.giftiz;

import com.purplebrain.giftiz.sdk.e;

/** Runnable opening Giftiz window. */
class OpenGiftizRunnable implements Runnable {

    /** Badge layer. */
    final GiftizBadgeLayer owner;

    /** @see Runnable#run() */
    @Override
    public void run() {
        // Runs on the UI thread, posted by GiftizBadgeLayer.openGiftiz.
        e.a(owner.activity);
    }

    /**
     * @param owner badge layer
     */
    OpenGiftizRunnable(final GiftizBadgeLayer owner) {
        super();
        this.owner = owner;
    }
}
