package de.qualavan.android.ads.banner;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import de.qualavan.android.ads.AppConstants;
import de.qualavan.android.ads.banner.view.AdMobBanner;
import de.qualavan.android.ads.banner.view.AppsBackendBanner;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AdManager {

    /**
     * 5 * 60 * 1000 = 300000 ms.
     */
    public static final long AD_CLICK_COOLDOWN_MS = 5 * 60 * 1000; // 5 minutes

    public static final int AD_VIEW_ID = 99910;

    private AppsBackendBanner inhouseAds;

    private AdMobBanner admobAds;

    private List<AdListener2> listeners;

    private String publisherId;

    private boolean testMode;
    
    public final String LOG_TAG = "AdManager";
	
	/**
	 * A pool of available ad networks. Please note that the order is important.
	 * The first element (index == 0 - most priority) will always be searched first.
	 */
	private List<AdNetwork> networks;
	private AdNetwork currentNetwork;
	private boolean started = false;
	
	/**
	 * Queue of networks to fall back on when an ad fails
	 */
	private LinkedList<AdNetwork> fallbackQueue;
	
    public AdManager() {
        // testMode is read only when the AdMob banner is first created. Call setTestMode before
        // the first ADMOB show.
        this.testMode = true;
        this.listeners = new ArrayList<AdListener2>(0);
		this.networks  = new ArrayList<AdNetwork>();
		this.fallbackQueue = new LinkedList<AdNetwork>();
    }	
	
	private void showNetwork(Activity context, AdNetwork network) {	
		// A null network shows nothing.
		if (network != null) {
			switch (network) {
			case ADMOB:
				// Call setPublisherId before start, or showing ADMOB throws.
				if (publisherId == null)
					throw new IllegalArgumentException("admob publisher id must not be null");
				if (admobAds == null) {
					admobAds = new AdMobBanner(publisherId, listeners);
					admobAds.setShowOnReceive(testMode);
				}
				admobAds.loadBanner(context);
				break;
			case INHOUSE:
				if (inhouseAds == null) {
					inhouseAds = new AppsBackendBanner(listeners);
				}
				inhouseAds.loadBanner(context);
				break;
			// Other networks have no view here and are only logged.
			default:
				Log.w(LOG_TAG, "no network found");
				break;
			}
		}

	}
	
	public AdNetwork getCurrentNetwork() {
		return currentNetwork;
	}
	
	public void start(Activity context, boolean showBanner) {
		// Only the first call fills the network list and the queue; later calls reuse them.
		if (!started) {
			currentNetwork = AdNetwork.ADMOB;
			// ADMOB is the only network ever added, so the queue cycles through just that one.
			networks.add(AdNetwork.ADMOB);
			// add all available networks to the fallBackList
			this.fallbackQueue.addAll(networks);
			started = true;
		}
		// Skip network ads while the last ad click is within the cooldown
		long lastClicked = context.getSharedPreferences(AppConstants.PREFS_NAME, Context.MODE_PRIVATE).
				getLong(AppConstants.AD_CLICKED_TIMESTAMP_KEY, 0);
		// With the default of 0, any current time passes. A click at time t blocks network ads
		// until t + 300000 ms.
		if (System.currentTimeMillis() > lastClicked + AD_CLICK_COOLDOWN_MS){
			if (showBanner) {
				// We don't know the priority of networks or something, just follow the order (first added to the tail - first polled from head)
				if (fallbackQueue.isEmpty())
					fallbackQueue.addAll(networks); // fill back in case of loop ended (because of ALL failed networks)
				Log.i(LOG_TAG, "fallbackList: " + fallbackQueue.toString());
				// Each banner request takes the next network from the queue. An empty queue is
				// first refilled from networks.
				currentNetwork = fallbackQueue.poll(); // poll only when showBanners == true
			}
			showNetwork(context, currentNetwork);
		}
		// Without a banner request, the in-house ad always loads, even within the cooldown.
		// Outside the cooldown, the current network also loads.
		if (!showBanner) {
			showNetwork(context, AdNetwork.INHOUSE);
		}
	}

    public void addListener(AdListener2 listener) {
        // Duplicates, compared with equals, are ignored.
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public void setPublisherId(String pubId) {
        this.publisherId = pubId;
    }

    public void setTestMode(boolean isTestMode) {
        this.testMode = isTestMode;
    }
	
	public void removeListener(AdListener2 listener) {
		listeners.remove(listener);
	}

	/**
	 * Registers the resumed activity, which must be an AdListener2, so loaded banners reach it.
	 */
	public void resume(Activity activity) {
		addListener((AdListener2) activity);
	}

	public void pause(Activity activity) {
		removeListener((AdListener2) activity);
	}
	
}
