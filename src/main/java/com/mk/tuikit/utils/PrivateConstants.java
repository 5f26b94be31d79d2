/*
 * Collects per-vendor push settings as compile-time constants: string app ids, keys or secrets,
 * and a long business id for Xiaomi, OPPO, Meizu, Huawei and VIVO. Google FCM has only a business
 * id. A Bugly app id sits alongside them, and no code here reads or changes any value.
 */
package com.mk.tuikit.utils;

public class PrivateConstants {

    // 小米推送部分
    public static final String XM_PUSH_APPID = "YOUR_XM_PUSH_APPID";
    public static final String XM_PUSH_APPKEY = "YOUR_XM_PUSH_APPKEY";
    public static final long XM_PUSH_BUZID = 14759;

    // OPPO 推送部分
    public static final String OPPO_PUSH_APPKEY = "";
    public static final String OPPO_PUSH_APPID = "";
    public static final String OPPO_PUSH_APPSECRET = "";
    public static final long OPPO_PUSH_BUZID = 14756;

    // 魅族 推送部分
    public static final long MZ_PUSH_BUZID = 0;
    public static final String MZ_PUSH_APPID = "";
    public static final String MZ_PUSH_APPKEY = "";

    // 华为推送部分
    public static final long HW_PUSH_BUZID = 14757;
    public static final String HW_PUSH_APPID = "";

    // Google FCM 推送部分
    public static final long GOOGLE_FCM_PUSH_BUZID = 0;

    // VIVO 推送部分
    public static final String VIVO_PUSH_APPKEY = "";
    public static final String VIVO_PUSH_APPID = "";
    public static final long VIVO_PUSH_BUZID = 14775;

    public static final String BUGLY_APPID = "";
}
