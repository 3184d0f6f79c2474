/* Stand-in for the AdMob SDK (an ad service, not served): an ad request, carrying nothing. */
package com.google.ads;

public class AdRequest {
    /** Why an ad was not received. */
    public enum ErrorCode {
        INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR
    }

    public AdRequest() {
    }
}
