/*
 * Draws a weather-condition icon sprite with dithering active only for its own draw. preDraw turns
 * dither on before the parent's setup, and postDraw turns it off afterwards so other entities are
 * unaffected.
 */
package de.qualavan.android.apps.fashion.stylewetter.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class WeatherIconSprite extends Sprite {
	final HeaderScene scene;

	WeatherIconSprite(HeaderScene scene, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.scene = scene;
	}

	@Override
	protected void postDraw(GLState pGLState, Camera pCamera) {
		pGLState.disableDither();
		super.postDraw(pGLState, pCamera);
	}

	@Override
	protected void preDraw(GLState pGLState, Camera pCamera) {
		// The enable must stay matched by the disable in postDraw. Otherwise every entity drawn
		// after the icon would render with dithering.
		pGLState.enableDither();
		super.preDraw(pGLState, pCamera);
	}
}
