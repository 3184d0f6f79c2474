/* Stand-in for AndEngine (not served by any registry): maps elapsed time to a progress fraction. */
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
    /**
     * Progress from 0 at the start to 1 at pDuration; it may leave that range in between.
     */
    float getPercentage(float pSecondsElapsed, float pDuration);
}
