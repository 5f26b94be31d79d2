/*
 * Single-method callback that hands a non-null result object back to its caller.
 */
package com.hp.torderio.service;

import org.jetbrains.annotations.NotNull;

public interface ServiceCallBack {

  void back(@NotNull Object object);
}
