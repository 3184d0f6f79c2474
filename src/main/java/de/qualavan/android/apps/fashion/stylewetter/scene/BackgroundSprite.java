/*
 * Draws a textured sprite with GL dithering switched on only for its own draw. preDraw enables
 * dither before the parent's draw setup, and postDraw disables it afterwards, so entities drawn
 * later render without it.
 */
package de.qualavan.android.apps.fashion.stylewetter.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class BackgroundSprite extends Sprite {
	final HeaderScene scene;

	BackgroundSprite(HeaderScene scene, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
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
		// Enabled before super.preDraw so the state is in effect when this sprite's vertices are
		// drawn. It must stay paired with the disable in postDraw, or dithering would stay on for
		// every later draw.
		pGLState.enableDither();
		super.preDraw(pGLState, pCamera);
	}
}
