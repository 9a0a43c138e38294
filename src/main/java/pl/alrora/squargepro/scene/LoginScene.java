/*
 * Builds a side panel three quarters of the screen wide, with section rows, a player name input,
 * sign-in and logout rows, and sound and colour-blind checkboxes. The scene is given -screen width
 * at construction. The sign-in and logout rows share one slot: showSignInButton() and
 * showLogoutButton() swap which row gets 0 and which gets -0.75 x screen width. SignInButton and
 * LogoutButton share the busy flag: they set it on an f() touch event and act only if it is still
 * set on a later g() event while not paused.
 */
package pl.alrora.squargepro.scene;

import pl.alrora.squargepro.GameActivity;
import pl.alrora.squargepro.R;
import pl.alrora.squargepro.base.RootScene;
import pl.alrora.squargepro.base.SceneHolder;
import pl.alrora.squargepro.game.GameState;
import pl.alrora.squargepro.game.Preferences;
import pl.alrora.squargepro.game.SceneManager;
import pl.alrora.squargepro.game.SettingKey;
import pl.alrora.squargepro.ui.CheckboxRow;
import pl.alrora.squargepro.ui.OptionRow;
import pl.alrora.squargepro.ui.SeparatorRow;
import pl.alrora.squargepro.ui.TextInputDialog;

/**
 * The scene holding the sync/signin options and player name selector.
 * 
 */
public class LoginScene extends SceneHolder {
	
	private SeparatorRow nickItem;
	private SeparatorRow settingsItem;
	private SeparatorRow gpgItem;

	private OptionRow signInButton;
	private OptionRow logoutButton;
	
	private CheckboxRow soundsToggle;
	private CheckboxRow colorblindToggle;
	private TextInputDialog nameSelector;
	
	final GameActivity activity;
	final SceneManager sceneManager;

	private final String[] nameDialogTexts;
	
	/**
	 * Cleared after a sign-in or logout action runs, so a g() event without a preceding f() does
	 * nothing.
	 */
	private boolean busy = false;
	
	/***
	 * @param activity the app activity.
	 * @param sceneManager the scene manager.
	 */
	public LoginScene(GameActivity activity, SceneManager sceneManager){
		this.activity = activity;
		this.sceneManager = sceneManager;

		this.nameDialogTexts = activity.getResources().getStringArray(R.array.player_name_dialog);
		initScene(GameState.getScreenWidth()* 0.75f, GameState.getScreenHeight());
		getScene().b(-GameState.getScreenWidth());	
		
		org.andengine.c.b.a_2 background = new org.andengine.c.b.a_2(0,0,getScene().getScreenWidth(),getScene().getScreenHeight(), activity.i());
		background.a(new org.andengine.e.d.a(0.15f,0.15f,0.15f));
		getScene().b(background);
		
		createItems();
		addItems(nickItem, nameSelector,gpgItem,signInButton, logoutButton,settingsItem,soundsToggle,colorblindToggle);
		// logoutButton is left out of layout; after layout it gets -0.75 x screen width and
		// signInButton's i(), so it sits beside the sign-in row rather than taking its own step.
		layoutItems(nickItem, nameSelector,gpgItem,signInButton,settingsItem,soundsToggle,colorblindToggle);

		logoutButton.a(-GameState.getScreenWidth()* 0.75f , signInButton.i());
	}

	private void addItems(org.andengine.c.a_2... buttons) {
		for (org.andengine.c.a_2 button : buttons) {
			getScene().b(button);
		}
	}

	/**
	 * Position the items.
	 *
	 * @param buttons the Option buttons.
	 */
	private void layoutItems(org.andengine.c.a_2... buttons) {
		// c() gets a running value that grows by 15% of screen width per item. For example, a
		// 1000-wide screen gives 0, 150, 300 and so on up to 900 for the seventh item. A
		// CheckboxRow whose stored preference equals the string "0" is unchecked; any other value
		// leaves its state alone.
		float verticalOffset = 0;
		for (org.andengine.c.a_2 button : buttons) {
			button.c(verticalOffset);
			verticalOffset += GameState.getScreenWidth() * 0.15f;
			if (button instanceof CheckboxRow && Preferences.getValue(((CheckboxRow) button).getSettingKey()).equals("0") ){
				((CheckboxRow) button).setChecked(false);
			}
		}
	}

	/**
	 * Font sharing fixes the creation order. The settings and gpg rows reuse nickItem's font, the
	 * colour-blind toggle and name selector reuse soundsToggle's, and the logout row reuses
	 * signInButton's, so signInButton must exist before createLogoutButton() runs.
	 */
	private void createItems() {
		this.nickItem = new SeparatorRow("nick", activity);
		this.settingsItem = new SeparatorRow("settings", activity, nickItem.getFont());
		this.gpgItem= new SeparatorRow("gpg", activity, nickItem.getFont());
		
		signInButton = createSignInButton();
		logoutButton = createLogoutButton();
		soundsToggle = new CheckboxRow("sounds", activity, this, SettingKey.sounds);
		// This scene is passed twice: once as the toggle's owner, for refreshing colours, and once
		// to the CheckboxRow base.
		colorblindToggle = new ColorBlindToggle(this, "colorblind", activity, this, SettingKey.blindColors,soundsToggle.getFont());
		nameSelector = new TextInputDialog(activity, soundsToggle.getFont(), nameDialogTexts, this);
	}

	private OptionRow createSignInButton(){
		return new SignInButton(this, "signin", activity, this);
	}

	private OptionRow createLogoutButton(){
		return new LogoutButton(this, "logout", activity, this, signInButton.getFont());
	}
	
	/***
	 * Register touchareas for this scene.
	 * @param root the root scene.
	 */
	public void registerTouchAreas(RootScene root) {
		root.attachAll(nickItem, nameSelector, gpgItem,signInButton,logoutButton,settingsItem,soundsToggle, colorblindToggle);
		
	}

	/**
	 * Set busy flag.
	 *
	 * @param busy the busy flag.
	 */
	public void setBusy(boolean busy) {
		this.busy = busy;
	}

	/**
	 * Show the sign-in option.
	 */
	public void showSignInButton(){
		// The hidden row gets -0.75 x screen width, which is the panel's own width.
		signInButton.b(0);
		logoutButton.b(-GameState.getScreenWidth()* 0.75f);
	}

	/***
	 * Show the logout option.
	 */
	public void showLogoutButton(){
		signInButton.b(-GameState.getScreenWidth()* 0.75f);
		logoutButton.b(0);
	}

	/**
	 * Whether the scene is busy.
	 * @return the busy flag.
	 */
	public boolean isBusy(){
		return busy;
	}

	/**
	 * Show name selector dialog.
	 */
	public void showNameDialog(){
		nameSelector.showDialog();
	}
	
	/**
	 * Starts the game from the menu scene on the UI thread.
	 */
	public void startGame(){
		// The runnable calls the menu scene's startGame(true, false) on the Android UI thread.
		activity.runOnUiThread(new SignInRunnable(this));
	}
}
