/*
 * Click handler for the rating dialog's later button: stores a false rating state through
 * CommonUtils.setRatingState, then dismisses the dialog without opening anything.
 */
package de.qualavan.android.apps.fashion.stylewetter;

import android.content.SharedPreferences;
import android.view.View;

import de.qualavan.android.ads.CommonUtils;

class LaterPromptClickListener implements View.OnClickListener {
    final RatingDialogFragment dialog;
    final SharedPreferences prefs;

    LaterPromptClickListener(RatingDialogFragment dialog, SharedPreferences prefs) {
        this.dialog = dialog;
        this.prefs = prefs;
    }

    public void onClick(View v) {
    	CommonUtils.setRatingState(prefs, false);
    	dialog.dismiss();
    }
}
