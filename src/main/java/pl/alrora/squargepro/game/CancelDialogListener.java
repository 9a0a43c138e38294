/*
 * Handles the negative button of the highscore-reset dialog. The dialog is not cancelable, so this
 * button or the positive one must lift the pause.
 */
package pl.alrora.squargepro.game;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final ShakeDetector owner;

    CancelDialogListener(ShakeDetector owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        GameState.setPaused(false);
    }
}
