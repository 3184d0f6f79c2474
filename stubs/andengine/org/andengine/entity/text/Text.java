/* Stand-in for AndEngine (not served by any registry): a string in a font, sized by the font's measure. */
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;

/**
 * Width and height follow the font's measure of the string and are recomputed by setText. A
 * string longer than the maximum character count is refused, as the engine's buffer has no room.
 */
public class Text extends Entity {
    private final Font font;
    private final int charactersMaximum;
    private CharSequence text;

    public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum,
            final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY);
        this.font = pFont;
        this.charactersMaximum = pCharactersMaximum;
        setText(pText);
    }

    public CharSequence getText() {
        return this.text;
    }

    public void setText(final CharSequence pText) {
        if (pText.length() > this.charactersMaximum) {
            throw new IllegalArgumentException("Text has room for " + this.charactersMaximum + " characters: " + pText);
        }
        this.text = pText;
        setWidth(this.font.measureText(pText));
        setHeight(this.font.getLineHeight());
    }

    /**
     * Alignment only matters when drawing, which the stand-in does not do.
     */
    public void setHorizontalAlign(final HorizontalAlign pHorizontalAlign) {
    }
}
