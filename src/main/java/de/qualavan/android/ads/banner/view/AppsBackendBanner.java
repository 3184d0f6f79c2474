/*
 * Supplies an in-house banner fetched from a backend. loadBanner stores the activity and display
 * metrics, creates an image view with the shared banner id, and starts a FetchBannerTask with the
 * app's package name and version "1". That task calls parseEntries on the JSON reply and then
 * createBanner on the chosen entry. createBanner loads the image into the same view and attaches a
 * BannerClickListener. loadBanner must run first, because createBanner relies on the view, the
 * AQuery instance and the metrics it sets.
 */
package de.qualavan.android.ads.banner.view;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.androidquery.AQuery;

import de.qualavan.android.ads.CommonUtils;
import de.qualavan.android.ads.banner.AdListener2;
import de.qualavan.android.ads.banner.AdManager;
import de.qualavan.android.ads.banner.model.AdBannerEntry;
import de.qualavan.android.ads.banner.model.AdBannerRequest;
import de.qualavan.android.ads.util.display.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppsBackendBanner extends BannerProvider {
    private static final String TAG = "AppsBackendImpl";

    /**
     * FetchBannerTask posts to this address exactly as written, appending no path or query.
     */
    private static final String BASE_URL = "https://ads-backend.example/appsbackend/adbanner/others/";

    private ImageView imageView;
    /**
     * Package-private so BannerClickListener can start the store activity through it.
     */
    Context context;
    private DisplayMetrics metrics;
    private AQuery query;

    /**
     * Constructor.
     *
     * @param listeners list of callbacks which is notified about some events
     */
    public AppsBackendBanner(final List<AdListener2> listeners) {
        super();
        this.listeners = listeners;
    }

    @Override
    public void loadBanner(final Activity activity) {
        context = activity;

        metrics = activity.getResources().getDisplayMetrics();

        imageView = new ImageView(activity);
        // fixed view id of the banner
        imageView.setId(AdManager.AD_VIEW_ID);

        // The AQuery instance is bound to the image view so that createBanner can load images into
        // it later.
        query = new AQuery(activity, imageView);

        // build request
        AdBannerRequest request = new AdBannerRequest();
        request.setPackageName(CommonUtils.getAppPackageName(activity));
        // Sent in the JSON body under the key "version".
        request.setAdVersion("1");

        // The request runs on a background thread, and its result comes back through parseEntries
        // and createBanner.
        new FetchBannerTask(this, BASE_URL, request).execute();
    }

    /**
     * Reuses the single view made in loadBanner, so a second call replaces its image and click
     * listener rather than creating another view.
     */
    ImageView createBanner(AdBannerEntry entry) {

        AQuery aq = query.id(imageView);
        // Loads the image asynchronously with AQuery's memory and file caches both enabled.
        aq.image(entry.getBannerUrl(), true, true);
        imageView.setMinimumWidth(DrawableUtils.dipToPx(320, metrics));
        imageView.setMinimumHeight(DrawableUtils.dipToPx(50, metrics));
        imageView.setOnClickListener(new BannerClickListener(this, entry));
        return imageView;
    }

    List<AdBannerEntry> parseEntries(JSONObject result) throws JSONException {
        // The list ends up empty only if "entries" is an empty array; FetchBannerTask's get(0)
        // then throws and no banner is shown.
        List<AdBannerEntry> entries = new ArrayList<AdBannerEntry>(0);

        String adVersion = (String) result.get("adVersion");
        // get throws JSONException when "entries" is missing. An array of two objects yields two
        // entries, while a single object yields one.
        if (result.get("entries") instanceof JSONArray) {
            JSONArray json = result.getJSONArray("entries");
            for (int i = 0; i < json.length(); i++) {
                JSONObject jsonEntry = (JSONObject) json.get(i);
                AdBannerEntry entry = new AdBannerEntry();
                // A missing key throws JSONException and a non-string value throws
                // ClassCastException; FetchBannerTask catches and logs both.
                entry.setBannerUrl((String) jsonEntry.get("bannerUrl"));
                entry.setMarketUrl((String) jsonEntry.get("marketUrl"));
                entries.add(entry);
            }
        } else {
            JSONObject jsonEntry = result.getJSONObject("entries");
            AdBannerEntry entry = new AdBannerEntry();
            entry.setBannerUrl((String) jsonEntry.get("bannerUrl"));
            entry.setMarketUrl((String) jsonEntry.get("marketUrl"));
            entries.add(entry);
        }
        return entries;
    }
}
