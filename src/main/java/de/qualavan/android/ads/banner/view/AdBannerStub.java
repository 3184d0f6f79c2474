package de.qualavan.android.ads.banner.view;

/**
 * Stub class.
 */
class AdBannerStub {
}
