/*
 * Handles a click in the GPS prompt by starting the system location settings screen for a result
 * from the dialog's host activity, then dismissing the dialog.
 */
package de.qualavan.android.apps.fashion.stylewetter;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import de.qualavan.android.apps.fashion.stylewetter.activities.MainActivity;

class LocationSettingsListener implements View.OnClickListener {
  
  final GpsDialogFragment dialog;

  LocationSettingsListener(GpsDialogFragment pDialog) {
    dialog = pDialog;
  }

  @Override
  public void onClick(View pV) {
    Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    // The result returns to the host activity under MainActivity.REQUEST_GPS_SETTINGS, not to this
    // listener.
    dialog.callback.getActivity().startActivityForResult(myIntent, MainActivity.REQUEST_GPS_SETTINGS);
    dialog.dismiss();
  }
  
}
