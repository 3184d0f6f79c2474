/* Stand-in for AndEngine (not served by any registry): the engine's texture manager; textures track their own state, it only has to exist. */
package org.andengine.opengl.texture;

public class TextureManager {
}
