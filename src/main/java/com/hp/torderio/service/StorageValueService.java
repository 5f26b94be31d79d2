/*
 * A lazily created singleton that reads and writes string values in LegacyPrefs.getStorage().
 * After each write, it notifies one registered IValueChange with a one-entry key-to-value map
 * under the event name onStorageValueChange.
 */
package com.hp.torderio.service;

import com.blankj.utilcode.util.StringUtils;
import com.hp.torderio.utils.LegacyPrefs;

import java.util.HashMap;
import java.util.Map;

public class StorageValueService {

    private IValueChange valueChange;

    static StorageValueService instance;

    public static synchronized StorageValueService getInstance() {
        if (instance == null) {
            instance = new StorageValueService();
        }
        return instance;
    }

    private void onStorageValueChange(Object data) {
        if (valueChange != null) {
            valueChange.onValueChange("onStorageValueChange", data);
        }
    }

    public String getStorageValue(String key) {
        try {
            // A blank or null key returns null. Exceptions from storage are printed and yield
            // null.
            if (!StringUtils.isTrimEmpty(key)) {
                return LegacyPrefs.getStorage().getString(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public IValueChange getValueChange() {
        return valueChange;
    }

    /**
     * There is no empty-value check here, unlike SessionValueService. Any value is written, the
     * listener is notified and true is returned.
     */
    public boolean setStorageValue(String key, String value) {
        LegacyPrefs.getStorage().put(key, value);
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        onStorageValueChange(map);
        return true;
    }

    public void setValueChange(IValueChange valueChange) {

        // The first non-null listener stays; later calls are ignored while one is set.
        if (this.valueChange == null) {
            this.valueChange = valueChange;
        }
    }
}
