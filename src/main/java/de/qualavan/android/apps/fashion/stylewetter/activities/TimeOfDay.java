/*
 * Day or night flag; fromName needs an exact constant name, all returns a copy.
 */
package de.qualavan.android.apps.fashion.stylewetter.activities;

public enum TimeOfDay {

    Day, Night;

    public static TimeOfDay fromName(final String name) {
        return Enum.valueOf(TimeOfDay.class, name);
    }

    public static TimeOfDay[] all() {
        return values().clone();
    }

}
