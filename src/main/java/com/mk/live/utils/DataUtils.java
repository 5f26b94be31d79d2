/*
 * Keeps values in one static map shared by the whole process, so one screen can store an object by
 * key and another can read or remove it.
 */
package com.mk.live.utils;

import java.util.HashMap;
import java.util.Map;

public class DataUtils {
    public static Map<String, Object> localVariable = new HashMap<>();

    public static <T> void setValue(String key, T object) {
        localVariable.put(key, object);
    }

     public static Object getValue(String key) {
        return localVariable.get(key);
    }

    public static void removeValueByKey(String key) {
        localVariable.remove(key);
    }
}
