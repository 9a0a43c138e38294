/*
 * Handles the positive button of the highscore-reset dialog. It empties the highscores and
 * achievements tables, resets GameStats, refreshes the highscore display and lifts the pause.
 */
package pl.alrora.squargepro.game;

import android.content.DialogInterface;
import android.widget.Toast;

import pl.alrora.squargepro.storage.DatabaseHelper;
import pl.alrora.squargepro.storage.DatabaseSchema;

class ResetHighscoresListener implements DialogInterface.OnClickListener {
    final ShakeDetector owner;
    private final String[] texts;

    ResetHighscoresListener(ShakeDetector owner, String[] texts) {
        this.owner = owner;
        this.texts = texts;
    }

    public void onClick(DialogInterface dialog, int which) {
        new DatabaseHelper(owner.context, new DatabaseSchema()).clearTables(new String[]{"highscores", "achievements"});
        GameStats.resetStats();
        owner.game.refreshHighscores();
        // texts comes from the delete_highscores array, so that array needs at least five entries.
        Toast.makeText(owner.context, texts[4], Toast.LENGTH_SHORT).show();
        GameState.setPaused(false);
    }
}
