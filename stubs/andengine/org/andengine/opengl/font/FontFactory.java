/* Stand-in for AndEngine (not served by any registry): creates fonts; the managers and the font texture size are not used. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;

public final class FontFactory {
    private FontFactory() {
    }

    public static Font create(final FontManager pFontManager, final TextureManager pTextureManager, final int pTextureWidth, final int pTextureHeight,
            final Typeface pTypeface, final float pSize, final int pColor) {
        return new Font(pTypeface, pSize, pColor);
    }
}
