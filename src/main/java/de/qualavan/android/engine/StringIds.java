/*
 * Holds two consecutive integer identifiers as public static fields that are not final.
 */
package de.qualavan.android.engine;

public final class StringIds {
	public static int STRING_01 = 2131034112;
	public static int STRING_02 = 2131034113;
}
