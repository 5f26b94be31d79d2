/*
 * A lazily created singleton that reads and writes string values in LegacyPrefs session storage.
 * After each accepted write, it notifies one registered IValueChange with a one-entry key-to-value
 * map under the event name onSessionValueChange.
 */
package com.hp.torderio.service;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.hp.torderio.utils.LegacyPrefs;

import java.util.HashMap;
import java.util.Map;

public class SessionValueService {

  private IValueChange valueChange;

  static SessionValueService instance;

  public static synchronized SessionValueService getInstance() {
    if (instance == null) {
      instance = new SessionValueService();
    }
    return instance;
  }

  private void onSessionValueChange(Object data) {
    if (valueChange != null) {
      valueChange.onValueChange("onSessionValueChange", data);
    }
  }


  public String getSessionValue(String key) {
    try {
      // A blank or null key returns null without touching storage. Any exception from storage is
      // printed and also yields null.
      if (!StringUtils.isTrimEmpty(key)) {
        String sessionValue = LegacyPrefs.getSessionStorage().getString(key);
        return sessionValue;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public IValueChange getValueChange() {
    return valueChange;
  }

  public boolean setSessionValue(String key, String value) {
    // An empty or null value is rejected before storage, so it returns false and sends no
    // notification.
    if(TextUtils.isEmpty(value)){
      return false;
    }
    LegacyPrefs.getSessionStorage().put(key, value);
    Map<String, String> map = new HashMap<>();
    map.put(key, value);
    onSessionValueChange(map);
    return true;
  }

  public void setValueChange(IValueChange valueChange) {

    // The first non-null listener stays; later calls are ignored while one is set.
    if (this.valueChange == null) {
      this.valueChange = valueChange;
    }
  }
}
