package pl.alrora.squargepro.menu;

import org.andengine.c.f.b_2;
import org.andengine.opengl.a.a_2;

import pl.alrora.squargepro.base.FixedSizeScene;
import pl.alrora.squargepro.game.GameState;
import pl.alrora.squargepro.ui.FontFactory;

/**
 * A page of the highscores screen: the size of the screen, with a title at the top and fonts for
 * rows of 5.5% of the screen height.
 */
public class SceneBase extends FixedSizeScene {

	protected final org.andengine.opengl.d.e vertexBufferObjectManager;
	protected final a_2 font;
	protected final a_2 titleFont;
	protected b_2 titleText;

	public SceneBase(org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(0, 0, GameState.getScreenWidth(), GameState.getScreenHeight(), vertexBufferObjectManager);
		this.vertexBufferObjectManager = vertexBufferObjectManager;
		// Rows are 5.5% of the screen height; the text fills most of a row.
		this.font = FontFactory.createFont("RobotoCondensed", GameState.getScreenHeight() * 0.055f * 0.8f, 16);
		this.titleFont = FontFactory.createFont("RobotoBlack", GameState.getScreenHeight() * 0.09f, 16);
	}

	/** Centres the title at the top of the page, below the page indicator. */
	protected void layoutTitle(b_2 text) {
		text.a((GameState.getScreenWidth() - text.x()) / 2f, GameState.getScreenHeight() * 0.05f);
	}

	public b_2 getHeader() {
		return titleText;
	}

	/** The page's touch areas; none by default. */
	public org.andengine.c.c.d[] getTouchAreas() {
		return new org.andengine.c.c.d[0];
	}
}
