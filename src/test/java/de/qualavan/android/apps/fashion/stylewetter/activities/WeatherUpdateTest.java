/*
 * Tests the path from a location fix to stored and displayed weather. A simulated GPS fix makes
 * the main activity send a weather request to the stub server; the answer is stored through
 * WeatherStorage and shown in the pager images, the page indicator, the accessory view and the
 * header scene. Other tests feed weather straight into onWeatherDataReceived, stop the stub server
 * to force failures, or bind a plain socket on port 80 to hold a request open while back is
 * pressed. The default time zone is shifted to choose the local hour and restored after each test.
 */
package de.qualavan.android.apps.fashion.stylewetter.activities;

import static de.qualavan.android.apps.fashion.stylewetter.scene.HeaderSceneTest.weather;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ImageView;

import backend.StubServers;

import de.qualavan.android.apps.fashion.stylewetter.PageIndicator;
import de.qualavan.android.apps.fashion.stylewetter.R;
import de.qualavan.android.apps.fashion.stylewetter.WeatherData;
import de.qualavan.android.apps.fashion.stylewetter.WeatherData.Condition;
import de.qualavan.android.apps.fashion.stylewetter.WeatherIconPicker;
import de.qualavan.android.apps.fashion.stylewetter.WeatherStorage;
import de.qualavan.android.apps.fashion.stylewetter.scene.BackgroundType;
import de.qualavan.android.apps.fashion.stylewetter.scene.HeaderScene;
import de.qualavan.android.apps.fashion.stylewetter.scene.Launch;
import de.qualavan.android.apps.fashion.stylewetter.scene.ResourceManager;
import de.qualavan.android.apps.fashion.stylewetter.task.WeatherRequestTask;
import de.qualavan.android.apps.fashion.stylewetter.task.WeatherTaskListener;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WeatherUpdateTest {

    /**
     * Taken when the test object is built, so restore can undo the zone changes localHour makes.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private Context app;
    private LocationManager locations;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private long fixMinutes;

    /**
     * The stub servers start once per class; tests that stop the weather server restart it in a
     * finally block.
     */
    @BeforeClass
    public static void servers() {
        StubServers.start();
    }

    @Before
    public void gps() {
        // GPS is enabled before each launch so the activity can receive the simulated fixes.
        app = RuntimeEnvironment.getApplication();
        locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void restore() {
        if (controller != null) {
            controller.pause();
        }
        TimeZone.setDefault(zone);
    }

    private void launch() throws Exception {
        controller = Launch.mainActivity();
        activity = controller.get();
    }

    /** Sets the default time zone so that the local time is now at about the given hour. */
    private static void localHour(final int hour) {
        // The offset is the wanted hour minus the UTC hour, folded into -12 to 11: at 03 UTC, hour
        // 12 gives +9 and hour 0 gives -3, formatted as GMT+09:00 and GMT-03:00.
        final int offset = Math.floorMod(hour - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }

    private void fix(final double latitude, final double longitude) {
        final Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The wall time is now, while the elapsed-realtime stamp is advanced on its own.
        location.setTime(System.currentTimeMillis());
        // The app asks for a fix at most every 30 minutes, and the location manager holds to it.
        location.setElapsedRealtimeNanos(TimeUnit.MINUTES.toNanos(fixMinutes += 31));
        shadowOf(locations).simulateLocation(location);
        // Idling hands the fix to the registered listener on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String describe(final WeatherData data) {
        // Joins temperature, district, city and condition with spaces, for example 22 Salamanca
        // Madrid SUNNY.
        return data.getTemperature() + " " + data.getDistrict() + " " + data.getCity() + " " + data.getCondition();
    }

    private WeatherData stored() {
        return WeatherStorage.loadWeatherData(activity);
    }

    /** What is stored and shown: the weather, the accessory, the pager's images and the header texts. */
    private String shown() {
        // Header children tagged 100, 101 and 102 are the three texts; any change to weather,
        // accessory, images or header yields a different string.
        final HeaderScene header = HeaderScene.getInstance();
        return describe(stored()) + " | " + WeatherStorage.loadAccessoireId(activity) + " | "
                + Arrays.toString(activity.pageImages) + " | " + ((Text) header.getChildByTag(100)).getText() + " "
                + ((Text) header.getChildByTag(101)).getText() + " " + ((Text) header.getChildByTag(102)).getText();
    }

    @Test
    public void aFixStoresAndShowsTheNearestStationsWeather() throws Exception {
        // Local noon keeps a sunny answer as SUNNY; at midnight the same condition is stored as
        // MOON, as aSunnyNightShowsTheMoon checks.
        localHour(12);
        launch();
        fix(40.42, -3.70);
        // The stored city stays at the fallback --- until an answer has been stored, so its change
        // marks the end of the request.
        assertTrue(Launch.runUntil(() -> !"---".equals(stored().getCity()), 10000));

        // The stub server answers these coordinates with 22 degrees and SUNNY in Salamanca,
        // Madrid.
        assertEquals("22 Salamanca Madrid SUNNY", describe(stored()));
        assertArrayEquals(WeatherIconPicker.getInstance().pickImages(stored()), activity.pageImages);
        // The indicator's page count is private, so reflection reads it to see that it follows the
        // new number of images.
        final Field pageCount = PageIndicator.class.getDeclaredField("pageCount");
        pageCount.setAccessible(true);
        assertEquals(activity.pageImages.length, pageCount.get(activity.pageIndicator));
        final ImageView page = (ImageView) activity.pager.getChildAt(0);
        assertEquals(0, page.getId());
        // The first page must show the first image resource, and the accessory view the stored
        // accessory, which for SUNNY is one of the two sunny icons.
        assertEquals(activity.pageImages[0], shadowOf(page.getDrawable()).getCreatedFromResId());
        final int accessory = WeatherStorage.loadAccessoireId(activity);
        assertTrue(Arrays.asList(R.drawable.acc_sunny_1, R.drawable.acc_sunny_2).contains(accessory));
        final ImageView accessoryView = (ImageView) activity.findViewById(R.id.accessoire);
        assertEquals(accessory, shadowOf(accessoryView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void noAnswerOrAnErrorAnswerChangesNothing() throws Exception {
        WeatherStorage.saveWeatherData(app, weather(8, "Altona", "Hamburg", Condition.RAINY));
        launch();
        final String before = shown();

        // With the weather server stopped the request fails, and stored and shown state must stay
        // exactly as before.
        StubServers.stopWeather();
        try {
            fix(52.52, 13.40);
            assertTrue(Launch.settle(10000));
        } finally {
            StubServers.startWeather();
        }
        assertEquals(before, shown());

        // Latitude 95 lies beyond 90, and the answer to this fix must also leave everything as it
        // was.
        fix(95, 13.40);
        assertTrue(Launch.settle(10000));
        assertEquals(before, shown());
    }

    @Test
    public void aFailedRequestIsReportedOnceOnTheMainThread() throws Exception {
        // Records the thread of every failure callback; exactly one entry, the main thread, is
        // expected.
        final List<Thread> failures = new ArrayList<>();
        StubServers.stopWeather();
        try {
            // Run with no activity and a location with default coordinates; only the failure path
            // is checked, so received data is ignored.
            new WeatherRequestTask(new WeatherTaskListener() {
                @Override
                public void onWeatherDataReceived(final WeatherData data) {
                }

                @Override
                public void onWeatherDataFailed() {
                    failures.add(Thread.currentThread());
                }
            }).execute(new Location(LocationManager.GPS_PROVIDER));
            // Waits up to 10000 ms for pending work to settle before the list is checked.
            assertTrue(Launch.settle(10000));
        } finally {
            StubServers.startWeather();
        }
        assertEquals(Arrays.asList(Looper.getMainLooper().getThread()), failures);
    }

    @Test
    public void aSunnyNightShowsTheMoon() throws Exception {
        // Local midnight makes a SUNNY report count as night.
        localHour(0);
        launch();
        // Feeding the data straight into the callback skips location and network; the run then
        // gives the header scene time to update.
        activity.onWeatherDataReceived(weather(-3, "Wilten", "Innsbruck", Condition.SUNNY));
        Launch.run(2000);

        assertEquals("-3 Wilten Innsbruck MOON", describe(stored()));
        final int accessory = WeatherStorage.loadAccessoireId(activity);
        // The moon condition takes its accessory from the general acc1 to acc8 range rather than
        // the sunny pair.
        assertTrue(accessory >= R.drawable.acc1 && accessory <= R.drawable.acc8);
        final HeaderScene header = HeaderScene.getInstance();
        final ResourceManager resources = ResourceManager.getInstance();
        // At night the background sprite, tag 1000, uses the dark texture and the condition
        // sprite, tag 1001, the moon texture, compared by identity with ResourceManager's regions.
        assertSame(resources.getBackgroundTexture(BackgroundType.DARK_BACKGROUND),
                ((Sprite) header.getChildByTag(1000)).getTextureRegion());
        assertSame(resources.getConditionTexture(Condition.MOON), ((Sprite) header.getChildByTag(1001)).getTextureRegion());
    }

    @Test
    public void aSecondUpdateWithinAMinuteIsIgnored() throws Exception {
        // Two updates in immediate succession: only the first is stored and shown, since the
        // second falls within a minute of it.
        launch();
        activity.onWeatherDataReceived(weather(8, "Altona", "Hamburg", Condition.RAINY));
        activity.onWeatherDataReceived(weather(22, "Salamanca", "Madrid", Condition.DRY));

        assertEquals("8 Altona Hamburg RAINY", describe(stored()));
        assertArrayEquals(WeatherIconPicker.getInstance().pickImages(stored()), activity.pageImages);
    }

    @Test
    public void storageFallsBackForMissingAndUnknownValues() {
        // With nothing stored, loading gives 0 degrees, --- for district and city, and DRY.
        assertEquals("0 --- --- DRY", describe(WeatherStorage.loadWeatherData(app)));
        // An unknown condition name written straight into the preference file must load as
        // UNKNOWN.
        app.getSharedPreferences("de.qualavan.android.libs.sharedpreferences", Context.MODE_PRIVATE).edit()
                .putString("condition", "FOGGY").commit();
        assertEquals(Condition.UNKNOWN, WeatherStorage.loadWeatherData(app).getCondition());
    }

    @Test
    public void backCancelsTheRunningRequest() throws Exception {
        launch();
        final String before = shown();
        StubServers.stopWeather();
        try (ServerSocket server = new ServerSocket()) {
            // Address reuse lets the port be bound right after the stub server has released it.
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress("127.0.0.1", 80));
            // accept gives up after 10 seconds instead of hanging when no request arrives.
            server.setSoTimeout(10000);
            fix(40.42, -3.70);
            try (Socket call = server.accept()) {
                // The reply has to echo the request's JSON-RPC id, so the id is read first; back
                // is pressed while the request is still waiting.
                final String id = requestId(call.getInputStream());
                activity.onBackPressed();
                // A valid sunny Madrid reply with the matching id is sent only after back, so an
                // unchanged display shows that the cancelled request's result was dropped.
                final byte[] body = ("{\"id\":" + id + ",\"result\":{\"mTemperature\":22,\"mCondition\":\"SUNNY\","
                        + "\"mDistrict\":\"Salamanca\",\"mCity\":\"Madrid\"}}").getBytes(StandardCharsets.UTF_8);
                final OutputStream out = call.getOutputStream();
                // Content-Length and Connection: close let the client read the whole body and see
                // the end of the reply.
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + body.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(body);
                out.flush();
                assertTrue(Launch.settle(10000));
            }
        } finally {
            StubServers.startWeather();
        }
        assertEquals(before, shown());
    }

    /** Reads one HTTP request with a JSON-RPC body and returns the request's id. */
    private static String requestId(final InputStream in) throws Exception {
        // Reads one byte at a time, each taken as a character, and rescans after every byte until
        // a digit-only id is found; end of stream before that fails the test.
        final StringBuilder request = new StringBuilder();
        final Pattern id = Pattern.compile("\"id\":(\\d+)");
        // The first match runs on an empty buffer and so always fails, which starts the read loop.
        Matcher matcher = id.matcher(request);
        while (!matcher.find()) {
            final int c = in.read();
            if (c < 0) {
                throw new AssertionError("no JSON-RPC id in " + request);
            }
            request.append((char) c);
            matcher = id.matcher(request);
        }
        return matcher.group(1);
    }
}
