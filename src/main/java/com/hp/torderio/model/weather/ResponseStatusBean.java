/*
 * Carries a response's status as an error code, a message, a stack trace, a MetaBean and a list of
 * ErrorsBean details, and WeatherResponse holds one as ResponseStatus. The three @SerializedName
 * fields are bound by Gson to their capitalized JSON keys regardless of any field naming policy.
 */
package com.hp.torderio.model.weather;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseStatusBean {
   @SerializedName("ErrorCode")
   private String ErrorCode;
   @SerializedName("Message")
   private String Message;
   @SerializedName("StackTrace")
   private String StackTrace;
   private MetaBean Meta;
   private List<ErrorsBean> Errors;
   public String errorCode;
   public String message;

   public String getErrorCode() {
      return ErrorCode;
   }

   public List<ErrorsBean> getErrors() {
      return Errors;
   }

   public String getMessage() {
      return Message;
   }

   public MetaBean getMeta() {
      return Meta;
   }

   public String getStackTrace() {
      return StackTrace;
   }

   public void setErrorCode(String ErrorCode) {
      this.ErrorCode = ErrorCode;
   }

   public void setErrors(List<ErrorsBean> Errors) {
      this.Errors = Errors;
   }

   public void setMessage(String Message) {
      this.Message = Message;
   }

   public void setMeta(MetaBean Meta) {
      this.Meta = Meta;
   }

   public void setStackTrace(String StackTrace) {
      this.StackTrace = StackTrace;
   }

   @Override
   public String toString() {
      return "ResponseStatusBean{" +
              "ErrorCode='" + ErrorCode + '\'' +
              ", Message='" + Message + '\'' +
              ", StackTrace='" + StackTrace + '\'' +
              ", Meta=" + Meta +
              ", Errors=" + Errors +
              '}';
   }
}
