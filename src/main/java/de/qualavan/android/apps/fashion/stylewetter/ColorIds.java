package de.qualavan.android.apps.fashion.stylewetter;

/**
 * Suffixes do not follow value order: COLOR_4 is 0x...02 while COLOR_2 is 0x...03, and COLOR_14 is
 * 0x...06. Never derive a value from its name. The 15 values run contiguously from 0x00 to 0x0e.
 */
public final class ColorIds {

    public static final int COLOR_0 = 0x7f060000;
    public static final int COLOR_11 = 0x7f06000c;
    public static final int COLOR_12 = 0x7f06000d;
    public static final int COLOR_8 = 0x7f060009;
    public static final int COLOR_2 = 0x7f060003;
    public static final int COLOR_3 = 0x7f060004;
    public static final int COLOR_1 = 0x7f060001;
    public static final int COLOR_4 = 0x7f060002;
    public static final int COLOR_9 = 0x7f06000a;
    public static final int COLOR_13 = 0x7f06000e;
    public static final int COLOR_10 = 0x7f06000b;
    public static final int COLOR_7 = 0x7f060007;
    public static final int COLOR_6 = 0x7f060008;
    public static final int COLOR_5 = 0x7f060005;
    public static final int COLOR_14 = 0x7f060006;
}
