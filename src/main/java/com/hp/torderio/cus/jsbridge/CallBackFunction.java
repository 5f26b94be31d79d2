/*
 * Single-method callback type that receives one string result through onCallBack.
 */
package com.hp.torderio.cus.jsbridge;

public interface CallBackFunction {
    void onCallBack(String s);
}
