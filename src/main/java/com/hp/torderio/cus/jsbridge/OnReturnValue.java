/*
 * Callback with one method that receives a single value of type T.
 */
package com.hp.torderio.cus.jsbridge;

public interface OnReturnValue<T> {
    void onValue(T t);
}
