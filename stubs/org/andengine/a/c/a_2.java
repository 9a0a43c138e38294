/** Stand-in for the engine's sound: playing only counts the plays. */
package org.andengine.a.c;

public class a_2 {
    private int playCount;

    a_2() {
    }

    /** Plays the sound. */
    public void d() {
        playCount++;
    }

    public int getPlayCount() {
        return playCount;
    }
}
