/*
 * Holds eight integer identifiers as public static fields that are not final, so any code can
 * reassign them.
 */
package de.qualavan.android.engine;

public final class AnimIds {
	public static int ANIM_01 = 2130968576;
	public static int ANIM_02 = 2130968577;
	public static int ANIM_03 = 2130968581;
	public static int ANIM_04 = 2130968583;
	public static int ANIM_05 = 2130968582;
	public static int ANIM_06 = 2130968578;
	public static int ANIM_07 = 2130968579;
	public static int ANIM_08 = 2130968580;
}
