/*
 * Keeps one shared holder of the engine, camera, context and screen size, reached through
 * getInstance. setup must run before the getters are used; until then each getter logs a warning
 * and returns null or 0, while getCenterX and getCenterY return 0 silently.
 */
package de.qualavan.android.engine;

import android.content.Context;
import android.util.Log;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;

public class ResourceManager {
	/**
	 * Created when the class loads, so getInstance never returns null.
	 */
	private static final ResourceManager INSTANCE = new ResourceManager();

	private static final String TAG = "SampleResourceManager";

	private Engine engine;
	private float screenWidth;
	private float screenHeight;
	private float centerX;
	private float centerY;

	private Context context;
	private Camera camera;

	public static ResourceManager getInstance() {
		return INSTANCE;
	}

	public void setup(final Engine engine, final Camera camera, final Context context, float screenWidth, float screenHeight) {
		this.engine = engine;
		this.camera = camera;
		this.context = context;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;

		// The centre is derived once from the size passed in, so an 800x480 screen gives 400, 240.
		centerX = this.screenWidth / 2;
		centerY = this.screenHeight / 2;
	}

	public Engine getEngine() {
		if (this.engine == null) {
			Log.w(TAG, "null, you must call setup before!");
		}

		return engine;
	}

	public Context getContext() {
		if (this.context == null) {
			Log.w(TAG, "null, you must call setup before!");
		}

		return context;
	}

	public float getScreenWidth() {
		// An unset float field is 0, so 0 is taken to mean that setup has not run.
		if (this.screenWidth == 0) {
			Log.w(TAG, "null, you must call setup before!");
		}

		return this.screenWidth;
	}

	public float getScreenHeight() {
		if (this.screenHeight == 0) {
			Log.w(TAG, "null, you must call setup before!");
		}

		return this.screenHeight;
	}

	public Camera getCamera() {
		if (this.camera == null) {
			Log.w(TAG, "null, you must call setup before!");
		}

		return this.camera;
	}

	public float getCenterX() {
		return centerX;
	}

	public float getCenterY() {
		return centerY;
	}
}
