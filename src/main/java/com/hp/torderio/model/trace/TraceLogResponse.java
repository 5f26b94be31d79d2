/*
 * Holds a single nullable trace_id, which stays null until it is set or when a response carries
 * none.
 */
package com.hp.torderio.model.trace;

import org.jetbrains.annotations.Nullable;

public final class TraceLogResponse {
   @Nullable
   private String trace_id;

   @Nullable
   public final String getTrace_id() {
      return this.trace_id;
   }

   public final void setTrace_id(@Nullable String trace_id) {
      this.trace_id = trace_id;
   }
}
