/* Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge, not served): the answer a native handler gives the page. */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
  void onCallBack(String data);
}
