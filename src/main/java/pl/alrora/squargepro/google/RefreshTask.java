/*
 * Runnable that refreshes the activity's helper when run; disconnectAndRefresh posts it to the UI
 * thread.
 */
package pl.alrora.squargepro.google;

class RefreshTask implements Runnable {
    final GooglePlayHelper googlePlayHelper;

    RefreshTask(GooglePlayHelper googlePlayHelper) {
        this.googlePlayHelper = googlePlayHelper;
    }

    @Override
    public void run() {
        this.googlePlayHelper.activity.helper.refresh();
    }
}
