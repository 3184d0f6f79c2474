/*
 * Adds a lifecycle to an AndEngine Scene. load runs onLoad once and leaves updates ignored, show
 * resumes updates, hide pauses them, and unload runs onUnload once per load. SceneManager calls
 * these in the order load, show, hide, unload.
 */
package de.qualavan.android.engine;

import org.andengine.entity.scene.Scene;

public abstract class BaseScene extends Scene {

	public final float duration;
	public float elapsed = 0.0f;

	public final boolean timed;
	public boolean loaded = false;

	public BaseScene() {
		this(0);
	}

	public BaseScene(float duration) {
		this.duration = duration;
		// The no-argument constructor passes 0, so only a positive duration makes a scene timed.
		this.timed = this.duration > 0;
	}

	public void load() {
		if (!loaded) {
			onLoad();

			loaded = true;
			setIgnoreUpdate(true);
		}
	}

	public void unload() {
		if (loaded) {
			loaded = false;

			onUnload();
		}
	}

	public void show() {
		setIgnoreUpdate(false);

		onShow();
	}

	public void hide() {
		setIgnoreUpdate(true);

		onHide();
	}

	public abstract void initialize();

	public abstract Scene createScene();

	public abstract void onLoad();

	public abstract void onShow();

	public abstract void onHide();

	public abstract void onUnload();
}
