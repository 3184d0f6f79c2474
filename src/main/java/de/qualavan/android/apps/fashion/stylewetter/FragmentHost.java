/*
 * Lets a fragment reach its activity and that activity's resources.
 */
package de.qualavan.android.apps.fashion.stylewetter;

import android.app.Activity;
import android.content.res.Resources;

public interface FragmentHost {
	public Resources getResources();

	public Activity getActivity();
}
