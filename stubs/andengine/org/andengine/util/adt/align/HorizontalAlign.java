/* Stand-in for AndEngine (not served by any registry): the horizontal alignment of a Text. */
package org.andengine.util.adt.align;

public enum HorizontalAlign {
    CENTER
}
