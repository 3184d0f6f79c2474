/*
 * Holds fifteen integer identifiers as public static fields that are not final. The values are
 * distinct and fill one unbroken range, but the names do not follow their order, so an id cannot
 * be computed from a name's number.
 */
package de.qualavan.android.engine;

/**
 * Constants used for view identification.
 */
public final class ViewIds {
	public static int VIEW_01 = 2131099648;
	public static int VIEW_02 = 2131099660;
	public static int VIEW_03 = 2131099661;
	public static int VIEW_04 = 2131099657;
	public static int VIEW_05 = 2131099651;
	public static int VIEW_06 = 2131099652;
	public static int VIEW_07 = 2131099649;
	public static int VIEW_08 = 2131099650;
	public static int VIEW_09 = 2131099658;
	public static int VIEW_10 = 2131099662;
	public static int VIEW_11 = 2131099659;
	public static int VIEW_12 = 2131099655;
	public static int VIEW_13 = 2131099656;
	public static int VIEW_14 = 2131099653;
	public static int VIEW_15 = 2131099654;
}
