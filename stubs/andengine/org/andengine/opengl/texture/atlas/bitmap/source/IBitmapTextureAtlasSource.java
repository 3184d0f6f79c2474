/* Stand-in for AndEngine (not served by any registry): an image source of a bitmap atlas; here only a type argument of the atlas builder. */
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
}
