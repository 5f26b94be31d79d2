/*
 * Wraps android.util.Log so that every level writes only when the static isDebug flag is true, and
 * prefixes each tag with "push sdk :". For example, the tag xm-log is logged as "push sdk
 * :xm-log".
 */
package com.mk.push.utils;

import android.util.Log;

/**
 * @Description: 日志打印工具
 */

public class CLog {

    /**
     * Starts false, so nothing is logged until setDebug(true) is called.
     */
    public static boolean isDebug;

    public static void setDebug(boolean isDebug) {
        CLog.isDebug = isDebug;
    }

    static public void v(String tag, String msg) {
        if (isDebug) {
            Log.v("push sdk :" + tag, msg);
        }
    }

    static public void i(String tag, String msg) {
        if (isDebug) {
            Log.i("push sdk :" + tag, msg);
        }
    }

    static public void e(String tag, String msg) {
        if (isDebug) {
            Log.e("push sdk :" + tag, msg);
        }
    }

    static public void e(String tag, String msg, Throwable tr) {
        if (isDebug) {
            Log.e("push sdk :" + tag, msg, tr);
        }
    }


    static public void d(String tag, String msg) {
        if (isDebug) {
            Log.d("push sdk :" + tag, msg);
        }
    }

}
