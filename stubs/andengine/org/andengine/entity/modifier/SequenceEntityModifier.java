/* Stand-in for AndEngine (not served by any registry): runs modifiers one after another. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Seconds left over when one part ends go on to the next part in the same update. Finishes when
 * the last part has.
 */
public class SequenceEntityModifier extends EntityModifier {
    private final IEntityModifier[] entityModifiers;
    private int currentIndex;

    public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
        this.entityModifiers = pEntityModifiers.clone();
    }

    @Override
    protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
        float secondsUsed = 0;
        while (this.currentIndex < this.entityModifiers.length) {
            final IEntityModifier current = this.entityModifiers[this.currentIndex];
            secondsUsed += current.onUpdate(Math.max(0, pSecondsElapsed - secondsUsed), pItem);
            if (!current.isFinished()) {
                break;
            }
            this.currentIndex++;
        }
        return Math.min(secondsUsed, pSecondsElapsed);
    }

    @Override
    protected boolean isDone() {
        return this.currentIndex >= this.entityModifiers.length;
    }
}
