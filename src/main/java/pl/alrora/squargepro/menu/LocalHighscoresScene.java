/*
 * Shows a header and up to ten local high scores loaded through HighscoreStore. buildLayout
 * creates the header and then ten placeholder rows below it. updateScores then fills the rows from
 * getTopScores, and clearScores turns them back to dashes. The arrays hold rowCount + 1 entries
 * because index 0 is the header, which has no rank text, so positionRow and attachRow skip the
 * rank for index 0. The scores list is static and shared by every instance.
 */
package pl.alrora.squargepro.menu;

import android.content.res.Resources;

import java.util.List;

import org.andengine.c.c_2;
import org.andengine.c.f.b_2;
import org.andengine.e.d.a;

import pl.alrora.squargepro.GameActivity;
import pl.alrora.squargepro.R;
import pl.alrora.squargepro.game.GameState;
import pl.alrora.squargepro.storage.DatabaseHelper;
import pl.alrora.squargepro.storage.DatabaseSchema;
import pl.alrora.squargepro.storage.HighscoreEntry;
import pl.alrora.squargepro.storage.HighscoreStore;

public class LocalHighscoresScene extends SceneBase {

	private final int rowCount = 10;
	private final float rowHeight = 0.055f * GameState.getScreenHeight();
	private final float margin = 0.055f * GameState.getScreenWidth();
	
	private final HighscoreStore scoreProvider;
	
	private static List<HighscoreEntry> scores;
	private final String[] labels;
	
	// index 0 is the header row
	private final b_2[] rankTexts;
	private final b_2[] nameTexts;
	private final b_2[] scoreTexts;

	public LocalHighscoresScene(GameActivity activity) {
		super(activity.i());
		
		this.scoreProvider = new HighscoreStore(
				new DatabaseHelper(activity, new DatabaseSchema()));
		Resources res = activity.getResources();
		this.labels = res.getStringArray(R.array.highscores_labels);
		this.rankTexts = new b_2[rowCount + 1];
		this.nameTexts = new b_2[rowCount + 1];
		this.scoreTexts = new b_2[rowCount + 1];
	}

	private float createHeaderRow() {
		// The header sits eleven row heights plus the margin short of the screen height. With a
		// height of 800 (rowHeight 44) it lands at 316 minus the margin, and row 10 at 756 minus
		// the margin.
		float y = GameState.getScreenHeight() - (1 + 10) * rowHeight - margin;
		this.nameTexts[0] = new b_2(0, 0, font, labels[0], vertexBufferObjectManager);
		this.scoreTexts[0] = new b_2(0, 0, font, labels[1], vertexBufferObjectManager);
		this.nameTexts[0].a(new a(0.331f, 0.353f, 0.338f));
		this.scoreTexts[0].a(new a(0.331f, 0.353f, 0.338f));

		this.positionRow(0, y);
		this.attachRow(0);
		return y;
	}
	
	private void positionRow(int rowIndex, float rowY){
		if (0 != rowIndex) this.rankTexts[rowIndex].a(margin, rowY);
		this.nameTexts[rowIndex].a(0.16f * GameState.getScreenWidth(), rowY);
		this.scoreTexts[rowIndex].a(GameState.getScreenWidth() - this.scoreTexts[rowIndex].x() - margin, rowY);
	}
	
	private void dimRow(int rowIndex){
		this.rankTexts[rowIndex].a(new a(0.6f, 0.6f, 0.6f));
		this.nameTexts[rowIndex].a(new a(0.6f, 0.6f, 0.6f));
		this.scoreTexts[rowIndex].a(new a(0.6f, 0.6f, 0.6f));
	}
	
	private void attachRow(int rowIndex){
		if (0 != rowIndex) this.b(this.rankTexts[rowIndex]);
		this.attachAll(new c_2[] {this.nameTexts[rowIndex], this.scoreTexts[rowIndex] });
	}

	private void createRows(float y) {
		for (int i = 1; i <= rowCount; i++) {
			float rowY = y + i * rowHeight;	
			this.rankTexts[i] = new b_2(0, 0, font, i + ".", vertexBufferObjectManager);
			this.nameTexts[i] = new b_2(0, 0, font, "-       ", vertexBufferObjectManager);
			this.scoreTexts[i] = new b_2(0, 0, font, "    -", vertexBufferObjectManager);
			
			this.dimRow(i);			
			this.positionRow(i, rowY);
			this.attachRow(i);
		}
	}

	public void  updateScores() {
		scores = this.scoreProvider.getTopScores();
		
		// The loop stops at ten rows or at the list size, whichever is smaller. Rows past the end
		// of the list keep their earlier text.
		for (int i = 1; i <= rowCount && i <= scores.size(); i++) {
			this.nameTexts[i].a(scores.get(i - 1).getPlayerName());
			this.scoreTexts[i].a(String.valueOf(scores.get(i - 1).getScore()));
			// The row keeps the value from the name text's i() as its row argument, so the score
			// is right-aligned again after its text changes.
			this.positionRow(i, this.nameTexts[i].i());
		}
	}
	
	public void clearScores(){
		// Resets as many rows as the stored list holds, so updateScores must have loaded the list
		// first.
		for (int i = 1; i <= rowCount && i <= scores.size(); i++) {
			this.nameTexts[i].a("-");
			this.scoreTexts[i].a("-");
			this.positionRow(i, this.nameTexts[i].i());
		}
	}
	
	public void buildLayout(){
		float startY = createHeaderRow();
		createRows(startY);
	}
	
	public void createTitle(String text) {
		titleText = new b_2(0, 0, titleFont, text, vertexBufferObjectManager);
		layoutTitle(titleText);
		titleText.a(new a(1, 0.2f, 0.2f));
		b(titleText);
	}
}
