/* Stand-in for AndEngine (not served by any registry): scales an entity evenly in x and y. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends SingleValueSpanEntityModifier {
    public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
        super(pDuration, pFromScale, pToScale, null);
    }

    @Override
    protected void onSetValue(final IEntity pItem, final float pScale) {
        pItem.setScale(pScale);
    }
}
