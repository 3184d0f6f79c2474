/* Stand-in for AndEngine (not served by any registry): an entity showing a texture region, sized by it. */
package org.andengine.entity.sprite;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
    private final ITextureRegion textureRegion;

    public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY);
        this.textureRegion = pTextureRegion;
        setWidth(pTextureRegion.getWidth());
        setHeight(pTextureRegion.getHeight());
    }

    public ITextureRegion getTextureRegion() {
        return this.textureRegion;
    }

    /**
     * Hook before drawing; nothing draws in the stand-in, so nothing calls it.
     */
    protected void preDraw(final GLState pGLState, final Camera pCamera) {
    }

    /**
     * Hook after drawing; nothing draws in the stand-in, so nothing calls it.
     */
    protected void postDraw(final GLState pGLState, final Camera pCamera) {
    }
}
