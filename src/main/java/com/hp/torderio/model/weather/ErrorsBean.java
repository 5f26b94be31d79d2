/*
 * Describes a single error with a code, the field it concerns, a message and a MetaBean;
 * ResponseStatusBean keeps a list of these as Errors.
 */
package com.hp.torderio.model.weather;

public class ErrorsBean {
   private String ErrorCode;
   /**
    * Names the request field the error refers to; like every String here, it stays null when never
    * set.
    */
   private String FieldName;
   private String Message;
   private MetaBean Meta;

   public String getErrorCode() {
      return ErrorCode;
   }

   public String getFieldName() {
      return FieldName;
   }

   public String getMessage() {
      return Message;
   }

   public MetaBean getMeta() {
      return Meta;
   }

   public void setErrorCode(String ErrorCode) {
      this.ErrorCode = ErrorCode;
   }

   public void setFieldName(String FieldName) {
      this.FieldName = FieldName;
   }

   public void setMessage(String Message) {
      this.Message = Message;
   }

   public void setMeta(MetaBean Meta) {
      this.Meta = Meta;
   }
}
