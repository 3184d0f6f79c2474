/* Stand-in for AndEngine (not served by any registry): the options an engine is created with; the stand-in reads none of them. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
    private final boolean fullscreen;
    private final ScreenOrientation screenOrientation;
    private final RatioResolutionPolicy resolutionPolicy;
    private final Camera camera;

    public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final RatioResolutionPolicy pResolutionPolicy,
            final Camera pCamera) {
        this.fullscreen = pFullscreen;
        this.screenOrientation = pScreenOrientation;
        this.resolutionPolicy = pResolutionPolicy;
        this.camera = pCamera;
    }
}
