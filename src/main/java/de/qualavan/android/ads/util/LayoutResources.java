/*
 * Four int constants with consecutive values in name order, 0x7f030000 through 0x7f030003.
 */
package de.qualavan.android.ads.util;

public final class LayoutResources {
    public static int LAYOUT_01 = 0x7f030000;
    public static int LAYOUT_02 = 0x7f030001;
    public static int LAYOUT_03 = 0x7f030002;
    public static int LAYOUT_04 = 0x7f030003;
}
