/*
 * Static helpers: one turns a keyword string into a lower-cased, URL-encoded form joined with "+".
 * The other hides the soft keyboard for an activity's focused view.
 */
package de.qualavan.android.ads.util;

import android.app.Activity;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class GlobalUtils {

    private static final String TAG = "de.qualavan.android.libs.external.Globals";

    public static String encodeKeywords(final String keywords) {
        // A limit of 2 splits at the first space only, and URLEncoder turns the remaining spaces
        // into "+", so "Red Shoes Sale" gives "red+shoes+sale". Empty input gives an empty result,
        // and null input throws.
        final String[] parts = keywords.split(" ", 2);
        final int length = parts.length;
        StringBuilder strBuff = new StringBuilder();
        try {
            for (int i = 0; i < length; i++) {
                // toLowerCase uses the device's default locale.
                String string = URLEncoder.encode(parts[i].toLowerCase(), "utf-8");
                strBuff.append(string);
                if (i < length - 1) {
                    strBuff.append("+");
                }
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so on this path the method returns whatever was built
            // before the error.
            Log.e(TAG, "error occured", e);
        }
        return strBuff.toString();
    }

    public static void hideKeyboard(final Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token, so nothing happens.
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            IBinder windowToken = view.getWindowToken();
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        }
    }

}
