// Stand-in for the games sign-in service's player (the value of c.d()).
package com.google.android.gms.games;

public class Player {
    private final String name;

    public Player(String name) { this.name = name; }

    public String c() { return name; }
}
