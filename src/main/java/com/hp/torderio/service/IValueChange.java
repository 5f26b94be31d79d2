/*
 * Contract for a listener that receives named change events with their data, accepts
 * ValueChangeBean entries and offers gcContext.
 */
package com.hp.torderio.service;

import org.jetbrains.annotations.NotNull;

public interface IValueChange {

  void onValueChange(@NotNull String name,@NotNull Object value);

  void addValue(@NotNull ValueChangeBean bean);

  void gcContext();

}
