/*
 * Switches the engine to a new BaseScene. The engine receives the scene first, then the old scene
 * is hidden and unloaded, and the new one is loaded, shown and stored as currentScene. setEngine
 * must be called before showScene.
 */
package de.qualavan.android.engine;

import android.util.Log;

import org.andengine.engine.Engine;

public class SceneManager {

	private static final SceneManager INSTANCE = new SceneManager();
	public static final String TAG="SceneManager";

	private Engine engine;

	public BaseScene currentScene;
	private BaseScene nextScene;

	private SceneManager() {
		
	}

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public void showScene(BaseScene scene) {
		if (this.engine == null)
		{
			Log.w(TAG, "null, you must call setup before!");
		}

		nextScene = scene;
		engine.setScene(nextScene);

		if(currentScene != null) {
			currentScene.hide();
			currentScene.unload();
		}

		nextScene.load();
		nextScene.show();
		
		currentScene = nextScene;
	}

	public void setEngine(Engine engine) {
		this.engine = engine;
	}
}
