/*
 * Holds one in-house banner as a pair of strings: the image URL and the URL opened on click. The
 * class is Serializable. Equality and hashing use both fields and treat null as a value of its
 * own.
 */
package de.qualavan.android.ads.banner.model;

import java.io.Serializable;

public class AdBannerEntry implements Serializable {
    /**
     * A fixed id keeps serialized instances readable after recompiling, as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -5607070814814348269L;

    private String bannerUrl;
    private String marketUrl;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(final String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getMarketUrl() {
        return marketUrl;
    }

    public void setMarketUrl(final String marketUrl) {
        this.marketUrl = marketUrl;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof AdBannerEntry)) return false;

        final AdBannerEntry that = (AdBannerEntry) o;

        // The comparison is null-safe: two null fields match, but null against a non-null string
        // does not.
        if (bannerUrl != null ? !bannerUrl.equals(that.bannerUrl) : that.bannerUrl != null) return false;
        if (marketUrl != null ? !marketUrl.equals(that.marketUrl) : that.marketUrl != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 31 * hash(bannerUrl) + hash(marketUrl), with null counted as 0, so an entry
        // with both fields null hashes to 0, which agrees with equals.
        int result = bannerUrl != null ? bannerUrl.hashCode() : 0;
        result = 31 * result + (marketUrl != null ? marketUrl.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AdBannerEntry{" +
                "bannerUrl='" + bannerUrl + '\'' +
                ", marketUrl='" + marketUrl + '\'' +
                '}';
    }
}
