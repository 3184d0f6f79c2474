/* Stand-in for AndEngine (not served by any registry): the root entity the engine updates. */
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;

public class Scene extends Entity {
    private Background background;
    private boolean ignoreUpdate;

    public Background getBackground() {
        return this.background;
    }

    public void setBackground(final Background pBackground) {
        this.background = pBackground;
    }

    public boolean isIgnoreUpdate() {
        return this.ignoreUpdate;
    }

    /**
     * While true, onUpdate does nothing: modifiers and children stand still.
     */
    public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
        this.ignoreUpdate = pIgnoreUpdate;
    }

    /**
     * No touch areas are ever registered in the stand-in, so there is nothing to clear.
     */
    public void clearTouchAreas() {
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        if (!this.ignoreUpdate) {
            super.onUpdate(pSecondsElapsed);
        }
    }
}
