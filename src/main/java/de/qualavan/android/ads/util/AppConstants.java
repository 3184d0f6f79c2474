package de.qualavan.android.ads.util;

/**
 * General constants for the app.
 */
public final class AppConstants {
    /**
     * A compile-time constant, so every class reading it must be recompiled after a change.
     */
    public static final boolean DEBUG = false;
}
