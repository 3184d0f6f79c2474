/*
 * Fifteen int constants whose values cover 0x7f060000 through 0x7f06000e with no repeats, assigned
 * out of name order.
 */
package de.qualavan.android.ads.util;

public final class IdResources {
    public static int VIEW_ID_01 = 0x7f060000;
    /**
     * VIEW_ID_02 is 0x7f06000c, while offsets 0x1 and 0x2 belong to VIEW_ID_07 and VIEW_ID_08.
     */
    public static int VIEW_ID_02 = 0x7f06000c;
    public static int VIEW_ID_03 = 0x7f06000d;
    public static int VIEW_ID_04 = 0x7f060009;
    public static int VIEW_ID_05 = 0x7f060003;
    public static int VIEW_ID_06 = 0x7f060004;
    public static int VIEW_ID_07 = 0x7f060001;
    public static int VIEW_ID_08 = 0x7f060002;
    public static int VIEW_ID_09 = 0x7f06000a;
    public static int VIEW_ID_10 = 0x7f06000e;
    public static int VIEW_ID_11 = 0x7f06000b;
    public static int VIEW_ID_12 = 0x7f060007;
    public static int VIEW_ID_13 = 0x7f060008;
    public static int VIEW_ID_14 = 0x7f060005;
    public static int VIEW_ID_15 = 0x7f060006;
}
