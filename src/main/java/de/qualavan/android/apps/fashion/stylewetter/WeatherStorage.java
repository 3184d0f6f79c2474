/*
 * Persists weather data and an accessoireId as separate keys in the shared preference file named
 * by AppConstants.PREFS_NAME, the same file GpsDialogFragment hands to its dismiss listener.
 * Loading fills every field even when nothing was saved: temperature falls back to 0, city and
 * district to "---", condition to DRY, and accessoireId to R.drawable.acc5. Each save opens the
 * file, writes its keys and commits them together.
 */
package de.qualavan.android.apps.fashion.stylewetter;

import android.content.Context;
import android.content.SharedPreferences;

import de.qualavan.android.ads.AppConstants;

/**
 * Class WeatherStorage is a helper class to provide an object orientated interface to the SharedPreferences
 * abstract and implementation.
 */
public class WeatherStorage extends de.qualavan.android.ads.CommonUtils {

  public static final boolean DEBUG = false;

  public static final String API_KEY = "YOUR_API_KEY";
  
  /** The base request URL to access the weather data. */
  public static final String BASE_URL = "http://apps.weather-service.example/stylewetterrequest/";
  
  /**
   * Private and empty because every member is static.
   */
  private WeatherStorage() {
    // Nothing in here...
  }
  
  public static WeatherData loadWeatherData(Context pContext) {
    // GpsDialogFragment and the other methods here use this same preference file.
    SharedPreferences sharedpreferences = pContext.getSharedPreferences(AppConstants.PREFS_NAME, Context.MODE_PRIVATE);
    WeatherData data = new WeatherData();
    // An absent key loads as 0, which cannot be told apart from a stored 0.
    data.setTemperature(sharedpreferences.getInt("temperature", 0));
    data.setCity(sharedpreferences.getString("city", "---"));
    data.setDistrict(sharedpreferences.getString("district", "---"));
    String condition = sharedpreferences.getString("condition", WeatherData.Condition.DRY.name());
    // Compares the stored name with each constant. Any other string falls through to UNKNOWN
    // instead of throwing the exception that Condition.valueOf would throw.
    if(condition.equals(WeatherData.Condition.DRY.name())) {
      data.setCondition(WeatherData.Condition.DRY);
    } else if(condition.equals(WeatherData.Condition.RAINY.name())) {
      data.setCondition(WeatherData.Condition.RAINY);
    } else if(condition.equals(WeatherData.Condition.SUNNY.name())) {
      data.setCondition(WeatherData.Condition.SUNNY);
    } else if(condition.equals(WeatherData.Condition.MOON.name())) {
      data.setCondition(WeatherData.Condition.MOON);
    } else {
      data.setCondition(WeatherData.Condition.UNKNOWN);
    }
    return data;
  }

  
  public static void saveAccessoireId(Context pContext, int pAccessoireId) {
    SharedPreferences sharedpreferences = pContext.getSharedPreferences(AppConstants.PREFS_NAME, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedpreferences.edit();
    editor.putInt("accessoireId", pAccessoireId);
    // commit writes synchronously, so the caller waits until the file is written.
    editor.commit();
  }

  public static void saveWeatherData(Context pContext, WeatherData pWeatherData) {
    SharedPreferences sharedpreferences = pContext.getSharedPreferences(AppConstants.PREFS_NAME, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedpreferences.edit();
    // The temperature is unboxed here, so a null temperature throws; a null condition throws on
    // the name() call below.
    editor.putInt("temperature", pWeatherData.getTemperature());
    editor.putString("district", pWeatherData.getDistrict());
    editor.putString("city", pWeatherData.getCity());
    editor.putString("condition", pWeatherData.getCondition().name());
    editor.commit();
  }

  public static int loadAccessoireId(Context pContext) {
    SharedPreferences sharedpreferences = pContext.getSharedPreferences(AppConstants.PREFS_NAME, Context.MODE_PRIVATE);
    // Until saveAccessoireId has run, this returns R.drawable.acc5.
    return sharedpreferences.getInt("accessoireId", R.drawable.acc5);
  }


}
