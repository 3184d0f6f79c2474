/* Stand-in for AndEngine (not served by any registry): an immutable RGB colour for entities and backgrounds. */
package org.andengine.util.adt.color;

/**
 * Red, green and blue from 0 to 1. The hash code is the colour packed as an opaque ARGB int, like
 * android.graphics.Color, because the project passes Color.WHITE.hashCode() as a font colour.
 */
public class Color {
    public static final Color WHITE = new Color(1, 1, 1);

    private final float red;
    private final float green;
    private final float blue;

    public Color(final float pRed, final float pGreen, final float pBlue) {
        this.red = pRed;
        this.green = pGreen;
        this.blue = pBlue;
    }

    @Override
    public boolean equals(final Object pOther) {
        if (this == pOther) {
            return true;
        }
        if (!(pOther instanceof Color)) {
            return false;
        }
        final Color other = (Color) pOther;
        return Float.compare(this.red, other.red) == 0
                && Float.compare(this.green, other.green) == 0
                && Float.compare(this.blue, other.blue) == 0;
    }

    @Override
    public int hashCode() {
        return 0xFF000000 | (toByte(this.red) << 16) | (toByte(this.green) << 8) | toByte(this.blue);
    }

    private static int toByte(final float pValue) {
        return Math.round(Math.max(0, Math.min(1, pValue)) * 255);
    }
}
