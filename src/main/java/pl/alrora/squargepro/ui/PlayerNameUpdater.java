/*
 * Copies the stored playerName setting into the dialog's textField; TextInputDialog queues it with
 * runOnUiThread before showing the dialog.
 */
package pl.alrora.squargepro.ui;

import pl.alrora.squargepro.game.Preferences;
import pl.alrora.squargepro.game.SettingKey;

class PlayerNameUpdater implements Runnable {
    final TextInputDialog dialog;

    PlayerNameUpdater(final TextInputDialog dialog) {
        this.dialog = dialog;
    }

     @Override
     public void run() {
         dialog.textField.setText(Preferences.getValue(SettingKey.playerName));
     }
 }
