/*
 * Holds 45 integer identifiers as public static fields whose values rise by one from DRAWABLE_01
 * to DRAWABLE_45. The fields are not final, so they are read at run time, cannot be used as switch
 * case labels, and can be reassigned by any code, which every later reader would then see.
 */
package de.qualavan.android.engine;

/**
 * No constructor is declared, so the class has the default public one even though it holds only
 * static fields.
 */
public final class DrawableIds {
	/**
	 * Each later field is this value plus its number minus one; for example, DRAWABLE_10 is this
	 * value plus 9.
	 */
	public static int DRAWABLE_01 = 2130837504;
	public static int DRAWABLE_02 = 2130837505;
	public static int DRAWABLE_03 = 2130837506;
	public static int DRAWABLE_04 = 2130837507;
	public static int DRAWABLE_05 = 2130837508;
	public static int DRAWABLE_06 = 2130837509;
	public static int DRAWABLE_07 = 2130837510;
	public static int DRAWABLE_08 = 2130837511;
	public static int DRAWABLE_09 = 2130837512;
	public static int DRAWABLE_10 = 2130837513;
	public static int DRAWABLE_11 = 2130837514;
	public static int DRAWABLE_12 = 2130837515;
	public static int DRAWABLE_13 = 2130837516;
	public static int DRAWABLE_14 = 2130837517;
	public static int DRAWABLE_15 = 2130837518;
	public static int DRAWABLE_16 = 2130837519;
	public static int DRAWABLE_17 = 2130837520;
	public static int DRAWABLE_18 = 2130837521;
	public static int DRAWABLE_19 = 2130837522;
	public static int DRAWABLE_20 = 2130837523;
	public static int DRAWABLE_21 = 2130837524;
	public static int DRAWABLE_22 = 2130837525;
	public static int DRAWABLE_23 = 2130837526;
	public static int DRAWABLE_24 = 2130837527;
	public static int DRAWABLE_25 = 2130837528;
	public static int DRAWABLE_26 = 2130837529;
	public static int DRAWABLE_27 = 2130837530;
	public static int DRAWABLE_28 = 2130837531;
	public static int DRAWABLE_29 = 2130837532;
	public static int DRAWABLE_30 = 2130837533;
	public static int DRAWABLE_31 = 2130837534;
	public static int DRAWABLE_32 = 2130837535;
	public static int DRAWABLE_33 = 2130837536;
	public static int DRAWABLE_34 = 2130837537;
	public static int DRAWABLE_35 = 2130837538;
	public static int DRAWABLE_36 = 2130837539;
	public static int DRAWABLE_37 = 2130837540;
	public static int DRAWABLE_38 = 2130837541;
	public static int DRAWABLE_39 = 2130837542;
	public static int DRAWABLE_40 = 2130837543;
	public static int DRAWABLE_41 = 2130837544;
	public static int DRAWABLE_42 = 2130837545;
	public static int DRAWABLE_43 = 2130837546;
	public static int DRAWABLE_44 = 2130837547;
	public static int DRAWABLE_45 = 2130837548;
}
