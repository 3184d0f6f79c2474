/*
 * Eight int constants with distinct values that are not in name order; for example, ARRAY_03 is
 * 0x7f040005 while ARRAY_06 is 0x7f040002.
 */
package de.qualavan.android.ads.util;

public final class ArrayResources {
    public static int ARRAY_01 = 0x7f040000;
    public static int ARRAY_02 = 0x7f040001;
    public static int ARRAY_03 = 0x7f040005;
    public static int ARRAY_04 = 0x7f040007;
    public static int ARRAY_05 = 0x7f040006;
    public static int ARRAY_06 = 0x7f040002;
    public static int ARRAY_07 = 0x7f040003;
    public static int ARRAY_08 = 0x7f040004;
}
