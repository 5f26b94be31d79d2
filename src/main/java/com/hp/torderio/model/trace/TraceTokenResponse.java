/*
 * Holds a nullable token and a long expire_at; an unset expire_at reads 0, and its unit is not
 * fixed here.
 */
package com.hp.torderio.model.trace;

import org.jetbrains.annotations.Nullable;

public final class TraceTokenResponse {
   private long expire_at;
   @Nullable
   private String token;

   public final long getExpire_at() {
      return this.expire_at;
   }

   @Nullable
   public final String getToken() {
      return this.token;
   }

   public final void setExpire_at(long expire_at) {
      this.expire_at = expire_at;
   }

   public final void setToken(@Nullable String token) {
      this.token = token;
   }
}
