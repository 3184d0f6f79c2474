package de.qualavan.android.ads.banner.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import de.qualavan.android.ads.AppConstants;
import de.qualavan.android.ads.banner.AdListener2;
import de.qualavan.android.ads.banner.AdManager;

import java.util.List;

/**
 * Banner source backed by an AdMob AdView. It receives the view's callbacks itself and forwards
 * them to listeners.
 */
public class AdMobBanner extends BannerProvider implements AdListener {
    private static final String TAG = "AdMobImpl";

    private SharedPreferences preferences;

    AdView adView;
    private String adUnitId;
    /**
     * When false, a received ad notifies no listener at all.
     */
    private boolean showOnReceive = true;

    /**
     * Constructor.
     *
     * @param listeners list of callbacks which is notified about some events
     * @param adUnitId  AdMob ad unit id of the banner
     */
    public AdMobBanner(final String adUnitId, final List<AdListener2> listeners) {
        super();
        this.adUnitId = adUnitId;
        this.listeners = listeners;
    }

    @Override
    public void loadBanner(final Activity activity) {
        // preferences is set only here, so onLeaveApplication depends on loadBanner having run
        // first.
        preferences = activity.getSharedPreferences(AppConstants.PREFS_NAME, Context.MODE_PRIVATE);

        // Create an ad
        final AdView adView = new AdView(activity, AdSize.BANNER, adUnitId);

        // Create an ad request.
        final AdRequest adRequest = new AdRequest();

        adView.setAdListener(this);

        // fixed view id of the banner
        adView.setId(AdManager.AD_VIEW_ID);

        // Initiate a generic request to load it with an ad.
        adView.loadAd(adRequest);

        // set ad visible
        adView.setVisibility(View.VISIBLE);

        // AdMobDelayTask reads this field when it hands the view to listeners.
        this.adView = adView;
    }

    public void setShowOnReceive(final boolean show) {
        this.showOnReceive = show;
    }

    @Override
    public void onDismissScreen(final Ad ad) {
    }

    @Override
    public void onFailedToReceiveAd(final Ad ad, final AdRequest.ErrorCode errorCode) {
        for (AdListener2 listener : listeners) {
            listener.onAdFailed();
        }
    }

    @Override
    public void onLeaveApplication(final Ad ad) {
        final long currentTime = System.currentTimeMillis();
        // store last clicked timestamp on ad
        preferences.edit().putLong(AppConstants.AD_CLICKED_TIMESTAMP_KEY, currentTime).commit();
        for (AdListener2 listener : listeners) {
            listener.onAdDismissed();
        }
    }

    @Override
    public void onPresentScreen(final Ad ad) {
    }

    @Override
    public void onReceiveAd(final Ad ad) {
        // Listeners receive the view DELAY_MS after the ad arrives, through AdMobDelayTask.
        if (showOnReceive) {
            // let ad show
            new AdMobDelayTask(this).execute();
        }
    }
}
