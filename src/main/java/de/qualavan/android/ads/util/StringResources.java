/*
 * Two non-final int constants whose values are consecutive in name order.
 */
package de.qualavan.android.ads.util;

public final class StringResources {
    public static int STRING_01 = 0x7f050000;
    public static int STRING_02 = 0x7f050001;
}
