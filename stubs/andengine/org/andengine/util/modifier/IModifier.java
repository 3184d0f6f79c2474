/* Stand-in for AndEngine (not served by any registry): a change applied to an item over time. */
package org.andengine.util.modifier;

public interface IModifier<T> {
    /**
     * Advances the modifier by up to pSecondsElapsed and returns the seconds it used; a modifier
     * that ends within the step uses less.
     */
    float onUpdate(float pSecondsElapsed, T pItem);

    boolean isFinished();

    void addModifierListener(IModifierListener<T> pModifierListener);

    /**
     * Told when the modifier first updates and when it ends. Listeners may change the entity
     * tree, for example detach the item or attach new entities.
     */
    interface IModifierListener<T> {
        void onModifierStarted(IModifier<T> pModifier, T pItem);

        void onModifierFinished(IModifier<T> pModifier, T pItem);
    }
}
