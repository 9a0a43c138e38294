/*
 * Caches every setting in a static map that init fills from SettingsStore. getValue reads from
 * that map. setValue writes to the database first and then to the cache. init must run before any
 * other call, because it creates the map, the stores and the activity reference the other methods
 * use.
 */
package pl.alrora.squargepro.game;

import java.util.HashMap;
import java.util.Map;

import pl.alrora.squargepro.GameActivity;
import pl.alrora.squargepro.storage.DatabaseHelper;
import pl.alrora.squargepro.storage.HighscoreStore;
import pl.alrora.squargepro.storage.SettingsStore;

public class Preferences {
    private static Map<SettingKey, String> values;

    public static String getValue(SettingKey key) {
        String result;
        
        switch(key) {
            case sounds: {
                result = "0";
                // An empty stored value counts as on, so sounds stay enabled until the player
                // saves a choice.
                if (values.get(key).equals("1") || values.get(key).equals("")) {
                    result = "1";
                }

                break;
            }
            case blindColors: {
                result = "0";
                // Only an explicit "1" enables this setting; an empty value means off.
                if (values.get(key).equals("1")) {
                    result = "1";
                }

                break;
            }
            default: {
                result = values.get(key);
            }
        }
        return result;
    }

    static GameActivity activity;
    private static DatabaseHelper database;
    private static SettingsStore storage;
    private static HighscoreStore highscoreStore;
    
    public static void init(GameActivity activity, DatabaseHelper database) {
        Preferences.activity = activity;
        storage = new SettingsStore(database);
        highscoreStore = new HighscoreStore(database);
        Preferences.database = database;
        loadAll();
    }
    
    public static void setValue(SettingKey key, String value) {
        database.openDatabase();
        storage.putSetting(key.toString(), value);
        database.closeDatabase();
        putCached(key, value);

        // Every write to sounds, whatever its value, advances the streak until it is complete. The
        // write that completes it posts SoundEggToast to the UI thread once.
        if (key == SettingKey.sounds && !GameState.isStreakComplete()) {
            GameState.incrementStreak();
            if (GameState.isStreakComplete()) {
                activity.runOnUiThread(new SoundEggToast());
            }
        }
    }

    private static void loadValue(SettingKey key) {
        putCached(key, storage.getSetting(key.toString()));
    }

    private static void putCached(SettingKey key, String value) {
        values.put(key, value);
    }

    private static void loadAll() {
        values = new HashMap<SettingKey, String>();
        database.openDatabase();

        for (SettingKey key : SettingKey.values()) {
            loadValue(key);
        }

        database.closeDatabase();

        // If no player name is stored, the last name from the highscore store is saved through
        // setValue. That call writes it to the database as well as to the cache.
        if (values.get(SettingKey.playerName).equals("")) {
            String lastPlayerName = highscoreStore.getLastPlayerName();
            if (lastPlayerName != null) {
                setValue(SettingKey.playerName, lastPlayerName);
            }
        }
    }
}
