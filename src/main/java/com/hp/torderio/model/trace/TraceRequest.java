/*
 * Carries a nullable list of entries, each a map from String keys to values of any type.
 */
package com.hp.torderio.model.trace;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class TraceRequest {
   @Nullable
   private List<? extends Map<String, ? extends Object>> entries;

   @Nullable
   public final List<Map<String, Object>> getEntries() {
      // An unchecked cast through a raw List strips the wildcards; nothing is copied or checked.
      return (List<Map<String, Object>>) (List) this.entries;
   }

   public final void setEntries(@Nullable List<? extends Map<String, ? extends Object>> entries) {
      this.entries = entries;
   }
}
