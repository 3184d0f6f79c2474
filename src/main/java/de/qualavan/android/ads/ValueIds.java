/*
 * Eight non-final int constants cover a run of eight consecutive values once each; declaration
 * order matches value order only for the first two.
 */
package de.qualavan.android.ads;

public final class ValueIds {
    public static int ADMOB_KEY = 2130968576;
    public static int MADVERTISE_KEY = 2130968577;
    public static int BUZZCITY_KEY = 2130968581;
    public static int MOJIVA_KEY = 2130968583;
    public static int SPONSORMOB_KEY = 2130968582;
    public static int VALID_DEVICE_LIST = 2130968578;
    public static int INHOUSE_KEY = 2130968579;
    public static int NETWORK_LIST = 2130968580;
}
