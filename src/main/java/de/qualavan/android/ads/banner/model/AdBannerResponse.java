/*
 * Holds an ad version and a raw, untyped list of entries, and is Serializable. Unlike the other
 * model classes, its equals and hashCode dereference both fields without null checks.
 */
package de.qualavan.android.ads.banner.model;

import java.io.Serializable;
import java.util.List;

public class AdBannerResponse implements Serializable {
    private static final long serialVersionUID = -8844695245599667221L;

    private String adVersion;
    /**
     * This is a raw List, so nothing checks that its elements are AdBannerEntry objects; readers
     * must cast them.
     */
    private List entries;

    public String getAdVersion() {
        return adVersion;
    }

    public void setAdVersion(final String adVersion) {
        this.adVersion = adVersion;
    }

    public void setEntries(final List entries) {
        this.entries = entries;
    }

    public List getEntries() {
        return entries;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof AdBannerResponse)) return false;

        final AdBannerResponse that = (AdBannerResponse) o;

        // Both fields must be set before equals is called: a null adVersion or entries throws
        // NullPointerException here.
        if (!adVersion.equals(that.adVersion)) return false;
        if (!entries.equals(that.entries)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Has the same precondition as equals. The hash is 31 * hash(adVersion) + hash(entries),
        // and the list's hash depends on element order.
        int result = adVersion.hashCode();
        result = 31 * result + entries.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "AdBannerResponse{" +
                "adVersion='" + adVersion + '\'' +
                ", entries=" + entries +
                '}';
    }
}
