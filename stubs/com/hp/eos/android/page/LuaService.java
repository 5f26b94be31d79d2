/*
 * Stand-in for the maker's Lua page engine module (com.hp.eos, not here): the service the app's
 * pages talk to. Without the engine there are no Lua pages to close, style or pop, no login state
 * or busy indicator to keep and no fixed page size (getSize() gives null, so callers measure the
 * display); the sandboxes are plain key/value stores, one global and one per app sandbox object.
 * Logging out ends the app's session through its token manager and opens the login page, as the
 * token manager does when a session runs out.
 */
package com.hp.eos.android.page;

import android.util.Size;

import com.hp.torderio.AppConfig;
import com.hp.torderio.MKCSpec;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class LuaService {
  private final Map<String, Object> globalSandbox = new HashMap<>();
  private final Map<Object, Map<String, Object>> appSandboxes = new WeakHashMap<>();

  public Size getSize() {
    return null;
  }

  public void reSetStyle() {
  }

  public void setLoginStatus(boolean loggedIn) {
  }

  public void logout() {
    AppConfig.INSTANCE.getTokenManager().clear();
    MKCSpec.INSTANCE.postNavigateToDashboard();
  }

  public void stopBusy() {
  }

  public void closeFragment(Object service, String id) {
  }

  public void modelPop(Object fragment) {
  }

  public synchronized Object getGlobalSandbox(String key) {
    return globalSandbox.get(key);
  }

  public synchronized Object setGlobalSandbox(String key, Object value) {
    globalSandbox.put(key, value);
    return value;
  }

  public synchronized Object getAppSandbox(Object sandbox, String key) {
    Map<String, Object> values = appSandboxes.get(sandbox);
    return values == null ? null : values.get(key);
  }

  public synchronized Object setAppSandbox(Object sandbox, String key, Object value) {
    Map<String, Object> values = appSandboxes.get(sandbox);
    if (values == null) {
      values = new HashMap<>();
      appSandboxes.put(sandbox, values);
    }
    values.put(key, value);
    return value;
  }
}
