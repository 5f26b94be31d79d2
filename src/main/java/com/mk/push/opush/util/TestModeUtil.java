/*
 * Appends each message, under the class lock, to a static list kept for the life of the process,
 * and passes it to CLog.d with the TestMode tag.
 */
package com.mk.push.opush.util;

import com.mk.push.utils.CLog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: keeps the push errors met in this process, for a test mode to show.
 */
public class TestModeUtil {

    private static final List<String> logs = new ArrayList<>();

    public static synchronized void addLogString(String log) {
        logs.add(log);
        CLog.d("TestMode", log);
    }
}
