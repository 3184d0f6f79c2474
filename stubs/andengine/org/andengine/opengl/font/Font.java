/* Stand-in for AndEngine (not served by any registry): a typeface, size and colour that measures text with a Paint. */
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean loaded;

    Font(final Typeface pTypeface, final float pSize, final int pColor) {
        this.paint.setTypeface(pTypeface);
        this.paint.setTextSize(pSize);
        this.paint.setColor(pColor);
    }

    /**
     * Nothing is drawn, so no glyphs need preparing.
     */
    public void prepareLetters(final char... pCharacters) {
    }

    public void load() {
        this.loaded = true;
    }

    public void unload() {
        this.loaded = false;
    }

    public float measureText(final CharSequence pText) {
        return this.paint.measureText(pText.toString());
    }

    /**
     * Ascent plus descent, or the text size if the font metrics are empty.
     */
    public float getLineHeight() {
        final Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();
        final float lineHeight = fontMetrics.descent - fontMetrics.ascent;
        return lineHeight > 0 ? lineHeight : this.paint.getTextSize();
    }
}
