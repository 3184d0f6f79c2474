/*
 * Two non-final int constants, with SECOND holding the value one above FIRST.
 */
package de.qualavan.android.ads;

public final class ViewIds {

    public static int FIRST = 2131034112;

    public static int SECOND = 2131034113;

}
