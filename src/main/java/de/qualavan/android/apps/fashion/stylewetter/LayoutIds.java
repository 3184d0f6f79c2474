package de.qualavan.android.apps.fashion.stylewetter;

/**
 * Four consecutive constants. Each suffix equals the last digit of its value.
 */
public final class LayoutIds {

    public static final int LAYOUT_0 = 0x7f030000;
    public static final int LAYOUT_1 = 0x7f030001;
    public static final int LAYOUT_2 = 0x7f030002;
    public static final int LAYOUT_3 = 0x7f030003;
}
