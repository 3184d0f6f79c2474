package de.qualavan.android.ads.banner;

import android.view.View;

/**
 * Notified about user interactions and displays
 */
public interface AdListener2 {
	
	/**
	 * Receives the loaded view and the network that supplied it.
	 */
	void onAdLoaded(View view, AdNetwork network);
	
	/**
	 * The user clicked the banner, which takes them away from the ad.
	 */
	void onAdDismissed();

	void onAdFailed();
	
}
