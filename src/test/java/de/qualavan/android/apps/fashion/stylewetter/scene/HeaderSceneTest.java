/*
 * Robolectric tests that launch MainActivity through Launch.mainActivity and check what the
 * HeaderScene singleton and the views below it show. The first test stores weather before launch
 * and checks the header texts, the background sprite tagged 1000, the condition sprite tagged
 * 1001, the first pager image and the styled accessory. The second test feeds new weather to the
 * running activity, lets the main looper run, and expects new texts, replaced sprites and white
 * text. Each test pauses its activity afterwards but never destroys it.
 */
package de.qualavan.android.apps.fashion.stylewetter.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.LayerDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import de.qualavan.android.apps.fashion.stylewetter.R;
import de.qualavan.android.apps.fashion.stylewetter.WeatherData;
import de.qualavan.android.apps.fashion.stylewetter.WeatherData.Condition;
import de.qualavan.android.apps.fashion.stylewetter.WeatherIconPicker;
import de.qualavan.android.apps.fashion.stylewetter.WeatherStorage;
import de.qualavan.android.apps.fashion.stylewetter.activities.MainActivity;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.adt.color.Color;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HeaderSceneTest {

    private ActivityController<MainActivity> controller;

    /** A weather answer; WeatherUpdateTest uses it too. */
    public static WeatherData weather(final int temperature, final String district, final String city, final Condition condition) {
        // Sets only the four fields the header reads: three texts plus the condition that picks
        // the icon texture.
        final WeatherData data = new WeatherData();
        data.setTemperature(temperature);
        data.setDistrict(district);
        data.setCity(city);
        data.setCondition(condition);
        return data;
    }

    /**
     * Joins the three texts with "|" so one assertEquals checks them all; for example, weather(8,
     * "Altona", "Hamburg", …) must read "8°C|Altona|Hamburg".
     */
    private static String texts(final HeaderScene header) {
        return header.temperatureText.getText() + "|" + header.districtText.getText() + "|" + header.cityText.getText();
    }

    @After
    public void pause() {
        // The activity is paused, not destroyed, because its onDestroy exits the process; the null
        // check covers a test that failed before launch.
        if (controller != null) {
            controller.pause();
        }
    }

    @Test
    public void startShowsTheStoredWeather() throws Exception {
        // Saved before launch so that the activity's setup reads this weather, not a default.
        WeatherStorage.saveWeatherData(RuntimeEnvironment.getApplication(), weather(8, "Altona", "Hamburg", Condition.RAINY));
        controller = Launch.mainActivity();

        final HeaderScene header = HeaderScene.getInstance();
        assertEquals("8°C|Altona|Hamburg", texts(header));
        final ResourceManager resources = ResourceManager.getInstance();
        assertSame(resources.getBackgroundTexture(BackgroundType.SW_BACKGROUND),
                ((Sprite) header.getChildByTag(1000)).getTextureRegion());
        assertSame(resources.getConditionTexture(Condition.RAINY), ((Sprite) header.getChildByTag(1001)).getTextureRegion());

        // below the header: the first outfit for that weather and the stored accessory, styled
        final MainActivity activity = controller.get();
        final ViewGroup pager = (ViewGroup) activity.findViewById(R.id.horizontalpager);
        // The expected image comes from the same picker applied to the reloaded stored weather, so
        // the test follows the picker's choice for RAINY instead of fixing a resource id.
        assertEquals(WeatherIconPicker.getInstance().pickImages(WeatherStorage.loadWeatherData(activity))[0],
                shadowOf(((ImageView) pager.getChildAt(0)).getDrawable()).getCreatedFromResId());
        final ImageView accessory = (ImageView) activity.findViewById(R.id.accessoire);
        assertEquals(R.drawable.acc5, shadowOf(accessory.getDrawable()).getCreatedFromResId());
        // The styled accessory carries a layered background, not a plain one.
        assertTrue(accessory.getBackground() instanceof LayerDrawable);
    }

    @Test
    public void updateAnimatesToTheNewWeather() throws Exception {
        controller = Launch.mainActivity();
        final HeaderScene header = HeaderScene.getInstance();
        // Captured before the update so assertNotSame can show the sprites were replaced, not just
        // given new textures.
        final IEntity oldBackground = header.getChildByTag(1000);
        final IEntity oldIcon = header.getChildByTag(1001);

        controller.get().onWeatherDataReceived(weather(22, "Charlottenburg-Wilmersdorf", "Berlin", Condition.SUNNY));
        // Runs the main looper, where engine steps are posted, for 3.5 s so the transition can
        // finish before the checks.
        Launch.run(3500);

        assertEquals("22°C|Charlottenburg-Wilmersdorf|Berlin", texts(header));
        assertNotNull(header.getChildByTag(1000));
        assertNotSame(oldBackground, header.getChildByTag(1000));
        assertNotNull(header.getChildByTag(1001));
        assertNotSame(oldIcon, header.getChildByTag(1001));
        assertEquals(Color.WHITE, header.temperatureText.getColor());
        assertEquals(Color.WHITE, header.districtText.getColor());
        assertEquals(Color.WHITE, header.cityText.getColor());
    }
}
