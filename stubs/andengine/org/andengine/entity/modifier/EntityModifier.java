/* Stand-in for AndEngine (not served by any registry): listener bookkeeping shared by the entity modifiers. */
package org.andengine.entity.modifier;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;

/**
 * Tells the listeners onModifierStarted on the first update and onModifierFinished on the update
 * in which the modifier ends. Listeners are called from a copy of the list.
 */
abstract class EntityModifier implements IEntityModifier {
    private final List<IModifierListener<IEntity>> modifierListeners = new ArrayList<IModifierListener<IEntity>>();
    private boolean started;
    private boolean finished;

    @Override
    public void addModifierListener(final IModifierListener<IEntity> pModifierListener) {
        this.modifierListeners.add(pModifierListener);
    }

    @Override
    public boolean isFinished() {
        return this.finished;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        if (this.finished) {
            return 0;
        }
        if (!this.started) {
            this.started = true;
            for (final IModifierListener<IEntity> listener : new ArrayList<IModifierListener<IEntity>>(this.modifierListeners)) {
                listener.onModifierStarted(this, pItem);
            }
        }
        final float secondsUsed = onManagedUpdate(Math.max(0, pSecondsElapsed), pItem);
        if (isDone()) {
            this.finished = true;
            for (final IModifierListener<IEntity> listener : new ArrayList<IModifierListener<IEntity>>(this.modifierListeners)) {
                listener.onModifierFinished(this, pItem);
            }
        }
        return secondsUsed;
    }

    /**
     * Applies up to pSecondsElapsed to pItem and returns the seconds used.
     */
    protected abstract float onManagedUpdate(float pSecondsElapsed, IEntity pItem);

    protected abstract boolean isDone();
}
