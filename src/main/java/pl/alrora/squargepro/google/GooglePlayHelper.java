/*
 * Gives game code one object for Play Games actions, each forwarding to the activity's helper:
 * getting the client, opening the achievements and leaderboards screens, and disconnecting.
 * Disconnect work is wrapped in DisconnectTask or RefreshTask and posted with runOnUiThread.
 */
package pl.alrora.squargepro.google;

import pl.alrora.squargepro.GameActivity;

public class GooglePlayHelper {

    final GameActivity activity;

    public GooglePlayHelper(GameActivity activity) {
        this.activity = activity;
    }

    public com.google.android.gms.games.c getGamesClient() {
        return this.activity.helper.getGamesClient();
    }

    public void disconnectOnUiThread() {
        activity.runOnUiThread(new DisconnectTask(this));
    }

    public void showAchievements() {
        // 5005 here and 5555 below are the request codes the activity gets back in
        // onActivityResult, telling the two screens apart.
        this.activity.startActivityForResult(this.activity.helper.getGamesClient().e(), 5005);
    }

    public void showLeaderboards() {
        this.activity.startActivityForResult(this.activity.helper.getGamesClient().f(), 5555);
    }

    public void disconnectAndRefresh() {
        // The refresh is posted to the UI thread, but onDisconnected runs on the caller's
        // thread.
        this.activity.runOnUiThread(new RefreshTask(this));
        this.activity.onDisconnected();
    }

}
