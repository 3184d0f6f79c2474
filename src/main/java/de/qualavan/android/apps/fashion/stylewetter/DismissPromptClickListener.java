/*
 * Click handler that stores a false rating state in the given preferences through
 * CommonUtils.setRatingState, then closes the dialog it was built with.
 */
package de.qualavan.android.apps.fashion.stylewetter;

import android.content.SharedPreferences;
import android.view.View;

import de.qualavan.android.ads.CommonUtils;

class DismissPromptClickListener implements View.OnClickListener {
    final GpsDialogFragment dialog;
    final SharedPreferences prefs;

    DismissPromptClickListener(GpsDialogFragment dialog, SharedPreferences prefs) {
        this.dialog = dialog;
        this.prefs = prefs;
    }

    @Override
	public void onClick(View v) {
        CommonUtils.setRatingState(prefs, false);
        dialog.dismiss();
    }
}
