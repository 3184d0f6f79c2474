/*
 * After an AdMob ad arrives, waits BannerProvider.DELAY_MS off the main thread. It then reports
 * the banner's AdView to each of the banner's listeners as an ADMOB ad.
 */
package de.qualavan.android.ads.banner.view;

import android.os.AsyncTask;

import de.qualavan.android.ads.banner.AdListener2;
import de.qualavan.android.ads.banner.AdNetwork;

class AdMobDelayTask extends AsyncTask<Void, Void, Void> {
    final AdMobBanner banner;

    AdMobDelayTask(final AdMobBanner banner) {
        this.banner = banner;
    }

    @Override
    protected Void doInBackground(final Void... params) {
        try {
            // The sleep runs on the background thread so the UI stays responsive; an interrupt
            // only ends the wait early.
            Thread.sleep(BannerProvider.DELAY_MS);
        } catch (InterruptedException e) {
        }
        return null;
    }

    @Override
    protected void onPostExecute(final Void result) {
        // Runs on the UI thread and reads banner.adView, which loadBanner must already have
        // assigned.
        for (AdListener2 listener : banner.listeners) {
            listener.onAdLoaded(banner.adView, AdNetwork.ADMOB);
        }
    }
}
