/*
 * Groups a forecast's Date with its list of Product entries; WeatherResponse holds one as
 * CityForecast.
 */
package com.hp.torderio.model.weather;

import java.util.List;

public class CityForecastBean {
   /**
    * A primitive long, so it stays 0 when no value is ever set.
    */
   private long Date;
   private List<Product> Products;

   public long getDate() {
      return Date;
   }

   public List<Product> getProducts() {
      return Products;
   }

   public void setDate(long Date) {
      this.Date = Date;
   }

   public void setProducts(List<Product> Products) {
      this.Products = Products;
   }
}
