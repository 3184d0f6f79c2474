/* Stand-in for AndEngine (not served by any registry): texture filtering options; nothing is filtered. */
package org.andengine.opengl.texture;

public final class TextureOptions {
    public static final TextureOptions BILINEAR = new TextureOptions();

    private TextureOptions() {
    }
}
