/*
 * Holds three swipeable pages (local highscores, achievements and a menu page) inside a touch
 * scene, plus an indicator bar one page-share wide. HighscoresTouchHandler stores the press x in
 * touchStartX and calls handleScroll() on each move to drag the current page and its neighbour. On
 * release it calls moveSelection(), which adds the slide modifiers and may change currentIndex.
 * The GameState paused flag is set while dragging or sliding. createEntries() has to run before
 * selectEntry(), registerTouchAreas() or the score and stats methods, because they use the pages
 * and the indicator it creates.
 */
package pl.alrora.squargepro.scene;

import java.util.ArrayList;
import java.util.List;

import pl.alrora.squargepro.GameActivity;
import pl.alrora.squargepro.R;
import pl.alrora.squargepro.base.RootScene;
import pl.alrora.squargepro.base.TouchSceneHolder;
import pl.alrora.squargepro.menu.AchievementsScene;
import pl.alrora.squargepro.menu.MenuScene;
import pl.alrora.squargepro.menu.SceneBase;
import pl.alrora.squargepro.menu.LocalHighscoresScene;
import pl.alrora.squargepro.game.GameState;

/**
 * Swipeable scene holding the highscore pages and a page indicator.
 * 
 */
public class HighscoresScene extends TouchSceneHolder {
	private final float threshold = 0.3f;
	final List<SceneBase> entries;
	/**
	 * Lets handleScroll() keep working while paused once a drag has started; the touch handler
	 * clears it when a release changes no page.
	 */
	boolean animating = false;
	int currentIndex = 0;

	/**
	 * -1 means no press is recorded; the touch handler ignores moves and releases while it holds
	 * -1.
	 */
	float touchStartX = -1;
	boolean dialogShown = false;

	private LocalHighscoresScene scoresPage;
	private AchievementsScene statsPage;

	private final String[] headers;

	private org.andengine.c.b.a_2 indicator;

	final GameActivity activity;
	private final org.andengine.opengl.d.e vertexBufferObjectManager;

	/**
	 * @param activity the app activity.
	 */
	public HighscoresScene(GameActivity activity) {
		this.activity = activity;
		this.vertexBufferObjectManager = activity.i();

		headers = activity.getResources()
				.getStringArray(R.array.highscores_headers);

		entries = new ArrayList<SceneBase>();

		setupTouchHandler();
	}

	void handleScroll(float sceneTouchEventX) {
		// While paused, only a drag that has already set animating may continue.
		if (GameState.isPaused() && !animating) {
			return;
		}
		// Example with screen width 1000 and touchStartX 500, moving to 700: delta 200, direction
		// -1, possibleWidth = |-100 + 200| = 100, ratio = 100/400 = 0.25, offset 250. Since 700 >
		// 600 and currentIndex > 0, the current page gets 250, the previous page -750, and the
		// indicator gets 1000/3 x (currentIndex - 0.25). ratio reaches 1 once the finger is half a
		// screen width from the press.
		int direction = sceneTouchEventX > touchStartX ? -1 : 1;
		float delta = sceneTouchEventX - touchStartX;
		float possibleWidth = Math.abs(direction * GameState.getScreenWidth()
				* 0.1f + delta);
		float ratio = Math.min(1, possibleWidth
				/ (GameState.getScreenWidth() * 0.4f));
		float offset = ratio * GameState.getScreenWidth();
		// Moves within 10% of the screen width of the press change nothing. There is no drag back
		// from the first page and no drag forward from the last.
		if (sceneTouchEventX > touchStartX + GameState.getScreenWidth()
				* 0.1f && currentIndex > 0) {
			GameState.setPaused(true);
			animating = true;
			entries.get(currentIndex).b(offset);
			entries.get(currentIndex - 1)
					.b(-GameState.getScreenWidth() + offset);
			indicator.b(GameState.getScreenWidth() / entries.size()
					* (currentIndex - ratio));
		} else if (sceneTouchEventX < touchStartX - GameState.getScreenWidth()
				* 0.1f && currentIndex < entries.size() - 1) {
			GameState.setPaused(true);
			animating = true;
			entries.get(currentIndex).b(-offset);
			entries.get(currentIndex + 1)
					.b(GameState.getScreenWidth() - offset);
			indicator.b(GameState.getScreenWidth() / entries.size()
					* (ratio + currentIndex));
		}
	}

	final void moveSelection(int index, int direction) {
		moveSelection(index, direction, false);
	}

