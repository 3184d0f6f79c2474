/* Stand-in for AndEngine (not served by any registry): moves one entity value from a start to an end value. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * The value is pFromValue + (pToValue - pFromValue) * ease; without an ease function progress is
 * linear.
 */
abstract class SingleValueSpanEntityModifier extends DurationEntityModifier {
    private final float fromValue;
    private final float toValue;
    private final IEaseFunction easeFunction;

    SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue, final IEaseFunction pEaseFunction) {
        super(pDuration);
        this.fromValue = pFromValue;
        this.toValue = pToValue;
        this.easeFunction = pEaseFunction;
    }

    @Override
    protected void onSecondsElapsed(final float pSecondsElapsed, final float pDuration, final IEntity pItem) {
        final float percentage;
        if (pSecondsElapsed >= pDuration) {
            percentage = 1;
        } else if (this.easeFunction == null) {
            percentage = pSecondsElapsed / pDuration;
        } else {
            percentage = this.easeFunction.getPercentage(pSecondsElapsed, pDuration);
        }
        onSetValue(pItem, this.fromValue + (this.toValue - this.fromValue) * percentage);
    }

    protected abstract void onSetValue(IEntity pItem, float pValue);
}
