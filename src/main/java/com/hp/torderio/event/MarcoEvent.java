/*
 * Holds shared string key constants; the class has no fields or behavior beyond them.
 */
package com.hp.torderio.event;

public class MarcoEvent {

    public static final String NEED_RECORD_FLAG = "need_record_flag";
    public static final String DEVICE_MODEL = "device_model";
    public static final String DEVICE_EXTENSION = "device_extension";
    public static final String DEVICE_SDK = "device_sdk";
}
