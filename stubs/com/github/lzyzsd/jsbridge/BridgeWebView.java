/*
 * Stand-in for the JsBridge library's BridgeWebView (com.github.lzyzsd.jsbridge, not served): a
 * WebView that keeps the native handlers registered by name. A page call (callHandler, or
 * window.NativeBridge.callHandler(name, data, callbackName) from the page's script) runs the handler
 * on the main thread; its answer goes to the CallBackFunction given, or back to the page's
 * window[callbackName](answer).
 */
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
  private final Map<String, BridgeHandler> handlers = new HashMap<>();

  public BridgeWebView(Context context) {
    super(context);
    init();
  }

  public BridgeWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
  private void init() {
    getSettings().setJavaScriptEnabled(true);
    addJavascriptInterface(new PageSide(), "NativeBridge");
  }

  public void registerHandler(String name, BridgeHandler handler) {
    if (handler != null) handlers.put(name, handler);
  }

  /** A call from the page: runs the handler registered under name; false when there is none. */
  public boolean callHandler(String name, String data, CallBackFunction function) {
    // Unlike JsBridge, whose callHandler sends a native call to a handler that the page's script
    // registered, this stub runs a native handler registered with registerHandler.
    BridgeHandler handler = handlers.get(name);
    if (handler == null) return false;
    handler.handler(data, function != null ? function : answer -> { });
    return true;
  }

  private final class PageSide {
    @JavascriptInterface
    public void callHandler(String name, String data, String callbackName) {
      post(() -> BridgeWebView.this.callHandler(name, data, answer -> {
        if (callbackName != null && !callbackName.isEmpty()) {
          evaluateJavascript("window[" + JSONObject.quote(callbackName) + "](" + JSONObject.quote(String.valueOf(answer)) + ")", null);
        }
      }));
    }
  }
}
