/*
 * Base for banner sources: subclasses set listeners and implement loadBanner, and AdMobDelayTask
 * waits DELAY_MS, which is 4000 ms.
 */
package de.qualavan.android.ads.banner.view;

import android.app.Activity;

import de.qualavan.android.ads.banner.AdListener2;

import java.util.List;

public abstract class BannerProvider {
    public static final long DELAY_MS = 4000;

    protected List<AdListener2> listeners;

    public abstract void loadBanner(Activity activity);
}
