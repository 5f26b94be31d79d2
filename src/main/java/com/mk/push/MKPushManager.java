/*
 * Picks one vendor push backend for the process and forwards push lifecycle calls to it.
 * initPushConfig stores the context and configuration, saves the configuration as JSON in
 * preferences and selects a BasePushService. When the config field is empty, getPushConfig later
 * restores that saved JSON. startPush, stopPush, cleanToken and destory delegate to the selected
 * service and do nothing when none matched, while the listeners are only stored and returned
 * unchanged.
 */
package com.mk.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import com.google.gson.Gson;
import com.heytap.msp.push.HeytapPushManager;
import com.mk.push.opush.util.PreferenceUtil;
import com.mk.push.service.BasePushService;
import com.mk.push.service.HwPushService;
import com.mk.push.service.OppoPushService;
import com.mk.push.service.VivoPushService;
import com.mk.push.service.XmPushService;
import com.mk.push.utils.CLog;
import com.mk.push.utils.Rom;
import com.vivo.push.PushClient;

public class MKPushManager {

    public static final String PUSH_PARAMS_KEY = "push_parmas";

    private static MKPushManager instance;

    public AccessTokenHandler accessTokenHandler;
    Context mContext;
    public PushConfig pushConfig;
    /**
     * Null when no backend matched; cleanToken and destory read this field directly, so they never
     * start a registration.
     */
    private BasePushService pushService;
    private OnTokenListener tokenListener;
    private OnRefreshAuthTokenListener authTokenListener;

    private MKPushManager() {
    }

    /**
     * Creates the manager on first use; later calls share the same instance and therefore the same
     * fields.
     */
    public static MKPushManager getInstance() {
        if (instance == null) {
            instance = new MKPushManager();
        }
        return instance;
    }

    /**
     * Returns the first backend whose Rom check, SDK support check and enable flag all pass,
     * tested in the order Oppo, Vivo, Emui/Huawei, Miui; returns null when none passes, when the
     * config is null, or when any step throws.
     */
    private BasePushService registerPushService() {
        try {
            //适配Android 8.0推送新特性NotificationChannel
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating the fixed id mkPush again on a retried registration does not add a
                // second channel.
                NotificationChannel channel = new NotificationChannel("mkPush", "\u91cd\u8981\u6d88\u606f", NotificationManager.IMPORTANCE_HIGH);
                // 关闭声音
                channel.setSound(null, null);
                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                channel.setShowBadge(true);
                NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(channel);
            }

            pushConfig = getPushConfig();
            if (Rom.isOppo() && HeytapPushManager.isSupportPush(mContext) && pushConfig != null && pushConfig.isEnableOPPO()) {
                return OppoPushService.getInstence();
            } else if (Rom.isVivo() && pushConfig != null && pushConfig.isEnableVIVO() && PushClient.getInstance(mContext).isSupport()) {
                return VivoPushService.getInstence();
            } else if ((Rom.isEmui() || Rom.isHuawei()) && pushConfig != null && pushConfig.isEnableHW()) {
                return HwPushService.getInstence();
            } else if (Rom.isMiui() && pushConfig != null && pushConfig.isEnableMI()) {
                return XmPushService.getInstence();
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 清除Token
     */
    public void cleanToken(Context context) {
        if (pushService != null) {
            getPushService().cleanToken(context);
        }
    }

    public void destory(Context context) {
        if (pushService != null) {
            getPushService().destory(context);
        }
    }

    public OnRefreshAuthTokenListener getAuthTokenListener() {
        return authTokenListener;
    }

    /**
     * Returns the cached config when set; otherwise parses the JSON stored under PUSH_PARAMS_KEY
     * through mContext, so a context must already be stored, and any exception yields null while
     * the field stays empty.
     */
    PushConfig getPushConfig() {
        try {
            if (pushConfig == null) {
                String sharedPreferences = PreferenceUtil.getString(mContext, PUSH_PARAMS_KEY);
                pushConfig = new Gson().fromJson(sharedPreferences, PushConfig.class);
            }
            return pushConfig;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A null result is not cached, so each call retries registration, channel creation included,
     * until a backend matches.
     */
    public BasePushService getPushService() {
        if (null == pushService) {
            pushService = registerPushService();
        }
        return pushService;
    }

    public OnTokenListener getTokenListener() {
        return tokenListener;
    }

    /**
     * The context is stored before registerPushService, which needs it; saving pcfg lets
     * getPushConfig restore it later, and the new backend replaces any earlier one.
     */
    public void initPushConfig(Context context, PushConfig pcfg) {
        this.pushConfig = pcfg;
        mContext = context;
        HeytapPushManager.init(mContext, CLog.isDebug);
        PreferenceUtil.putString(context, PUSH_PARAMS_KEY, new Gson().toJson(pcfg));
        this.pushService = registerPushService();
    }

    public void setAuthTokenListener(OnRefreshAuthTokenListener authTokenListener) {
        this.authTokenListener = authTokenListener;
    }

    public void setTokenListener(OnTokenListener tokenListener) {
        this.tokenListener = tokenListener;
    }

    /**
     * getPushConfig runs before mContext is replaced, so a restore from preferences uses the
     * earlier context; ChannelManager receives app_id and the backend's simple class name, e.g.
     * OppoPushService.
     */
    public void startPush(Context context) {
        pushConfig = getPushConfig();
        mContext = context;
        if (getPushService() != null) {
            ChannelManager.INSTANCE.registerPushChannels(context, pushConfig.app_id, getPushService().getClass().getSimpleName());
            getPushService().startPush(context);
        }

    }

    public void stopPush(Context context) {
        if (getPushService() != null) {
            getPushService().stopPush(context);
        }
    }

    public interface AccessTokenHandler {
        String getAccessToken();
    }

    public interface OnRefreshAuthTokenListener {
        void onRefreshToken(String packageName, String authToken);
    }

    public interface OnTokenListener {
        void onToken(String pName, String token);
    }
}
