/*
 * The start's launcher (not a test): Robolectric is the phone here, so this does the phone's part.
 * It starts the stub servers, launches MainActivity, prints the screen, feeds one location fix
 * (-Dlat, -Dlon), lets the engine and the request run, and prints the screen again.
 */
package de.qualavan.android.apps.fashion.stylewetter.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;

import backend.StubServers;

import de.qualavan.android.apps.fashion.stylewetter.R;
import de.qualavan.android.apps.fashion.stylewetter.WeatherStorage;
import de.qualavan.android.apps.fashion.stylewetter.scene.HeaderScene;
import de.qualavan.android.apps.fashion.stylewetter.scene.Launch;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServers.start();
        final Context context = org.robolectric.RuntimeEnvironment.getApplication();
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        final MainActivity activity = Launch.mainActivity().get();
        Launch.run(2000);
        print("Started", activity);

        final Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(Double.parseDouble(System.getProperty("lat", "52.52")));
        fix.setLongitude(Double.parseDouble(System.getProperty("lon", "13.40")));
        fix.setTime(System.currentTimeMillis());
        System.out.println("Location fix: " + fix.getLatitude() + ", " + fix.getLongitude());
        shadowOf(locationManager).simulateLocation(fix);
        Launch.run(6000);
        print("After the fix", activity);
    }

    private static void print(final String title, final MainActivity activity) {
        final HeaderScene header = HeaderScene.getInstance();
        System.out.println("== " + title);
        System.out.println("Header: temperature " + text(header, 100) + ", district " + text(header, 101)
                + ", city " + text(header, 102));
        System.out.println("Stored weather: " + WeatherStorage.loadWeatherData(activity));
        System.out.println("Pager: " + activity.pageImages.length + " pages, indicator page "
                + (activity.pager.getCurrentPage() + 1));
        System.out.println("Accessory: " + activity.getResources().getResourceEntryName(
                WeatherStorage.loadAccessoireId(activity)));
        final ViewGroup banners = (ViewGroup) activity.findViewById(R.id.AdContainer);
        for (int i = 0; i < banners.getChildCount(); i++) {
            System.out.println("Banner: " + banners.getChildAt(i).getClass().getSimpleName() + " id "
                    + banners.getChildAt(i).getId());
        }
    }

    private static String text(final HeaderScene header, final int tag) {
        return String.valueOf(((Text) header.getChildByTag(tag)).getText());
    }
}
