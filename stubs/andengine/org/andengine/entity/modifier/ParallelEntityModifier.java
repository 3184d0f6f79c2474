/* Stand-in for AndEngine (not served by any registry): runs modifiers side by side. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Every unfinished part gets the same seconds each update; finishes when all parts have.
 */
public class ParallelEntityModifier extends EntityModifier {
    private final IEntityModifier[] entityModifiers;

    public ParallelEntityModifier(final IEntityModifier... pEntityModifiers) {
        this.entityModifiers = pEntityModifiers.clone();
    }

    @Override
    protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
        float secondsUsed = 0;
        for (final IEntityModifier modifier : this.entityModifiers) {
            if (!modifier.isFinished()) {
                secondsUsed = Math.max(secondsUsed, modifier.onUpdate(pSecondsElapsed, pItem));
            }
        }
        return secondsUsed;
    }

    @Override
    protected boolean isDone() {
        for (final IEntityModifier modifier : this.entityModifiers) {
            if (!modifier.isFinished()) {
                return false;
            }
        }
        return true;
    }
}
