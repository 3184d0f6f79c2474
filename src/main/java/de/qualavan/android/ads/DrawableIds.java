/*
 * Forty-five int constants, ICON_01 to ICON_45, whose values rise by exactly one from each name to
 * the next.
 */
package de.qualavan.android.ads;

/**
 * Final, so it cannot be subclassed, but it has only static fields and gets the default
 * constructor, so it can still be instantiated.
 */
public final class DrawableIds {
    /**
     * Public static but not final, so these are not compile-time constants: readers get the
     * current value at run time, and any code may reassign it.
     */
    public static int ICON_01 = 2130837504;
    public static int ICON_02 = 2130837505;
    public static int ICON_03 = 2130837506;
    public static int ICON_04 = 2130837507;
    public static int ICON_05 = 2130837508;
    public static int ICON_06 = 2130837509;
    public static int ICON_07 = 2130837510;
    public static int ICON_08 = 2130837511;
    public static int ICON_09 = 2130837512;
    public static int ICON_10 = 2130837513;
    public static int ICON_11 = 2130837514;
    public static int ICON_12 = 2130837515;
    public static int ICON_13 = 2130837516;
    public static int ICON_14 = 2130837517;
    public static int ICON_15 = 2130837518;
    public static int ICON_16 = 2130837519;
    public static int ICON_17 = 2130837520;
    public static int ICON_18 = 2130837521;
    public static int ICON_19 = 2130837522;
    public static int ICON_20 = 2130837523;
    public static int ICON_21 = 2130837524;
    public static int ICON_22 = 2130837525;
    public static int ICON_23 = 2130837526;
    public static int ICON_24 = 2130837527;
    public static int ICON_25 = 2130837528;
    public static int ICON_26 = 2130837529;
    public static int ICON_27 = 2130837530;
    public static int ICON_28 = 2130837531;
    public static int ICON_29 = 2130837532;
    public static int ICON_30 = 2130837533;
    public static int ICON_31 = 2130837534;
    public static int ICON_32 = 2130837535;
    public static int ICON_33 = 2130837536;
    public static int ICON_34 = 2130837537;
    public static int ICON_35 = 2130837538;
    public static int ICON_36 = 2130837539;
    public static int ICON_37 = 2130837540;
    public static int ICON_38 = 2130837541;
    public static int ICON_39 = 2130837542;
    public static int ICON_40 = 2130837543;
    public static int ICON_41 = 2130837544;
    public static int ICON_42 = 2130837545;
    public static int ICON_43 = 2130837546;
    public static int ICON_44 = 2130837547;
    /**
     * Changing a single value here breaks the step of one between neighbours that holds across all
     * forty-five entries.
     */
    public static int ICON_45 = 2130837548;
}
