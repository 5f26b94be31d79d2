/*
 * Top-level holder for one weather reply, tying together the WeatherInfoBean summary, three
 * description beans, the city forecast, a ResponseStatusBean and a Result flag. Callers reach
 * nested data through the getters. Any part missing from the input is null, so check each getter's
 * result before calling its own getters.
 */
package com.hp.torderio.model.weather;

public class WeatherResponse {
   private WeatherInfoBean WeatherInfo;
   private PhenomenonDescriptionBean PhenomenonDescription;
   private AirQualityDescriptionBean AirQualityDescription;
   private UVIDescriptionBean UVIDescription;
   private CityForecastBean CityForecast;
   private ResponseStatusBean ResponseStatus;
   /**
    * A primitive boolean, so a reply that omits this value reads as false, the same as an explicit
    * false.
    */
   private boolean Result;

   public AirQualityDescriptionBean getAirQualityDescription() {
      return AirQualityDescription;
   }

   public CityForecastBean getCityForecast() {
      return CityForecast;
   }

   public PhenomenonDescriptionBean getPhenomenonDescription() {
      return PhenomenonDescription;
   }

   public ResponseStatusBean getResponseStatus() {
      return ResponseStatus;
   }

   public UVIDescriptionBean getUVIDescription() {
      return UVIDescription;
   }

   public WeatherInfoBean getWeatherInfo() {
      return WeatherInfo;
   }

   /**
    * Uses the is prefix for the boolean property, so bean-style tools map it to result.
    */
   public boolean isResult() {
      return Result;
   }

   public void setAirQualityDescription(AirQualityDescriptionBean AirQualityDescription) {
      this.AirQualityDescription = AirQualityDescription;
   }

   public void setCityForecast(CityForecastBean CityForecast) {
      this.CityForecast = CityForecast;
   }

   public void setPhenomenonDescription(PhenomenonDescriptionBean PhenomenonDescription) {
      this.PhenomenonDescription = PhenomenonDescription;
   }

   public void setResponseStatus(ResponseStatusBean ResponseStatus) {
      this.ResponseStatus = ResponseStatus;
   }

   public void setResult(boolean Result) {
      this.Result = Result;
   }

   public void setUVIDescription(UVIDescriptionBean UVIDescription) {
      this.UVIDescription = UVIDescription;
   }

   public void setWeatherInfo(WeatherInfoBean WeatherInfo) {
      this.WeatherInfo = WeatherInfo;
   }
}
