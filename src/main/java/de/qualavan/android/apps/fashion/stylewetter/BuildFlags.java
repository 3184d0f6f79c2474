package de.qualavan.android.apps.fashion.stylewetter;

/**
 * Compile time build flags constants utility class.
 */
public final class BuildFlags {
	
	public static final boolean DEBUG = false;
}
