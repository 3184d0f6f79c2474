/*
 * Handles a click on an in-house banner. It reports the banner as dismissed to each of the owner's
 * listeners, then asks the system to view the entry's market URL through the owner's context.
 */
package de.qualavan.android.ads.banner.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import de.qualavan.android.ads.banner.AdListener2;
import de.qualavan.android.ads.banner.model.AdBannerEntry;

class BannerClickListener implements View.OnClickListener {
    final AppsBackendBanner owner;

    final AdBannerEntry entry;

    BannerClickListener(final AppsBackendBanner owner, final AdBannerEntry entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public void onClick(final View v) {
        // handle click

        for (AdListener2 listener : owner.listeners) {
            // Listeners are told before the intent is sent, so they hear of the click even when no
            // app can open the URL.
            listener.onAdDismissed();
        }

        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(entry.getMarketUrl()));
        // Only ActivityNotFoundException is caught; the click then ends without opening anything.
        try {
            owner.context.startActivity(myIntent);
        } catch (ActivityNotFoundException e) {
            // no store app on this device
        }
    }
}
