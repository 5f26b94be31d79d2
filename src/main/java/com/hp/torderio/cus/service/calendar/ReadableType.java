/*
 * Coarse value categories that CHashMap.getType returns: text, numeric, or anything else.
 */
package com.hp.torderio.cus.service.calendar;

public enum ReadableType {
    String,
    Number,
    NONE
}
