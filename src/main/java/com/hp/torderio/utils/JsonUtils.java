/*
 * Converts recursively between org.json values and plain Java collections. toJsonValue turns maps
 * into JSONObject and lists into JSONArray, and fromJsonValue turns them back into HashMap and
 * ArrayList. Each pair of methods calls the other for nested values, so a whole tree is converted;
 * any other value, including JSONObject.NULL, passes through unchanged.
 */
package com.hp.torderio.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils
{
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static JSONArray toJsonArray(List list) throws JSONException
    {
        JSONArray array = new JSONArray();
        for (Object obj : list)
        {
            array.put(toJsonValue(obj));
        }

        return array;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static JSONObject toJsonObject(Map map) throws JSONException
    {
        JSONObject json = new JSONObject();
        Set<Map.Entry> set = map.entrySet();
        for (Map.Entry entry : set)
        {
            // Keys become their toString text, so a null key throws; putOpt skips null values, so
            // those entries are absent from the result.
            json.putOpt(entry.getKey().toString(), toJsonValue(entry.getValue()));
        }

        return json;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static Object toJsonValue(Object value) throws JSONException
    {
        if (value instanceof Map)
        {
            return toJsonObject((Map) value);
        }
        else if (value instanceof List)
        {
            return toJsonArray((List) value);
        }
        return value;
    }

    public static List<Object> toList(JSONArray jsonArray)
    {
        int size = jsonArray.length();
        List<Object> list = new ArrayList<Object>(size);
        for (int i = 0; i < size; i++)
        {
            // opt returns JSONObject.NULL for a JSON null entry, and fromJsonValue keeps it as
            // that object rather than null.
            Object value = jsonArray.opt(i);
            list.add(fromJsonValue(value));
        }

        return list;
    }

    /**
     * parseJsonToMap
     *
     * @param jsonString
     *            Json
     * @return Map
     */
    public static  Map<String, Object> parseJsonToMap(String jsonString) {
        // Null or empty input gives null, but text that fails to parse gives an empty map; e.g.
        // "[1]" is not an object and yields an empty map.
        if(TextUtils.isEmpty(jsonString)){
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            return jsonObjectToMap(jsonObject);
        } catch (JSONException e) {
            e.getLocalizedMessage();
        }
        return new HashMap<>();
    }

    /**
     * jsonObjectToMap
     *
     * @param jsonObject
     *            JSONObject
     * @return Map
     */
    public static Map<String, Object> jsonObjectToMap(JSONObject jsonObject) {
        // Nested objects and arrays go through fromJsonValue, so the result holds only maps, lists
        // and plain values.
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object object = jsonObject.opt(key);
            map.put(key, fromJsonValue(object));
        }
        return map;
    }

    public static Object fromJsonValue(Object value)
    {
        if (value instanceof JSONArray)
        {
            return toList((JSONArray) value);
        }
        else if (value instanceof JSONObject)
        {
            return jsonObjectToMap((JSONObject) value);
        }
        return value;
    }
}
