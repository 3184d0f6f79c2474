/* Stand-in for AndEngine (not served by any registry): a scene's plain background colour. */
package org.andengine.entity.scene.background;

import org.andengine.util.adt.color.Color;

public class Background {
    private final Color color;

    public Background(final Color pColor) {
        this.color = pColor;
    }

    public Color getColor() {
        return this.color;
    }
}
