/*
 * Subclasses name a vendor and start its SDK; stopping and destroying both end in cleanToken,
 * which blanks the stored token. pushTokenBind is the shared static path: it reads MKPushManager's
 * PushConfig, posts the app, device and market ids with the push type and token to device_id_url
 * through OkHttpUtils, then on success stores the token and tells the token listener.
 */
package com.mk.push.service;

import android.content.Context;

import com.mk.push.MKPushManager;
import com.mk.push.PushConfig;
import com.mk.push.http.HttpResponseListener;
import com.mk.push.http.OkHttpUtils;
import com.mk.push.opush.util.PreferenceUtil;
import com.mk.push.utils.CLog;
import com.mk.push.utils.PushStringUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Headers;

/**
 * @Description: base of the vendor push services; binds the token a vendor hands over to this
 * device on the server at PushConfig.device_id_url.
 */
public abstract class BasePushService {

    private static final String TAG = "BasePushService";

    /** Preference key of the token last bound. */
    public static final String PUSH_TOKEN_KEY = "push_token";

    public abstract String getPushName();

    public abstract void startPush(Context context);

    /**
     * Vendors unregister first and then call this: the bound token is forgotten.
     */
    public void stopPush(Context context) {
        // destory routes through here too, so an override of stopPush covers both paths.
        cleanToken(context);
    }

    public void cleanToken(Context context) {
        // Stored as an empty string rather than removed; getString returns "" for a missing key
        // anyway.
        PreferenceUtil.putString(context, PUSH_TOKEN_KEY, "");
    }

    public void destory(Context context) {
        stopPush(context);
    }

    /**
     * Posts the token with the device id of the stored config to device_id_url, with the host's
     * access token when it gives one. Done: the token is kept and the token listener told. A 401
     * goes to the auth token listener.
     */
    public static void pushTokenBind(final Context context, final String token, final String pushName) {
        final MKPushManager manager = MKPushManager.getInstance();
        PushConfig config = manager.pushConfig;
        // Logs and returns without a request when the config, token or URL is missing or blank.
        if (config == null || PushStringUtils.isBlank(token) || PushStringUtils.isBlank(config.getDevice_id_url())) {
            CLog.e(TAG, "token not bound: no config, token or url");
            return;
        }
        HashMap<String, Object> postData = new HashMap<>();
        postData.put("app_id", config.getApp_id());
        postData.put("device_id", config.getDevice_id());
        postData.put("market_id", config.getMarket_id());
        postData.put("push_type", pushName);
        postData.put("push_token", token);
        // Read once and captured, so authFail reports the token this request carried, which may be
        // null.
        final String accessToken = manager.accessTokenHandler == null ? null : manager.accessTokenHandler.getAccessToken();
        HashMap<String, String> headers = new HashMap<>();
        if (!PushStringUtils.isBlank(accessToken)) {
            // The header is left out when the host gives no access token or a blank one.
            headers.put("Authorization", "Bearer " + accessToken);
        }
        OkHttpUtils.getInstance().postAsync(config.getDevice_id_url(), postData, null, headers, new HttpResponseListener<String>() {
            @Override
            public void onResponse(String s, Headers headers) {
                // Stored only on success, so a failed bind keeps the previous value.
                PreferenceUtil.putString(context, PUSH_TOKEN_KEY, token);
                if (manager.getTokenListener() != null) {
                    manager.getTokenListener().onToken(pushName, token);
                }
            }

            @Override
            public void authFail(int code) {
                if (manager.getAuthTokenListener() != null) {
                    manager.getAuthTokenListener().onRefreshToken(context.getPackageName(), accessToken);
                }
            }

            @Override
            public void onFailure(Call call, Throwable e) {
                // Network failures are only logged; nothing is stored and no listener hears of
                // them.
                CLog.e(TAG, "token bind failed", e);
            }
        });
    }
}
