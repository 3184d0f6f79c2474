/* Stand-in for AndEngine (not served by any registry): makes texture regions from image assets, sized by the decoded image. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.ITextureRegion;

public final class BitmapTextureAtlasTextureRegionFactory {
    private static String assetBasePath = "";

    private BitmapTextureAtlasTextureRegionFactory() {
    }

    /**
     * Prefix for the asset names given to createFromAsset, for example "gfx/".
     */
    public static void setAssetBasePath(final String pAssetBasePath) {
        assetBasePath = pAssetBasePath;
    }

    /**
     * Decodes assetBasePath + pAssetPath from the context's assets. Throws IllegalArgumentException
     * if the asset is missing or is not an image.
     */
    public static ITextureRegion createFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath) {
        final String path = assetBasePath + pAssetPath;
        final Bitmap bitmap;
        try (InputStream in = pContext.getAssets().open(path)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (final IOException e) {
            throw new IllegalArgumentException("Failed loading asset: " + path, e);
        }
        if (bitmap == null) {
            throw new IllegalArgumentException("Not an image: " + path);
        }
        final ITextureRegion region = new AssetTextureRegion(pBuildableBitmapTextureAtlas, bitmap.getWidth(), bitmap.getHeight());
        bitmap.recycle();
        return region;
    }

    private static final class AssetTextureRegion implements ITextureRegion {
        private final ITexture texture;
        private final float width;
        private final float height;

        AssetTextureRegion(final ITexture pTexture, final float pWidth, final float pHeight) {
            this.texture = pTexture;
            this.width = pWidth;
            this.height = pHeight;
        }

        @Override
        public ITexture getTexture() {
            return this.texture;
        }

        @Override
        public float getWidth() {
            return this.width;
        }

        @Override
        public float getHeight() {
            return this.height;
        }
    }
}
