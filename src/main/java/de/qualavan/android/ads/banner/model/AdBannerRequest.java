/*
 * Carries the app's package name and an ad version string for the backend banner request, and is
 * Serializable. FetchBannerTask copies the two values into a JSON body under the keys
 * "packageName" and "version". Equality and hashing cover both fields and accept nulls.
 */
package de.qualavan.android.ads.banner.model;

import java.io.Serializable;

public class AdBannerRequest implements Serializable {
    /**
     * A fixed id keeps serialized instances compatible across recompiles while the fields stay the
     * same.
     */
    private static final long serialVersionUID = -8383359281871663618L;

    private String packageName;
    private String adVersion;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(final String packageName) {
        this.packageName = packageName;
    }

    public String getAdVersion() {
        return adVersion;
    }

    public void setAdVersion(final String adVersion) {
        this.adVersion = adVersion;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof AdBannerRequest)) return false;

        final AdBannerRequest that = (AdBannerRequest) o;

        // Fields are compared in the reverse of hashCode's order; the order does not change the
        // result, only which mismatch ends the check first.
        if (adVersion != null ? !adVersion.equals(that.adVersion) : that.adVersion != null) return false;
        if (packageName != null ? !packageName.equals(that.packageName) : that.packageName != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // With both fields null the hash is 0. With only adVersion set it is just adVersion's
        // hash, since 31 * 0 adds nothing.
        int result = packageName != null ? packageName.hashCode() : 0;
        result = 31 * result + (adVersion != null ? adVersion.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AdBannerRequest{" +
                "packageName='" + packageName + '\'' +
                ", adVersion='" + adVersion + '\'' +
                '}';
    }
}
