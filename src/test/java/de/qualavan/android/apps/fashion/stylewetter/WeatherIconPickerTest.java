/*
 * Checks how WeatherIconPicker maps a temperature and a condition to outfit images and an
 * accessory icon. Images come from five-degree bands whose lower bound is inclusive, with separate
 * dry and wet sets, while the accessory is picked at random from a set chosen by the condition.
 */
package de.qualavan.android.apps.fashion.stylewetter;

import static de.qualavan.android.apps.fashion.stylewetter.R.drawable.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import de.qualavan.android.apps.fashion.stylewetter.WeatherData.Condition;

import java.util.Arrays;

import org.junit.Test;

public class WeatherIconPickerTest {

    /**
     * Only temperature and condition are set; every other field keeps its default.
     */
    private static WeatherData weather(final int temperature, final Condition condition) {
        final WeatherData data = new WeatherData();
        data.setTemperature(temperature);
        data.setCondition(condition);
        return data;
    }

    private static int[] images(final int temperature, final Condition condition) {
        return WeatherIconPicker.getInstance().pickImages(weather(temperature, condition));
    }

    @Test
    public void picksOutfitsByTemperatureBandAndWetness() {
        // SUNNY, MOON, DRY and UNKNOWN all select the dry set here; only RAINY selects the wet
        // one.
        assertArrayEquals(new int[] { style_minus5_0_dry1, style_minus5_0_dry2 }, images(-1, Condition.DRY));
        assertArrayEquals(new int[] { style0_5_dry1, style0_5_dry2 }, images(4, Condition.SUNNY));
        assertArrayEquals(new int[] { style5_10_dry1, style5_10_dry2 }, images(5, Condition.MOON));
        assertArrayEquals(new int[] { style10_15_dry1, style10_15_dry2 }, images(10, Condition.DRY));
        assertArrayEquals(new int[] { style15_20_dry1, style15_20_dry2, style15_20_dry3, style15_20_dry5 }, images(15, Condition.DRY));
        assertArrayEquals(new int[] { style20_25_dry1, style20_25_dry2, style20_25_dry3 }, images(20, Condition.UNKNOWN));

        assertArrayEquals(new int[] { style_minus5_0_wet1, style_minus5_0_wet2 }, images(-1, Condition.RAINY));
        assertArrayEquals(new int[] { style0_5_wet1, style0_5_wet2 }, images(0, Condition.RAINY));
        assertArrayEquals(new int[] { style5_10_wet1, style5_10_wet2 }, images(9, Condition.RAINY));
        assertArrayEquals(new int[] { style10_15_wet1, style10_15_wet2 }, images(14, Condition.RAINY));
        assertArrayEquals(new int[] { style15_20_wet1, style15_20_wet2, style15_20_wet3, style15_20_wet4,
                style15_20_wet5, style15_20_wet6 }, images(19, Condition.RAINY));
        // 30 lies above the top band yet maps to the 20 to 25 set, so higher temperatures fall
        // into the top band.
        assertArrayEquals(new int[] { style20_25_wet1 }, images(30, Condition.RAINY));
    }

    @Test
    public void picksTheAccessoryByCondition() {
        final WeatherIconPicker picker = WeatherIconPicker.getInstance();
        // The pick is random, so it is repeated ten times to see every result stay in the allowed
        // set; the MOON check treats acc1 to acc8 as a consecutive id range.
        for (int i = 0; i < 10; i++) {
            assertTrue(Arrays.asList(acc_wet_1, acc_wet_2).contains(picker.pickIcon(weather(10, Condition.RAINY))));
            assertTrue(Arrays.asList(acc_sunny_1, acc_sunny_2).contains(picker.pickIcon(weather(10, Condition.SUNNY))));
            final int other = picker.pickIcon(weather(10, Condition.MOON));
            assertTrue(other >= acc1 && other <= acc8);
        }
    }
}
