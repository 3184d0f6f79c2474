/*
 * WeatherRequestTask calls one method when it finishes: received for non-null data, failed for
 * null.
 */
package de.qualavan.android.apps.fashion.stylewetter.task;

import de.qualavan.android.apps.fashion.stylewetter.WeatherData;

public interface WeatherTaskListener {
	void onWeatherDataReceived(WeatherData data);
	
	void onWeatherDataFailed();
}
