/*
 * Shows ten rows of statistics. Each row has a label from the achievements string array and a
 * value that GameStats formats for the stat GameStatLookup maps to that row index. createRows must
 * run before positionValues, because it builds the arrays that positionValues refreshes.
 */
package pl.alrora.squargepro.menu;

import android.content.res.Resources;

import org.andengine.c.c_2;
import org.andengine.c.f.b_2;
import org.andengine.e.d.a;

import pl.alrora.squargepro.GameActivity;
import pl.alrora.squargepro.R;
import pl.alrora.squargepro.game.GameState;
import pl.alrora.squargepro.game.GameStats;
import pl.alrora.squargepro.storage.GameStatLookup;

public class AchievementsScene extends SceneBase {

	private final GameActivity activity;
	private final String[] labels;
	
	private b_2[] labelTexts;
	private b_2[] valueTexts;

	public AchievementsScene(GameActivity activity) {
		super(activity.i());
		this.activity = activity;
		Resources res = this.activity.getResources();
		this.labels = res.getStringArray(R.array.achievements);		
	}
	
	public void positionValues(){
		float padding = 0.055f * GameState.getScreenWidth();
		
		// The bound of 10 matches the arrays built by createRows.
		for (int i = 0; i < 10; i++) {
			valueTexts[i].a(GameStats.formatStat(GameStatLookup.statForIndex(i), activity));
			// The value is re-aligned after its text changes, using the screen width minus the new
			// text's x() and the padding.
			valueTexts[i].b(GameState.getScreenWidth() - valueTexts[i].x() - padding);
		}
	}
	
	public void createRows() {
		float padding = 0.055f * GameState.getScreenWidth();
		float rowHeight = 0.055f * GameState.getScreenHeight();
		// The tenth row sits one row height plus padding short of the screen height. With a height
		// of 800, rows are 44 apart and row 9 lands at 756 minus padding.
		float y = GameState.getScreenHeight() - 10 * rowHeight - padding;
		
		labelTexts = new b_2[10];
		valueTexts = new b_2[10];
		
		for(int i = 0; i < 10; i++){
			float rowY = y + i * rowHeight;

			labelTexts[i] = new b_2(0, 0, font, labels[i], vertexBufferObjectManager);
			labelTexts[i].a(new a(0.6f, 0.6f, 0.6f));
			labelTexts[i].a(padding, rowY);

			// created with every character a value may contain
			valueTexts[i] = new b_2(0, 0, font, "0123456789ms", vertexBufferObjectManager);
			valueTexts[i].a(GameStats.formatStat(GameStatLookup.statForIndex(i), this.activity));
			valueTexts[i].a(new a(0.6f, 0.6f, 0.6f));
			valueTexts[i].a(GameState.getScreenWidth() - valueTexts[i].x() - padding, rowY);

			attachAll(new c_2[] { labelTexts[i], valueTexts[i] });
		}
	}
	
	public void createTitle(String text) {
		titleText = new b_2(0, 0, titleFont, text, vertexBufferObjectManager);
		layoutTitle(titleText);
		titleText.a(new a(0.997f, 0.795f, 0.158f));
		b(titleText);
	}
}
