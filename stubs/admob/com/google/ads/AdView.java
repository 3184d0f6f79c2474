/* Stand-in for the AdMob SDK (an ad service, not served): a plain view showing a solid placeholder
 * with the word "Ad". loadAd reports onReceiveAd on the UI thread, and a click reports
 * onLeaveApplication, as a real banner does when the user leaves the app. */
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener adListener;

    public AdView(Activity activity, AdSize adSize, String adUnitId) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        setMinWidth(Math.round(adSize.getWidth() * density));
        setMinHeight(Math.round(adSize.getHeight() * density));
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(0x33, 0x66, 0x99));
        setTextColor(Color.WHITE);
        setText("Ad");
        setClickable(true);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Reports onReceiveAd(this) to the listener set at that time, posted to the main looper. */
    public void loadAd(AdRequest adRequest) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onReceiveAd(AdView.this);
                }
            }
        });
    }

    /** A click on the banner leaves the app: reported as onLeaveApplication(this). */
    @Override
    public boolean performClick() {
        super.performClick();
        if (adListener != null) {
            adListener.onLeaveApplication(this);
        }
        return true;
    }
}
