package de.qualavan.android.engine;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