	/**
	 * currentIndex + direction must be a valid page index, or entries.get throws
	 * IndexOutOfBoundsException.
	 */
	final void moveSelection(int index, int direction, boolean show) {
		GameState.setPaused(true);

		if (show) {
			// With show, resetPositions() first gives every other page -width or +width by side,
			// so the slide starts from those values.
			resetPositions();
		}

		// If show is false and the current page's h() is within half a screen width, the swipe is
		// dropped. The pages get modifiers toward 0 and direction x width, and currentIndex stays
		// the same. Otherwise the neighbour gets a modifier toward 0, the current page one toward
		// -direction x width, and currentIndex moves by direction.
		if (!(Math.abs(entries.get(currentIndex).h()) > GameState
				.getScreenWidth() / 2) && !show) {
			entries.get(currentIndex).a(new org.andengine.c.a.k(0.3f,
					entries.get(currentIndex).h(), 0, org.andengine.e.h.a.f.a()));
			entries.get(currentIndex + direction)
					.a(new org.andengine.c.a.k(0.3f,
							entries.get(currentIndex + direction)
									.h(),
							direction * GameState.getScreenWidth(), org.andengine.e.h.a.f.a()));
		} else {
			entries.get(currentIndex + direction)
					.a(new org.andengine.c.a.k(0.3f,
							entries.get(currentIndex + direction)
									.h(), 0, org.andengine.e.h.a.f.a()));
			entries.get(currentIndex)
					.a(new org.andengine.c.a.k(0.3f,
							entries.get(currentIndex).h(), -direction
									* GameState.getScreenWidth(), org.andengine.e.h.a.f.a()));

			currentIndex += direction;
		}
		// The indicator's modifier ends at width / page count x the new index, for example 1000/3
		// x 2, about 666.7, for the third page. Its second modifier uses its own k() and the new
		// page header's k().
		indicator.a(new org.andengine.c.a.k(0.3f, indicator.h(),
				GameState.getScreenWidth() / entries.size() * currentIndex, org.andengine.e.h.a.f.a()));
		indicator.a(new org.andengine.c.a.b(0.3f,indicator.k(), entries.get(currentIndex).getHeader().k()));
		// Added with the same 0.3 duration as the slide modifiers above.
		entries.get(currentIndex).a(new TransitionDelay(this, 0.3f));
	}

	private void createScoresPage() {
		scoresPage = new LocalHighscoresScene(activity);
		// Pages are added in a fixed order, so headers must hold at least three strings, and
		// entries index 0, 1 and 2 are the scores, achievements and menu pages.
		scoresPage.createTitle(headers[0]);
		scoresPage.buildLayout();
		getTouchScene().b(scoresPage);
		entries.add(scoresPage);
	}

	private void createStatsPage() {
		statsPage = new AchievementsScene(activity);
		statsPage.createTitle(headers[1]);
		statsPage.createRows();
		getTouchScene().b(statsPage);
		entries.add(statsPage);
	}

	private void createGooglePlayPage() {
		MenuScene googlePlayPage = new MenuScene(this, activity);
		googlePlayPage.createTitle(headers[2]);
		getTouchScene().b(googlePlayPage);
		entries.add(googlePlayPage);
	}

	private org.andengine.c.b.a_2 createIndicator() {
		// Width is screen width / page count, so this must run after the pages are added; the
		// height is 1.5% of the screen width.
		org.andengine.c.b.a_2 indicator = new org.andengine.c.b.a_2(0, 0, GameState.getScreenWidth()
				/ entries.size(), 0.015f * GameState.getScreenWidth(), vertexBufferObjectManager);
		indicator.a(entries.get(0).getHeader().k());
		
		return indicator;
	}

	private void setupTouchHandler() {
		setTouchScene(new HighscoresTouchHandler(this, GameState.getScreenWidth(),
				GameState.getScreenHeight()));
	}

	final void resetPositions() {
		// Pages before currentIndex get -width and pages after get +width, each with a(true). The
		// current page is left untouched.
		int i = 0;
		for (SceneBase page : entries) {
			if (i < currentIndex) {
				page.a(true);
				page.b(-GameState.getScreenWidth());
			} else if (i > currentIndex) {
				page.a(true);
				page.b(GameState.getScreenWidth());
			}
			i++;
		}
	}

	/**
	 * Select the entry at the given index.
	 *
	 * @param i the entry index.
	 */
	public void selectEntry(int i) {
		// Every page gets a(false), then only page i gets a(true) and 0. The indicator jumps
		// straight to width / count x i with no modifier.
		currentIndex = i;
		for (SceneBase page : entries) {
			page.a(false);
		}
		entries.get(i).a(true);
		entries.get(i).b(0);
		indicator.b(GameState.getScreenWidth() / entries.size() * i);
		indicator.a(entries.get(i).getHeader().k());
	}

	/**
	 * @param root the root scene.
	 */
	public void registerTouchAreas(RootScene root) {
		// The touch scene is registered first, then every touch area each page reports, in page
		// order.
		root.attachAll((org.andengine.c.c.d) this.getTouchScene());

		for (SceneBase page : entries) {
			org.andengine.c.c.d[] touchAreas = page.getTouchAreas();

			for (org.andengine.c.c.d touchArea : touchAreas) {
				root.attachAll(touchArea);
			}
		}
	}

	/**
	 * @return the current selected index.
	 */
	public int getSelectedIndex() {
		return currentIndex;
	}

	/**
	 * Create the pages and the indicator and select the first page.
	 */
	public void createEntries() {
		createScoresPage();
		createStatsPage();
		createGooglePlayPage();
		indicator = createIndicator();
		getTouchScene().b(indicator);
		selectEntry(0);
	}

	public void updateScores() {
		scoresPage.updateScores();
	}

	public void clearScores() {
		scoresPage.clearScores();
	}

	public void updateStats() {
		statsPage.positionValues();
	}

	/**
	 * Show the login dialog unless it is already shown.
	 */
	public void showLoginDialog() {
		// The flag is cleared again by whichever dialog button is pressed. Until then, repeated
		// calls neither stack dialogs nor touch the pause.
		if (!dialogShown) {
			dialogShown = true;
			GameState.setPaused(true);
			activity.runOnUiThread(new ShowLoginDialog(this));
		}
	}
	
	public void deselectOthers() {
		// Pages other than currentIndex get a(false); the current page is left as it is.
		int i = 0;
		for (SceneBase page : entries){
			if (i != currentIndex){
				page.a(false);
			}
			i++;
		}
	}

}
