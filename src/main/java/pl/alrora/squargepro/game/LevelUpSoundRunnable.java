/*
 * Runs on the UI thread for a level-up. It calls d on levelUpSound when sounds are on, and sets
 * the shared toast's text once the streak is complete.
 */
package pl.alrora.squargepro.game;

class LevelUpSoundRunnable implements Runnable {
    final SoundManager owner;

    LevelUpSoundRunnable(SoundManager owner) {
        this.owner = owner;
    }

    public void run() {
        if (Preferences.getValue(SettingKey.sounds).equals("1")) {
            owner.levelUpSound.d();
        }
        if (GameState.isStreakComplete()) {
            SoundManager.toast.setText("tyrytu");
        }
    }
}
