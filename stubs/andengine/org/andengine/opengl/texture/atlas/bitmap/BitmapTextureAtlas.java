/* Stand-in for AndEngine (not served by any registry): a bitmap texture atlas that tracks whether it is loaded. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;

public class BitmapTextureAtlas implements ITexture {
    private boolean loaded;

    BitmapTextureAtlas() {
    }

    @Override
    public void load() {
        this.loaded = true;
    }

    @Override
    public void unload() {
        this.loaded = false;
    }

    @Override
    public boolean isLoadedToHardware() {
        return this.loaded;
    }
}
