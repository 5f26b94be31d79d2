/*
 * Wraps one string value, kept in a field literally named String.
 */
package com.hp.torderio.model.weather;

public class MetaBean {
   private String String;

   public String getString() {
      return String;
   }

   public void setString(String String) {
      this.String = String;
   }
}
