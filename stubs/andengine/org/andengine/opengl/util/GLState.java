/* Stand-in for AndEngine (not served by any registry): GL state, here only the dither flag. */
package org.andengine.opengl.util;

public class GLState {
    private boolean ditherEnabled;

    public void enableDither() {
        this.ditherEnabled = true;
    }

    public void disableDither() {
        this.ditherEnabled = false;
    }
}
