/* Stand-in for AndEngine (not served by any registry): quartic ease in and out. */
package org.andengine.util.modifier.ease;

public class EaseQuartInOut implements IEaseFunction {
    private static final EaseQuartInOut INSTANCE = new EaseQuartInOut();

    private EaseQuartInOut() {
    }

    public static EaseQuartInOut getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        final float percentage = pSecondsElapsed / pDuration;
        if (percentage < 0.5f) {
            final float p = percentage * 2;
            return 0.5f * p * p * p * p;
        }
        final float p = percentage * 2 - 2;
        return 1 - 0.5f * p * p * p * p;
    }
}
