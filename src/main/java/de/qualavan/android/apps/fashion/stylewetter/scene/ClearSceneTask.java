/*
 * Empties the header scene of children, entity modifiers, touch areas and update handlers.
 * HeaderScene.onUnload posts it to the engine's update thread.
 */
package de.qualavan.android.apps.fashion.stylewetter.scene;

class ClearSceneTask implements Runnable {
	final HeaderScene scene;

	ClearSceneTask(HeaderScene scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
		scene.detachChildren();
		scene.clearEntityModifiers();
		scene.clearTouchAreas();
		scene.clearUpdateHandlers();
	}
}
