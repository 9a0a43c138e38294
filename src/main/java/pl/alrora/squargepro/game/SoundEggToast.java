/*
 * Shows the soundEgg string as a short toast. Preferences.init must already have set the activity.
 */
package pl.alrora.squargepro.game;

import android.widget.Toast;

import pl.alrora.squargepro.R;

class SoundEggToast implements Runnable {
    @Override
    public void run() {
        String soundEgg = Preferences.activity.getResources().getString(R.string.soundEgg);
        Toast.makeText(Preferences.activity, soundEgg, Toast.LENGTH_SHORT).show();
    }
}
