/*
 * Names the background and weather-icon kinds that a header background sprite can be built from.
 */
package de.qualavan.android.apps.fashion.stylewetter.scene;

public enum BackgroundType {
	SW_BACKGROUND, BLUE_BACKGROUND, DARK_BACKGROUND, GREY_BACKGROUND, Moon, Sun, Clouds, CloudsRainy;
	public static BackgroundType fromName(final String name) {
		// Needs the exact constant spelling and case; any other name throws
		// IllegalArgumentException.
		return Enum.valueOf(BackgroundType.class, name);
	}

	public static BackgroundType[] getAll() {
		// Each caller gets its own array, so writing into it does not affect other callers.
		return BackgroundType.values().clone();
	}
}
