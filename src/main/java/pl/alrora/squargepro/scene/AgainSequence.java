package pl.alrora.squargepro.scene;

import org.andengine.c.c_2;

/***
 * Sequence running when pressing Again.
 *
 */
class AgainSequence extends org.andengine.c.a.q {
	final AgainButton owner;

	/***
	 * @param button the button that started the sequence.
	 * @param modifiers the modifiers to chain together.
	 */
	AgainSequence(AgainButton button, org.andengine.c.a.h... modifiers) {
		super(modifiers);
		this.owner = button;
	}

	/**
	 * Once the sequence completes, clears the scores page and then continues with the base
	 * behavior.
	 */
	protected void onComplete(c_2 caller) {
		owner.scene.sceneManager.getHighscoresScene().clearScores();
		super.c(caller);
	}

	/**
	 * Routes the base callback to onComplete.
	 */
	@Override
	protected void c(Object o) {
		onComplete((c_2) o);
	}
}
