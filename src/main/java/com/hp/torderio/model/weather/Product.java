/*
 * Describes one forecast entry as five plain strings, from its ProductId and MeteorologicalIndex
 * to the descriptive text and image URL that go with it; CityForecastBean keeps a list of these.
 * Every field is a String, so the caller must parse any numeric index value before using it as a
 * number.
 */
package com.hp.torderio.model.weather;

public class Product {
   private String CareDescription;
   private String ImgUrl;
   private String IndexDesc;
   private String MeteorologicalIndex;
   private String ProductId;

   public String getCareDescription() {
      return CareDescription;
   }

   public String getImgUrl() {
      return ImgUrl;
   }

   public String getIndexDesc() {
      return IndexDesc;
   }

   public String getMeteorologicalIndex() {
      return MeteorologicalIndex;
   }

   public String getProductId() {
      return ProductId;
   }

   public void setCareDescription(String CareDescription) {
      this.CareDescription = CareDescription;
   }

   public void setImgUrl(String ImgUrl) {
      this.ImgUrl = ImgUrl;
   }

   public void setIndexDesc(String IndexDesc) {
      this.IndexDesc = IndexDesc;
   }

   public void setMeteorologicalIndex(String MeteorologicalIndex) {
      this.MeteorologicalIndex = MeteorologicalIndex;
   }

   public void setProductId(String ProductId) {
      this.ProductId = ProductId;
   }
}
