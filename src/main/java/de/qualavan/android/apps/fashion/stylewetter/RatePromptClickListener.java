/*
 * Click handler for the rating dialog's rate button: stores a true rating state, asks the host
 * activity to open the app's store listing, and then dismisses the dialog.
 */
package de.qualavan.android.apps.fashion.stylewetter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import de.qualavan.android.ads.CommonUtils;

class RatePromptClickListener implements View.OnClickListener {
    final RatingDialogFragment dialog;
    final SharedPreferences prefs;

    RatePromptClickListener(RatingDialogFragment dialog, SharedPreferences prefs) {
        this.dialog = dialog;
        this.prefs = prefs;
    }

    public void onClick(View v) {
    	CommonUtils.setRatingState(prefs, true);

    	Intent intent = new Intent(Intent.ACTION_VIEW, 
    			Uri.parse("market://details?id=de.qualavan.android.apps.fashion.stylewetter"));

    	// With no app that handles market URIs, startActivity throws ActivityNotFoundException;
    	// catching it keeps the click from crashing and still reaches dismiss.
    	try {
    		dialog.host.getActivity().startActivity(intent);
    	} catch (ActivityNotFoundException e) {
    		// no store app on this device
    	}

    	dialog.dismiss();
    }
}
