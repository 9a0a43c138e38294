/*
 * Setting keys. Preferences loads each constant at startup and stores it under its name.
 */
package pl.alrora.squargepro.game;

public enum SettingKey {
    playerName,
    sounds,
    blindColors
}
