/* Stand-in for AndEngine (not served by any registry): waits, changing nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends DurationEntityModifier {
    public DelayModifier(final float pDuration) {
        super(pDuration);
    }

    @Override
    protected void onSecondsElapsed(final float pSecondsElapsed, final float pDuration, final IEntity pItem) {
    }
}
