/* Stand-in for AndEngine (not served by any registry): elastic ease out that overshoots and settles at 1. */
package org.andengine.util.modifier.ease;

public class EaseElasticOut implements IEaseFunction {
    private static final EaseElasticOut INSTANCE = new EaseElasticOut();

    private EaseElasticOut() {
    }

    public static EaseElasticOut getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        // Times outside 0 to duration give 0 or 1 here; AndEngine checks only exact equality.
        if (pSecondsElapsed <= 0) {
            return 0;
        }
        if (pSecondsElapsed >= pDuration) {
            return 1;
        }
        final float percentage = pSecondsElapsed / pDuration;
        final float period = pDuration * 0.3f;
        final float shift = period / 4;
        return 1 + (float) (Math.pow(2, -10 * percentage)
                * Math.sin((pSecondsElapsed - shift) * 2 * Math.PI / period));
    }
}
