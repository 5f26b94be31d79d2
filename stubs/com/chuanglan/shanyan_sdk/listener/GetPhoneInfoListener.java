/* Stand-in for the one-key login SDK (com.chuanglan.shanyan_sdk, not served): the callback its callers implement. */
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
  void getPhoneInfoStatus(int code, String result);
}
