package de.qualavan.android.ads.util;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
