package pl.alrora.squargepro.scene;

import pl.alrora.squargepro.GameActivity;
import pl.alrora.squargepro.game.SettingKey;
import pl.alrora.squargepro.ui.CheckboxRow;

/***
 * Blind mode mapped toggle.
 * 
 */
class ColorBlindToggle extends CheckboxRow {
	final LoginScene owner;
	/**
	 * @param parent the parent scene.
	 * @param text the item text id.
	 * @param gameActivity the app activity.
	 * @param scene the parent scene.
	 * @param settingKey the mapped setting.
	 * @param font the font used for the item.
	 */
	ColorBlindToggle(LoginScene parent, String text, GameActivity gameActivity, LoginScene scene, SettingKey settingKey, org.andengine.opengl.a.a_2 font) {
		super(text, gameActivity, scene, settingKey, font);
		this.owner = parent;
	}

	/**
	 * Any change of this setting recolours the game through the game session.
	 */
	@Override
	public void onValueChanged() {
		owner.sceneManager.getGameSession().refreshColors();
	}
}
