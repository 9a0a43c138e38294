// Stand-in for the games sign-in service's client (com.google.android.gms.games.c).
package com.google.android.gms.games;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class c {
    public interface ConnectionCallbacks {
        void onConnected();
        void onConnectionFailed();
    }

    private final Context context;
    private final ConnectionCallbacks callbacks;
    private final Set<String> unlocked = new HashSet<>();
    private final Map<String, Integer> steps = new HashMap<>();
    private final Map<String, Long> bestScores = new HashMap<>();
    private Player player;

    public c(Context context, ConnectionCallbacks callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    /**
     * Signs in whenever AccountManager holds a com.google account, naming the player after the
     * first one, and fails otherwise; the Google Play services games client signs in through its
     * own flow instead.
     */
    public void connect() {
        new Handler(Looper.getMainLooper()).post(() -> {
            Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
            if (accounts.length > 0) {
                player = new Player(accounts[0].name);
                callbacks.onConnected();
            } else {
                player = null;
                callbacks.onConnectionFailed();
            }
        });
    }

    public void signOut() { player = null; }

    public void disconnect() { player = null; }

    public boolean b() { return player != null; }

    public void a(String achievementId) { unlocked.add(achievementId); }

    public void a(String achievementId, int steps) { this.steps.merge(achievementId, steps, Integer::sum); }

    public void a(String leaderboardId, long score) { bestScores.merge(leaderboardId, score, Math::max); }

    public Player d() { return player; }

    public Intent e() { return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS"); }

    public Intent f() { return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS"); }

    public boolean isUnlocked(String id) { return unlocked.contains(id); }

    public int getSteps(String id) { return steps.getOrDefault(id, 0); }

    public long getBestScore(String id) { return bestScores.getOrDefault(id, 0L); }
}
