/*
 * Exercises what the main activity shows on resume: the GPS prompt when no location provider is
 * on, the rating prompt when the stored trigger is high enough, and the social page button. Each
 * test sets the provider state and the shared preferences before launching, finds the dialogs by
 * their fragment tags, clicks their buttons, and then checks what was written under the rating
 * keys and which intent was started. Preferences persist within a test, so a later resume sees
 * what earlier clicks wrote.
 */
package de.qualavan.android.apps.fashion.stylewetter;

import static de.qualavan.android.ads.AppConstants.RATING_KEY;
import static de.qualavan.android.ads.AppConstants.RATING_TRIGGER_COUNT_KEY;
import static de.qualavan.android.ads.AppConstants.RATING_TRIGGER_KEY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.StateListDrawable;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import de.qualavan.android.ads.AppConstants;
import de.qualavan.android.apps.fashion.stylewetter.activities.MainActivity;
import de.qualavan.android.apps.fashion.stylewetter.scene.Launch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * All three handles come from the same test application, so changes made through them are seen
     * by the activity.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    private final SharedPreferences prefs = app.getSharedPreferences(AppConstants.PREFS_NAME, Context.MODE_PRIVATE);
    private ActivityController<MainActivity> controller;

    @After
    public void pause() {
        // A test that fails before launching leaves controller null.
        if (controller != null) {
            controller.pause();
        }
    }

    /**
     * The network provider is always switched off, so the flag alone decides whether any location
     * provider is on.
     */
    private void gps(final boolean on) {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    }

    /**
     * Idling the main looper runs the posted start-up work; a pager wider than zero shows that
     * layout has happened before any dialog is looked up.
     */
    private MainActivity launch() throws Exception {
        controller = Launch.mainActivity();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().findViewById(R.id.horizontalpager).getWidth() > 0);
        return controller.get();
    }

    private void resumeAgain() {
        // A pause followed by a resume is what gives the activity another chance to show its
        // prompts.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives null once the fragment is gone, which is how the tests tell a closed dialog from an
     * open one.
     */
    private Dialog dialog(final String tag) {
        final DialogFragment fragment = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag(tag);
        return fragment == null ? null : fragment.getDialog();
    }

    /**
     * Idling after the click lets the dismissal run; every button checked here must close its
     * dialog.
     */
    private static void click(final Dialog dialog, final int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    private static String text(final Dialog dialog, final int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void gpsDialogClosesAsDeclineOrOpensSettingsAndStartsUpdatesOnReturn() throws Exception {
        gps(false);
        // With GPS off and a trigger of 5, declining the GPS dialog is booked like a declined
        // rating: the flag becomes false, the decline count 1 and the trigger 0.
        prefs.edit().putInt(RATING_TRIGGER_KEY, 5).commit();
        final MainActivity activity = launch();

        Dialog gps = dialog("GpsDialog");
        assertTrue(gps.isShowing());
        assertEquals(activity.getString(R.string.gpsdialog), text(gps, R.id.gps_text));
        assertEquals(activity.getString(R.string.gpsdialog_ok), text(gps, R.id.gps_button_right));
        assertEquals(activity.getString(R.string.gpsdialog_close), text(gps, R.id.gps_button_left));
        // Both buttons get state-list backgrounds, so their look depends on state such as pressed.
        assertTrue(gps.findViewById(R.id.gps_button_right).getBackground() instanceof StateListDrawable
                && gps.findViewById(R.id.gps_button_left).getBackground() instanceof StateListDrawable);

        click(gps, R.id.gps_button_left);
        assertNull(dialog("GpsDialog"));
        assertFalse(prefs.getBoolean(RATING_KEY, true));
        assertEquals(1, prefs.getInt(RATING_TRIGGER_COUNT_KEY, 0));
        assertEquals(0, prefs.getInt(RATING_TRIGGER_KEY, -1));

        // Declining does not end the GPS prompt: while GPS is still off it shows again on the next
        // resume.
        resumeAgain();
        gps = dialog("GpsDialog");
        assertTrue(gps.isShowing());
        click(gps, R.id.gps_button_right);
        assertNull(dialog("GpsDialog"));
        final IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        // Settings are opened for a result with REQUEST_GPS_SETTINGS, and no location updates are
        // requested until the user returns.
        assertEquals(MainActivity.REQUEST_GPS_SETTINGS, settings.requestCode);
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());

        // GPS is switched on before the result arrives, and even a canceled result must make the
        // activity register itself for GPS updates without prompting again.
        gps(true);
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).contains(activity));
        assertNull(dialog("GpsDialog"));
    }

    @Test
    public void rateOpensTheStorePageAndEndsThePrompts() throws Exception {
        gps(true);
        // A trigger of 10 with GPS on makes the rating dialog appear at launch.
        prefs.edit().putInt(RATING_TRIGGER_KEY, 10).commit();
        final MainActivity activity = launch();

        final Dialog rating = dialog("RatingDialog");
        assertTrue(rating.isShowing());
        assertEquals(activity.getString(R.string.rating_dialog), text(rating, R.id.rating_text));
        // Rating opens the store page for the app's own package and stores the rating flag as
        // true, after which the prompt no longer returns.
        click(rating, R.id.rating_button_right);
        final Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=de.qualavan.android.apps.fashion.stylewetter", store.getDataString());
        assertTrue(prefs.getBoolean(RATING_KEY, false));

        resumeAgain();
        assertNull(dialog("RatingDialog"));
    }

    @Test
    public void rateWithNoStoreAppClosesThePrompt() throws Exception {
        gps(true);
        prefs.edit().putInt(RATING_TRIGGER_KEY, 10).commit();
        launch();
        // With activity checking on, nothing resolves the store intent, yet the click must still
        // close the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(dialog("RatingDialog"), R.id.rating_button_right);
        assertNull(dialog("RatingDialog"));
    }

    @Test
    public void laterResetsTheTriggerAndTheThirdDeclineEndsThePrompts() throws Exception {
        gps(true);
        launch();
        // Without a stored trigger no rating dialog appears at launch.
        assertNull(dialog("RatingDialog"));
        // Each round re-arms the trigger and declines once; the count must equal the round number
        // and the trigger must be back at 0, so an immediate resume shows nothing.
        for (int decline = 1; decline <= 3; decline++) {
            prefs.edit().putInt(RATING_TRIGGER_KEY, 10).commit();
            resumeAgain();
            click(dialog("RatingDialog"), R.id.rating_button_left);
            assertNull(dialog("RatingDialog"));
            assertFalse(prefs.getBoolean(RATING_KEY, true));
            assertEquals(decline, prefs.getInt(RATING_TRIGGER_COUNT_KEY, 0));
            assertEquals(0, prefs.getInt(RATING_TRIGGER_KEY, -1));
            resumeAgain();
            assertNull(dialog("RatingDialog"));
        }
        // After three declines even a re-armed trigger no longer brings the dialog back.
        prefs.edit().putInt(RATING_TRIGGER_KEY, 10).commit();
        resumeAgain();
        assertNull(dialog("RatingDialog"));
    }

    @Test
    public void facebookOpensTheAppWhenInstalledElseTheWebPage() throws Exception {
        gps(true);
        final MainActivity activity = launch();

        // With no app for the page installed, the button opens the web address.
        activity.findViewById(R.id.facebook).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://www.facebook.com/pages/examplepage/123456789012345", page.getDataString());

        // Registering the page app's package makes it count as installed, so the next click uses
        // the app's own scheme and sets FLAG_ACTIVITY_NEW_TASK.
        final PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.applicationInfo = new ApplicationInfo();
        facebook.applicationInfo.packageName = facebook.packageName;
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        activity.findViewById(R.id.facebook).performClick();
        page = shadowOf(activity).getNextStartedActivity();
        assertEquals("fb://page/123456789012345", page.getDataString());
        assertTrue((page.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
