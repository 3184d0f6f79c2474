/* Stand-in for the AdMob SDK (an ad service, not served): the ad handed to AdListener callbacks. */
package com.google.ads;

public interface Ad {
}
