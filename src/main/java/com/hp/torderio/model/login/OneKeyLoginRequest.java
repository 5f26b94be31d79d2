/*
 * Request body for a token-based one-tap login, holding a device id, an OS name and a
 * chuanglan_token. Defaults are set at construction, so a request sent without any setter call
 * still carries all three keys.
 */
package com.hp.torderio.model.login;

import org.jetbrains.annotations.Nullable;

public final class OneKeyLoginRequest {

   /**
    * Starts as an empty string rather than null, but the setter accepts null and will overwrite
    * it.
    */
   @Nullable
   private String device_id = "";

   /**
    * Defaults to "ANDROID", so set it only when another OS name must be reported.
    */
   @Nullable
   private String os_name = "ANDROID";

   @Nullable
   private String chuanglan_token = "";

   @Nullable
   public final String getChuanglan_token() {
      return this.chuanglan_token;
   }

   @Nullable
   public final String getDevice_id() {
      return this.device_id;
   }

   @Nullable
   public final String getOs_name() {
      return this.os_name;
   }

   public final void setChuanglan_token(@Nullable String chuanglan_token) {
      this.chuanglan_token = chuanglan_token;
   }

   public final void setDevice_id(@Nullable String device_id) {
      this.device_id = device_id;
   }

   public final void setOs_name(@Nullable String os_name) {
      this.os_name = os_name;
   }
}
