package de.qualavan.android.apps.fashion.stylewetter.task;

import android.location.Location;
import android.os.AsyncTask;

import de.qualavan.android.apps.fashion.stylewetter.WeatherData;
import de.qualavan.android.apps.fashion.stylewetter.WeatherDataService;

import java.net.URL;

import org.json.rpc.client.HttpJsonRpcClientTransport;
import org.json.rpc.client.JsonRpcInvoker;

/**
 * Android AsyncTask which uses JSON-RPC to fetch WeatherData asynchronous
 */
public class WeatherRequestTask extends AsyncTask<Location, Void, WeatherData> {
	private WeatherTaskListener listener;
	private static final String TAG = "TaskRequestWeatherData";
	
	/**
	 * Constructor, given a WeatherTaskListener that will be notified about the 
	 * request status.
	 * @param listener
	 */
	public WeatherRequestTask(WeatherTaskListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Runs on the worker thread. Only the first Location is used, so calling with no arguments
	 * throws.
	 */
	protected WeatherData requestWeatherData(Location... params) {
		Location loc = params[0];
		double latitude = loc.getLatitude();
		double longitude = loc.getLongitude();
		
		WeatherData result = null;
		
		try {
			// fetch result using json rpc
			String uri = "http://apps.weather-backend.example/stylewetterrequest/";
			
			HttpJsonRpcClientTransport transport = 
					new HttpJsonRpcClientTransport(new URL(uri));
			JsonRpcInvoker invoker = new JsonRpcInvoker();
			
			WeatherDataService proxy = invoker.get(transport, "service", WeatherDataService.class);
			// The service takes longitude first, then latitude.
			result = proxy.request(longitude, latitude);
		} catch(Exception e) {
			// result stays null, so onPostExecute notifies the listener on the main thread
		}
		// This is null when the call threw or the service returned null. onPostExecute reports
		// both cases through onWeatherDataFailed.
		return result;
	}
	
	protected void notifyListener(WeatherData weatherData) {
		if (weatherData == null)
			listener.onWeatherDataFailed();
		else
			listener.onWeatherDataReceived(weatherData);
	}
	
	@Override
	protected WeatherData doInBackground(Location... params) {
		return requestWeatherData(params);
	}
	
	@Override
	protected void onPostExecute(WeatherData result) {
		// Runs on the main thread after doInBackground returns.
		notifyListener(result);
	};
}
