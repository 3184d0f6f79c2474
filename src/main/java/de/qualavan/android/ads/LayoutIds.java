/*
 * Four int constants with consecutive values, ADS_LAYOUT_01 to ADS_LAYOUT_04, reassignable since
 * they are not final.
 */
package de.qualavan.android.ads;

public final class LayoutIds {
    public static int ADS_LAYOUT_01 = 2130903040;
    public static int ADS_LAYOUT_02 = 2130903041;
    public static int ADS_LAYOUT_03 = 2130903042;
    public static int ADS_LAYOUT_04 = 2130903043;
}
