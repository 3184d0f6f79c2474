/*
 * Drives HorizontalPager with synthetic touch events on a launched main activity and checks where
 * it settles. drag sends a down, evenly spaced moves and an up, advancing the main looper's clock
 * between them so the pager sees real speeds, and then steps the scroller frame by frame.
 * assertPage checks that the pager, its scroll offset and the page indicator agree, and that only
 * the current page and its neighbours hold images.
 */
package de.qualavan.android.apps.fashion.stylewetter.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import de.qualavan.android.apps.fashion.stylewetter.HorizontalPager;
import de.qualavan.android.apps.fashion.stylewetter.PageIndicator;
import de.qualavan.android.apps.fashion.stylewetter.WeatherData;
import de.qualavan.android.apps.fashion.stylewetter.WeatherStorage;
import de.qualavan.android.apps.fashion.stylewetter.scene.Launch;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PagerTest {

    /**
     * Moves the main looper's clock forward, which also advances SystemClock.uptimeMillis used for
     * the event times.
     */
    private static void advance(final long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void touch(final HorizontalPager pager, final long downTime, final int action, final float x) {
        // All events of one gesture share downTime; y is the pager's vertical middle and the meta
        // state is 0.
        final MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, pager.getHeight() / 2f, 0);
        pager.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Drags the finger leftwards by the distance in equal steps, releases it and lets the scroll end. */
    private static void drag(final HorizontalPager pager, final int distance, final int steps, final long stepMillis) {
        // Starting at three quarters of the width leaves room inside the view to move left by up
        // to half the width.
        float x = pager.getWidth() * 0.75f;
        final long downTime = SystemClock.uptimeMillis();
        touch(pager, downTime, MotionEvent.ACTION_DOWN, x);
        for (int i = 0; i < steps; i++) {
            advance(stepMillis);
            x -= (float) distance / steps;
            touch(pager, downTime, MotionEvent.ACTION_MOVE, x);
        }
        touch(pager, downTime, MotionEvent.ACTION_UP, x);
        // 40 frames of 16 ms give the scroller about 640 ms to finish, with computeScroll called
        // by hand after each frame.
        for (int frame = 0; frame < 40; frame++) {
            advance(16);
            pager.computeScroll();
        }
    }

    private static void assertPage(final MainActivity activity, final int page) throws ReflectiveOperationException {
        final HorizontalPager pager = activity.pager;
        assertEquals(page, pager.getCurrentPage());
        // A settled pager has a scroll offset of exactly page times width.
        assertEquals(page * pager.getWidth(), pager.getScrollX());
        // The indicator keeps its page in a private field, read here by reflection.
        final Field indicatorPage = PageIndicator.class.getDeclaredField("currentPage");
        indicatorPage.setAccessible(true);
        assertEquals(page, indicatorPage.getInt(activity.pageIndicator));
        // Children exist up to one past the current page, capped by the page count: 2 on page 0, 3
        // on page 1, all 4 on page 2.
        assertEquals(Math.min(page + 2, activity.pageImages.length), pager.getChildCount());
        for (int i = 0; i < pager.getChildCount(); i++) {
            final ImageView image = (ImageView) pager.getChildAt(i);
            // Only pages within one of the current page hold a drawable, and each of them has its
            // index as id.
            final boolean inWindow = Math.abs(i - page) <= 1;
            assertEquals("page " + i, inWindow, image.getDrawable() != null);
            if (inWindow) {
                assertEquals(i, image.getId());
            }
        }
    }

    @Test
    public void dragsSnapBackOrMoveAPageAndFlingsMoveOne() throws Exception {
        final Context app = RuntimeEnvironment.getApplication();
        final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Storing 15 degrees and DRY before launch gives the pager four outfit pages, as the next
        // assertions check.
        final WeatherData weather = new WeatherData();
        weather.setTemperature(15);
        weather.setCondition(WeatherData.Condition.DRY);
        weather.setCity("Berlin");
        weather.setDistrict("Mitte");
        WeatherStorage.saveWeatherData(app, weather);

        final ActivityController<MainActivity> controller = Launch.mainActivity();
        shadowOf(Looper.getMainLooper()).idle();
        final MainActivity activity = controller.get();
        final HorizontalPager pager = activity.pager;
        final int width = pager.getWidth();
        // The pager needs a width from layout before pixel distances mean anything.
        assertTrue(width > 0);
        assertEquals(4, activity.pageImages.length);
        assertPage(activity, 0);

        // slow drags (a sixteenth of the width each 100 ms): an eighth snaps back, a half moves on
        drag(pager, width / 8, 2, 100);
        assertPage(activity, 0);
        drag(pager, width / 2, 8, 100);
        assertPage(activity, 1);
        // a fast eighth is a fling
        drag(pager, width / 8, 2, 10);
        assertPage(activity, 2);
        controller.pause();
    }
}
