/*
 * Holds one location's weather as four plain fields with getters and setters, and any of them may
 * be null; WeatherStorage fills and persists them.
 */
package de.qualavan.android.apps.fashion.stylewetter;

/**
 * Holds the weather data of a location.
 */
public class WeatherData {

  /**
   * WeatherStorage stores a condition by its name(), so renaming a constant makes stored values
   * load as UNKNOWN.
   */
  public enum Condition {
    DRY, RAINY, SUNNY, UNKNOWN, MOON;
  }

  private Integer mTemperature;

  private Condition mCondition;

  private String mDistrict;

  private String mCity;

  public String getCity() {
    return mCity;
  }

  public Condition getCondition() {
    return mCondition;
  }

  public String getDistrict() {
    return mDistrict;
  }

  public Integer getTemperature() {
    return mTemperature;
  }

  public void setCity(String pCity) {
    mCity = pCity;
  }

  public void setCondition(Condition pCondition) {
    mCondition = pCondition;
  }

  public void setDistrict(String pDistrict) {
    mDistrict = pDistrict;
  }

  public void setTemperature(Integer pTemperature) {
    mTemperature = pTemperature;
  }

  @Override
  public String toString() {
    // If mCondition is null, the concatenation throws, the trace is printed, and this fallback
    // text is returned.
    String ret = "empty string";
    try {
      ret = "[WeatherData] condition=" + mCondition.toString() + " (" + mCondition.ordinal() + "), temperature=" + mTemperature + ", "
          + "district=" + mDistrict + ", city=" + mCity;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return ret;
  }



}
