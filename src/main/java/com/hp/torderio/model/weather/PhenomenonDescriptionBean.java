/*
 * Holds a single Description string; WeatherResponse carries one as its PhenomenonDescription
 * part.
 */
package com.hp.torderio.model.weather;

public class PhenomenonDescriptionBean {
   private String Description;

   public String getDescription() {
      return Description;
   }

   public void setDescription(String Description) {
      this.Description = Description;
   }
}
