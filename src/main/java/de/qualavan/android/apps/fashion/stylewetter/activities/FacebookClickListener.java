/*
 * Click handler that opens a fixed page in a new task. It uses the app's own URI scheme when
 * WeatherStorage reports that app installed, and the web URL otherwise.
 */
package de.qualavan.android.apps.fashion.stylewetter.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import de.qualavan.android.apps.fashion.stylewetter.WeatherStorage;

class FacebookClickListener implements View.OnClickListener{

    final MainActivity activity;

    FacebookClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final Uri uri = Uri.parse(WeatherStorage.isFacebookInstalled(activity)?
                        "fb://page/123456789012345":"http://www.facebook.com/pages/examplepage/123456789012345");
        final Intent urlIntent = new Intent(Intent.ACTION_VIEW, uri);
        // Starts the viewer in its own task rather than on this activity's stack.
        urlIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(urlIntent);
    }
}
