/*
 * Fifteen non-final int constants that cover each value from MISC_ID_01's up to MISC_ID_10's
 * exactly once, though the names do not follow value order.
 */
package de.qualavan.android.ads;

public final class MiscIds {
    public static int MISC_ID_01 = 2131099648;
    /**
     * The value right after MISC_ID_01's belongs to MISC_ID_07, not to this one.
     */
    public static int MISC_ID_02 = 2131099660;
    public static int MISC_ID_03 = 2131099661;
    public static int MISC_ID_04 = 2131099657;
    public static int MISC_ID_05 = 2131099651;
    public static int MISC_ID_06 = 2131099652;
    public static int MISC_ID_07 = 2131099649;
    public static int MISC_ID_08 = 2131099650;
    public static int MISC_ID_09 = 2131099658;
    public static int MISC_ID_10 = 2131099662;
    public static int MISC_ID_11 = 2131099659;
    public static int MISC_ID_12 = 2131099655;
    public static int MISC_ID_13 = 2131099656;
    public static int MISC_ID_14 = 2131099653;
    public static int MISC_ID_15 = 2131099654;
}
