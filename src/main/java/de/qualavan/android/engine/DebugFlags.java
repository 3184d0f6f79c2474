package de.qualavan.android.engine;

/**
 * Compile time debug flag.
 */
public final class DebugFlags {
	/**
	 * Compile-time constant, so code guarded by it is dropped when it is false.
	 */
	public static final boolean DEBUG = false;
}
