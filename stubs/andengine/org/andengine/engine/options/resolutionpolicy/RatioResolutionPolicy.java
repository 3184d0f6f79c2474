/* Stand-in for AndEngine (not served by any registry): keeps the render surface at a width to height ratio; nothing is measured here. */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
    private final float ratio;

    public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
        this.ratio = pWidthRatio / pHeightRatio;
    }
}
