/*
 * Forty-five public static int fields whose values rise by one in name order, from 0x7f020000 to
 * 0x7f02002c. The fields are not final, so each use reads the current field value at run time
 * instead of a constant inlined at compile time.
 */
package de.qualavan.android.ads.util;

public final class DrawableResources {
    /**
     * Each value is 0x7f020000 plus the name's number minus one, so DRAWABLE_10 is 0x7f020000 + 9
     * = 0x7f020009.
     */
    public static int DRAWABLE_01 = 0x7f020000;
    public static int DRAWABLE_02 = 0x7f020001;
    public static int DRAWABLE_03 = 0x7f020002;
    public static int DRAWABLE_04 = 0x7f020003;
    public static int DRAWABLE_05 = 0x7f020004;
    public static int DRAWABLE_06 = 0x7f020005;
    public static int DRAWABLE_07 = 0x7f020006;
    public static int DRAWABLE_08 = 0x7f020007;
    public static int DRAWABLE_09 = 0x7f020008;
    public static int DRAWABLE_10 = 0x7f020009;
    /**
     * The hex digits continue past 9: DRAWABLE_11 is 0x7f02000a, an offset of 10 in decimal.
     */
    public static int DRAWABLE_11 = 0x7f02000a;
    public static int DRAWABLE_12 = 0x7f02000b;
    public static int DRAWABLE_13 = 0x7f02000c;
    public static int DRAWABLE_14 = 0x7f02000d;
    public static int DRAWABLE_15 = 0x7f02000e;
    /**
     * DRAWABLE_16 reaches 0x7f02000f, and DRAWABLE_17 carries over into 0x7f020010.
     */
    public static int DRAWABLE_16 = 0x7f02000f;
    public static int DRAWABLE_17 = 0x7f020010;
    public static int DRAWABLE_18 = 0x7f020011;
    public static int DRAWABLE_19 = 0x7f020012;
    public static int DRAWABLE_20 = 0x7f020013;
    public static int DRAWABLE_21 = 0x7f020014;
    public static int DRAWABLE_22 = 0x7f020015;
    public static int DRAWABLE_23 = 0x7f020016;
    public static int DRAWABLE_24 = 0x7f020017;
    public static int DRAWABLE_25 = 0x7f020018;
    public static int DRAWABLE_26 = 0x7f020019;
    public static int DRAWABLE_27 = 0x7f02001a;
    public static int DRAWABLE_28 = 0x7f02001b;
    public static int DRAWABLE_29 = 0x7f02001c;
    public static int DRAWABLE_30 = 0x7f02001d;
    public static int DRAWABLE_31 = 0x7f02001e;
    public static int DRAWABLE_32 = 0x7f02001f;
    public static int DRAWABLE_33 = 0x7f020020;
    public static int DRAWABLE_34 = 0x7f020021;
    public static int DRAWABLE_35 = 0x7f020022;
    public static int DRAWABLE_36 = 0x7f020023;
    public static int DRAWABLE_37 = 0x7f020024;
    public static int DRAWABLE_38 = 0x7f020025;
    public static int DRAWABLE_39 = 0x7f020026;
    public static int DRAWABLE_40 = 0x7f020027;
    public static int DRAWABLE_41 = 0x7f020028;
    public static int DRAWABLE_42 = 0x7f020029;
    public static int DRAWABLE_43 = 0x7f02002a;
    public static int DRAWABLE_44 = 0x7f02002b;
    /**
     * The last field, DRAWABLE_45, has offset 44, which is 0x2c.
     */
    public static int DRAWABLE_45 = 0x7f02002c;
}
