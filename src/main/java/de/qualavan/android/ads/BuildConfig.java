package de.qualavan.android.ads;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
