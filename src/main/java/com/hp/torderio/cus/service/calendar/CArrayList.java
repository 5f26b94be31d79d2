/*
 * Raw ArrayList with readers that convert elements to CHashMap or String, and writers that append
 * them.
 */
package com.hp.torderio.cus.service.calendar;

import java.util.ArrayList;
import java.util.Map;

public class CArrayList extends ArrayList {

    /**
     * Returns the stored CHashMap itself, a shallow copy when the element is another Map type, or
     * a new empty map for anything else, including null. Edits to a copy do not reach the list.
     */
    public CHashMap<String, Object> getMap(int i) {
        Object obj = get(i);
        if ((obj instanceof CHashMap)) {
            return (CHashMap) obj;
        }
        if ((obj instanceof Map)) {
            CHashMap<String, Object> hashMap = new CHashMap<>();
            hashMap.putAll((Map) obj);
            return hashMap;
        }
        return new CHashMap<>();
    }

    /**
     * Non-string elements become text through toString, e.g. 3 gives "3"; a null element returns
     * null.
     */
    public String getString(int i) {
        Object obj = get(i);
        if ((obj instanceof String)) {
            return (String) obj;
        }
        if (obj != null) {
            return obj.toString();
        }
        return null;
    }

    public void pushMap(CHashMap<String, Object> cHashMap) {
        add(cHashMap);
    }

    public void pushString(String str) {
        add(str);
    }
}
