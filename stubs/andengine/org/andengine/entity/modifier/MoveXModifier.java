/* Stand-in for AndEngine (not served by any registry): moves an entity's x, keeping its y. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveXModifier extends SingleValueSpanEntityModifier {
    public MoveXModifier(final float pDuration, final float pFromX, final float pToX) {
        super(pDuration, pFromX, pToX, null);
    }

    public MoveXModifier(final float pDuration, final float pFromX, final float pToX, final IEaseFunction pEaseFunction) {
        super(pDuration, pFromX, pToX, pEaseFunction);
    }

    @Override
    protected void onSetValue(final IEntity pItem, final float pX) {
        pItem.setPosition(pX, pItem.getY());
    }
}
