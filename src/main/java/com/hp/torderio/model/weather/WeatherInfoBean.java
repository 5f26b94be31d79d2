/*
 * Holds a weather summary as ten strings: a city name, current, maximum and minimum temperature,
 * humidity, two air quality values, an ultraviolet value, a weather text and an image name.
 * WeatherResponse carries it as WeatherInfo. Every value, temperatures included, is a String, so
 * the caller has to parse before comparing or computing, and a value absent from the input stays
 * null.
 */
package com.hp.torderio.model.weather;

public class WeatherInfoBean {
   /**
    * Temperature bounds are text: compared as strings, "9" ranks above "10", so parse them to
    * numbers before ordering.
    */
   private String TemperatureMax;
   private String TemperatureMin;
   private String WeatherImageName;
   private String Temperature;
   private String CityName;
   private String Humidity;
   /**
    * AirQuality and AirQualityCN are separate values, and setting one never updates the other.
    */
   private String AirQuality;
   private String AirQualityCN;
   private String Ultraviolet;
   private String Weather;

   public String getAirQuality() {
      return AirQuality;
   }

   public String getAirQualityCN() {
      return AirQualityCN;
   }

   public String getCityName() {
      return CityName;
   }

   public String getHumidity() {
      return Humidity;
   }

   public String getTemperature() {
      return Temperature;
   }

   public String getTemperatureMax() {
      return TemperatureMax;
   }

   public String getTemperatureMin() {
      return TemperatureMin;
   }

   public String getUltraviolet() {
      return Ultraviolet;
   }

   public String getWeather() {
      return Weather;
   }

   public String getWeatherImageName() {
      return WeatherImageName;
   }

   public void setAirQuality(String AirQuality) {
      this.AirQuality = AirQuality;
   }

   public void setAirQualityCN(String AirQualityCN) {
      this.AirQualityCN = AirQualityCN;
   }

   public void setCityName(String CityName) {
      this.CityName = CityName;
   }

   public void setHumidity(String Humidity) {
      this.Humidity = Humidity;
   }

   public void setTemperature(String Temperature) {
      this.Temperature = Temperature;
   }

   public void setTemperatureMax(String TemperatureMax) {
      this.TemperatureMax = TemperatureMax;
   }

   public void setTemperatureMin(String TemperatureMin) {
      this.TemperatureMin = TemperatureMin;
   }

   public void setUltraviolet(String Ultraviolet) {
      this.Ultraviolet = Ultraviolet;
   }

   public void setWeather(String Weather) {
      this.Weather = Weather;
   }

   public void setWeatherImageName(String WeatherImageName) {
      this.WeatherImageName = WeatherImageName;
   }

   @Override
   public String toString() {
      return "WeatherInfoBean{" +
              ", TemperatureMax = '" + TemperatureMax + '\'' +
              ", TemperatureMin = '" + TemperatureMin + '\'' +
              ", WeatherImageName = '" + WeatherImageName + '\'' +
              ", Temperature = '" + Temperature + '\'' +
              ", CityName = '" + CityName + '\'' +
              ", Humidity = '" + Humidity + '\'' +
              ", AirQuality = '" + AirQuality + '\'' +
              ", AirQualityCN = '" + AirQualityCN + '\'' +
              ", Ultraviolet = '" + Ultraviolet + '\'' +
              ", Weather = '" + Weather + '\'' +
              "}";
   }
}
