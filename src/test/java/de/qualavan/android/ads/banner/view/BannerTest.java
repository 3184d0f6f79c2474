/*
 * Drives the banner code under Robolectric: the main activity is launched against the stub
 * servers, and the tests poll the ad container for the child with id 99910 to see which banner is
 * showing, an ImageView for the in-house banner or an AdView for the ad network. A shared listener
 * turns every ad callback into a string in events, so each test can compare the exact callback
 * sequence. Lower-level tests call AdMobBanner, AppsBackendBanner and FetchBannerTask directly to
 * check the callbacks, the JSON parsing and the handling of HTTP answers.
 */
package de.qualavan.android.ads.banner.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import backend.StubServers;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import de.qualavan.android.ads.CommonUtils;
import de.qualavan.android.ads.banner.AdListener2;
import de.qualavan.android.ads.banner.AdNetwork;
import de.qualavan.android.ads.banner.model.AdBannerEntry;
import de.qualavan.android.ads.banner.model.AdBannerRequest;
import de.qualavan.android.apps.fashion.stylewetter.R;
import de.qualavan.android.apps.fashion.stylewetter.activities.MainActivity;
import de.qualavan.android.apps.fashion.stylewetter.scene.Launch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    /**
     * Prefix shared by the three store links the in-house click may open; which of them is picked
     * is not fixed, so the first test accepts any of them.
     */
    private static final String MARKET = "market://details?id=com.example.";

    /** What the listeners were told, in order. */
    private final List<String> events = new ArrayList<>();
    /**
     * Registered with the ad manager or handed to banner constructors; each callback appends a
     * label, and loaded labels also carry the network.
     */
    private final AdListener2 listener = new AdListener2() {
        @Override
        public void onAdLoaded(final View view, final AdNetwork network) {
            events.add("loaded " + network);
        }

        @Override
        public void onAdDismissed() {
            events.add("dismissed");
        }

        @Override
        public void onAdFailed() {
            events.add("failed");
        }
    };

    /**
     * The stub servers must be running before the activity starts so the banner requests get
     * answers; log output goes to standard output.
     */
    @Before
    public void setUp() {
        ShadowLog.stream = System.out;
        StubServers.start();
    }

    /**
     * Looks up the banner by the fixed id 99910 inside the container and gives null when no banner
     * is attached, as after a pause.
     */
    private static View banner(final MainActivity activity) {
        return ((ViewGroup) activity.findViewById(R.id.AdContainer)).findViewById(99910);
    }

    @Test
    public void resumeShowsInHouseThenAdMobBannerAndInHouseClickOpensMarket() throws Exception {
        final ActivityController<MainActivity> controller = Launch.mainActivity();
        final MainActivity activity = controller.get();
        // Waits up to 8000 ms for the in-house banner; the listener is added only afterwards, so
        // this first load leaves events empty.
        assertTrue(Launch.runUntil(() -> banner(activity) instanceof ImageView, 8000));

        CommonUtils.getAdManager().addListener(listener);
        // A click on the in-house banner must start a view intent for one of the store links and
        // be reported to listeners as a dismiss.
        banner(activity).performClick();
        final Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(Arrays.asList(MARKET + "games.skyjump", MARKET + "tools.torch",
                MARKET + "fashion.outfitplanner").contains(intent.getDataString()));
        assertEquals(Arrays.asList("dismissed"), events);
        // with no store app on the device the click opens nothing, and the app carries on
        shadowOf(activity.getApplication()).checkActivities(true);
        banner(activity).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The rotation then switches to the ad view, and the container must hold exactly one
        // child, so the old banner is replaced rather than stacked.
        assertTrue(Launch.runUntil(() -> banner(activity) instanceof AdView, 8000));
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.AdContainer)).getChildCount());
        controller.pause();
    }

    @Test
    public void adMobClickLeavesOnlyInHouseBannerOnNextResumeAndPauseRemovesBanner() throws Exception {
        final ActivityController<MainActivity> controller = Launch.mainActivity();
        final MainActivity activity = controller.get();
        assertTrue(Launch.runUntil(() -> banner(activity) instanceof AdView, 8000));

        // Clicking the ad view counts as a click on the network ad; after the next resume only the
        // in-house banner should come back.
        banner(activity).performClick();
        controller.pause();
        assertNull(banner(activity));

        controller.resume();
        assertTrue(Launch.runUntil(() -> banner(activity) instanceof ImageView, 8000));
        // Runs 5000 ms more to show that the in-house banner stays instead of rotating back to the
        // ad view.
        Launch.run(5000);
        assertTrue(banner(activity) instanceof ImageView);
        controller.pause();
    }

    @Test
    public void adMobReportsAClickAsDismissedAndALoadFailureAsFailed() {
        // Built with the listener passed in directly; setupActivity gives a bare activity to host
        // the ad view.
        final AdMobBanner banner = new AdMobBanner("YOUR_AD_ID", Arrays.asList(listener));
        banner.loadBanner(Robolectric.setupActivity(Activity.class));
        banner.adView.performClick();
        // The failure callback is called by hand with a no-fill code, because no real ad network
        // answers under test.
        banner.onFailedToReceiveAd(banner.adView, AdRequest.ErrorCode.NO_FILL);
        assertEquals(Arrays.asList("dismissed", "failed"), events);
    }

    @Test
    public void parsesEntriesAsArrayOrSingleObject() throws Exception {
        // Parsing needs no listeners, so the list is empty.
        final AppsBackendBanner banner = new AppsBackendBanner(new ArrayList<>());
        final String a = "{\"bannerUrl\":\"b1\",\"marketUrl\":\"m1\"}";
        final String b = "{\"bannerUrl\":\"b2\",\"marketUrl\":\"m2\"}";
        // entries may be a JSON array, kept in order, or a single object, which yields a one-item
        // list; the list comparison goes through AdBannerEntry's equals.
        assertEquals(Arrays.asList(entry("b1", "m1"), entry("b2", "m2")), banner.parseEntries(
                new JSONObject("{\"adVersion\":\"1\",\"entries\":[" + a + "," + b + "]}")));
        assertEquals(Arrays.asList(entry("b2", "m2")), banner.parseEntries(
                new JSONObject("{\"adVersion\":\"1\",\"entries\":" + b + "}")));
    }

    /**
     * Builds the expected entry through its setters, from the same two fields the JSON carries.
     */
    private static AdBannerEntry entry(final String bannerUrl, final String marketUrl) {
        final AdBannerEntry entry = new AdBannerEntry();
        entry.setBannerUrl(bannerUrl);
        entry.setMarketUrl(marketUrl);
        return entry;
    }

    @Test
    public void fetchGivesNullForNon200AndEmptyEntriesNotifyNoListener() throws Exception {
        final AppsBackendBanner banner = new AppsBackendBanner(Arrays.asList(listener));
        final AdBannerRequest request = new AdBannerRequest();
        request.setPackageName("de.qualavan.android.apps.fashion.stylewetter");
        final String url = "https://ads-backend.example/appsbackend/adbanner/others/";
        // The stub server answers the base URL, so fetchJson returns JSON; the missing path gets a
        // non-200 answer and must give null.
        assertNotNull(new FetchBannerTask(banner, url, request).fetchJson());
        final FetchBannerTask missing = new FetchBannerTask(banner, url + "missing", request);
        assertNull(missing.fetchJson());

        // An answer whose entries array is empty must show nothing and fire no callback, not even
        // a failure.
        missing.showBanner(new JSONObject("{\"adVersion\":\"1\",\"entries\":[]}"));
        assertTrue(events.isEmpty());
    }
}
