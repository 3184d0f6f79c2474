/* Stand-in for AndEngine (not served by any registry): a modifier that lasts a fixed number of seconds. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

abstract class DurationEntityModifier extends EntityModifier {
    private final float duration;
    private float secondsElapsed;

    DurationEntityModifier(final float pDuration) {
        this.duration = pDuration;
    }

    @Override
    protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
        final float secondsRemaining = this.duration - this.secondsElapsed;
        final float secondsUsed;
        if (pSecondsElapsed >= secondsRemaining) {
            secondsUsed = secondsRemaining;
            this.secondsElapsed = this.duration;
        } else {
            secondsUsed = pSecondsElapsed;
            this.secondsElapsed += pSecondsElapsed;
        }
        onSecondsElapsed(this.secondsElapsed, this.duration, pItem);
        return secondsUsed;
    }

    @Override
    protected boolean isDone() {
        return this.secondsElapsed >= this.duration;
    }

    /**
     * Called after each update with the total seconds elapsed so far.
     */
    protected abstract void onSecondsElapsed(float pSecondsElapsed, float pDuration, IEntity pItem);
}
