/* Stand-in for the heytap push SDK (com.heytap.msp, not served): the results it hands to the app. */
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
  void onRegister(int code, String registerId);

  void onUnRegister(int code);

  void onSetPushTime(int code, String result);

  void onGetPushStatus(int code, int status);

  void onGetNotificationStatus(int code, int status);

  void onError(int code, String message);
}
