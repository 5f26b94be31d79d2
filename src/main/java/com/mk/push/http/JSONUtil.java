/*
 * Converts recursively between Java Map/List trees and org.json JSONObject/JSONArray trees. The
 * from methods walk a Java structure and nest JSON containers, the to methods do the reverse, and
 * any other value passes through unchanged in both directions. OkHttpUtils uses fromJavaMap to
 * build JSON request bodies.
 */
package com.mk.push.http;

import com.mk.push.utils.PushStringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil {

    private JSONUtil() {
    }

    private static String TAG = JSONUtil.class.getName();

    public static JSONArray fromJavaList(List<?> list) throws JSONException {
        JSONArray result = new JSONArray();

        for (Object obj : list) {
            result.put(fromJavaObject(obj));
        }

        return result;
    }

    public static JSONObject fromJavaMap(Map<?, ?> data) throws JSONException {
        JSONObject result = new JSONObject();
        Object value;

        for (Map.Entry<?, ?> kv : data.entrySet()) {
            value = kv.getValue();
            value = fromJavaObject(value);
            // putOpt skips an entry whose value is null, so a map entry {a=null} produces no key a
            // in the JSON output.
            result.putOpt(kv.getKey().toString(), value);
        }

        return result;
    }

    /**
     * Example: a map {a=[1, {b=2}]} becomes a JSONObject holding a JSONArray whose second element
     * is a JSONObject.
     */
    public static Object fromJavaObject(Object o) throws JSONException {
        if (o instanceof Map) {
            return fromJavaMap((Map<?, ?>) o);
        } else if (o instanceof List) {
            return fromJavaList((List<?>) o);
        }

        return o;
    }

    public static List<Object> toArrayList(JSONArray o) {
        int len = o.length();
        ArrayList<Object> result = new ArrayList<Object>(len);

        Object value;
        for (int i = 0; i < len; i++) {
            // opt returns JSONObject.NULL for a JSON null and toJavaObject passes it through, so
            // such elements are not Java null.
            value = o.opt(i);
            value = toJavaObject(value);
            result.add(value);
        }

        return result;
    }

    public static Map<String, Object> toHashMap(JSONObject data) {
        HashMap<String, Object> result = new HashMap<String, Object>();

        Object value;
        Iterator<String> keys = data.keys();
        String key;

        while (keys.hasNext()) {
            key = keys.next();
            value = data.opt(key);
            value = toJavaObject(value);
            result.put(key, value);
        }

        return result;
    }

    public static Object toJavaObject(Object o) {
        if (o instanceof JSONArray) {
            return toArrayList((JSONArray) o);
        } else if (o instanceof JSONObject) {
            return toHashMap((JSONObject) o);
        }

        return o;
    }

    /**
     * Json->List
     */
    public static List<Object> toArrayList(String json) {
        // Blank input gives null while unparseable input gives an empty list, so callers can tell
        // missing text from malformed text.
        if (PushStringUtils.isBlank(json)) return null;

        try {
            return toArrayList(new JSONArray(json));
        } catch (JSONException e) {
            e.getLocalizedMessage();
        }

        return new ArrayList<Object>();
    }

    /**
     * Json->Map
     */
    public static Map<String, Object> toHashMap(String json) {
        // Same rule as the list version: blank gives null, malformed JSON an empty map.
        if (PushStringUtils.isBlank(json)) return null;

        try {
            return toHashMap(new JSONObject(json));
        } catch (JSONException e) {
            e.getLocalizedMessage();
        }

        return new HashMap<String, Object>();
    }
}
