package de.qualavan.android.apps.fashion.stylewetter;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
