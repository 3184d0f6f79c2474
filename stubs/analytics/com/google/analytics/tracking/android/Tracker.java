/* Stand-in for the Google Analytics SDK (an analytics service, not served): a sent view is only
 * logged with android.util.Log. */
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {
    private static final String TAG = "Tracker";

    Tracker() {
    }

    public void sendView(String viewName) {
        Log.i(TAG, "sendView " + viewName);
    }
}
