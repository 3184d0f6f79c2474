/* Stand-in for AndEngine (not served by any registry): a texture whose loaded state is tracked; nothing is uploaded. */
package org.andengine.opengl.texture;

public interface ITexture {
    void load();

    void unload();

    /**
     * True between load and unload.
     */
    boolean isLoadedToHardware();
}
