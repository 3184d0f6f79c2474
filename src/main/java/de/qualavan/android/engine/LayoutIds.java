/*
 * Holds four integer identifiers with consecutive values as public static fields that are not
 * final.
 */
package de.qualavan.android.engine;

/**
 * Constants used for layout identification.
 */
public final class LayoutIds {
	public static int LAYOUT_01 = 2130903040;
	public static int LAYOUT_02 = 2130903041;
	public static int LAYOUT_03 = 2130903042;
	public static int LAYOUT_04 = 2130903043;
}
