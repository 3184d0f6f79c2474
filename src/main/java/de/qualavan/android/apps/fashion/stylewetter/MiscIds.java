package de.qualavan.android.apps.fashion.stylewetter;

/**
 * These are compile-time constants, so callers inline them. A changed value needs every user
 * recompiled.
 */
public final class MiscIds {

    public static final int MISC_ID_0 = 0x7f050000;
    public static final int MISC_ID_1 = 0x7f050001;
}
