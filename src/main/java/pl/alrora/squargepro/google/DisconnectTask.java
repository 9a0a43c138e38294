/*
 * Runnable that disconnects the activity's helper when run; disconnectOnUiThread posts it to the
 * UI thread.
 */
package pl.alrora.squargepro.google;

class DisconnectTask implements Runnable {
    final GooglePlayHelper googlePlayHelper;

    DisconnectTask(GooglePlayHelper googlePlayHelper) {
        this.googlePlayHelper = googlePlayHelper;
    }

    @Override
    public void run() {
        this.googlePlayHelper.activity.helper.disconnect();
    }
}
