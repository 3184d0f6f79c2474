package de.qualavan.android.apps.fashion.stylewetter;

/**
 * Interface WeatherDataService for the weather service. 
 */
public interface WeatherDataService {

  /**
   * Requests the weather data of the given location.
   * 
   * @param latitude The latitude of the location
   * @param longitude The longitude of the location
   * 
   * @return The weather data of the requested location.
   */
  public WeatherData request(Double latitude, Double longitude);

  /**
   * Requests the weather data of the given location.
   * 
   * @param latitude The latitude of the location
   * @param longitude The longitude of the location
   * 
   * @return The weather data of the requested location.
   */
  public WeatherData request(Long latitude, Long longitude);

}
