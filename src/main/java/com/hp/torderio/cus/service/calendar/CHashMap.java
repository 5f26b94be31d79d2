/*
 * Extends HashMap with getters that coerce a stored value to an array, boolean, double, integer,
 * map, string or a coarse ReadableType, and fall back to a default when the key is absent. The put
 * helpers all delegate to plain put and perform no conversion.
 */
package com.hp.torderio.cus.service.calendar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CHashMap<T, V> extends HashMap<T, V> {
    @Override
    public V get(Object obj) {
        return super.get(obj);
    }

    /**
     * Only ArrayList values are copied into a new CArrayList; any other List, such as a
     * LinkedList, yields an empty list.
     */
    public CArrayList getArray(T obj) {
        V v = get(obj);
        if ((v instanceof CArrayList)) {
            return (CArrayList) v;
        }
        if ((v instanceof ArrayList)) {
            CArrayList cArrayList = new CArrayList();
            cArrayList.addAll((List) v);
            return cArrayList;
        }
        return new CArrayList();
    }

    /**
     * Non-Boolean values are parsed from their text, so "TRUE" gives true, while 1 gives false
     * because "1" is not "true".
     */
    public boolean getBoolean(T obj) {
        V v = get(obj);
        if ((v instanceof Boolean)) {
            return (Boolean) v;
        }
        if (v != null) {
            return Boolean.parseBoolean(v.toString());
        }
        return false;
    }

    /**
     * Non-Double values are parsed from their text: Integer 5 gives 5.0, and a non-numeric string
     * throws NumberFormatException. An absent key gives 0.
     */
    public double getDouble(T obj) {
        V v = get(obj);
        if ((v instanceof Double)) {
            return (Double) v;
        }
        if (v != null) {
            return Double.parseDouble(v.toString());
        }
        return 0;
    }

    /**
     * Unlike the other scalar getters, an absent key returns null. A Double 2.0 becomes "2.0",
     * which parseInt rejects with NumberFormatException.
     */
    public Integer getInt(T obj) {
        V v = get(obj);
        if ((v instanceof Integer)) {
            return (Integer) v;
        }
        if (v != null) {
            return Integer.parseInt(v.toString());
        }
        return null;
    }

    public CHashMap<T, V> getMap(T obj) {
        V v = get(obj);
        if ((v instanceof CHashMap)) {
            return (CHashMap) v;
        }
        if ((v instanceof Map)) {
            CHashMap<T, V> cHashMap = new CHashMap<>();
            cHashMap.putAll((Map) v);
            return cHashMap;
        }
        return new CHashMap<>();
    }

    public String getString(Object obj) {
        V v = get(obj);
        if ((v instanceof String)) {
            return (String) v;
        }
        if (v != null) {
            return v.toString();
        }
        return null;
    }

    /**
     * Only String and boxed Integer, Long, Float and Double values get a real category. Booleans,
     * maps, lists, Short values and absent keys all give NONE.
     */
    public ReadableType getType(T obj) {
        V v = get(obj);
        if ((v instanceof String)) {
            return ReadableType.String;
        }
        if ((v instanceof Integer)) {
            return ReadableType.Number;
        }

        if ((v instanceof Long)) {
            return ReadableType.Number;
        }

        if ((v instanceof Float)) {
            return ReadableType.Number;
        }

        if ((v instanceof Double)) {
            return ReadableType.Number;
        }

        return ReadableType.NONE;
    }

    public boolean hasKey(T obj) {
        return containsKey(obj);
    }

    public void putArray(T obj, V val) {
        put(obj, val);
    }

    public void putBoolean(T obj, V val) {
        put(obj, val);
    }

    public void putInt(T obj, V val) {
        put(obj, val);
    }

    public void putMap(T obj, V val) {
        put(obj, val);
    }

    public void putString(T obj, V val) {
        put(obj, val);
    }
}
