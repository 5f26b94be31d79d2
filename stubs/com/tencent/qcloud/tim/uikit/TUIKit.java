// Stand-in for TUIKit's TUIKit entry: init, login and logout of the chat UI kit over the IM SDK
// stand-in (the in-memory LocalImService), and the IM event listeners.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIKit {
    private static final String MODULE = "TUIKit";
    private static final List<IMEventListener> sListeners = new CopyOnWriteArrayList<>();
    private static Context sAppContext;

    public static TUIKitConfigs getConfigs() {
        return TUIKitConfigs.getConfigs();
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        sAppContext = context.getApplicationContext();
        configs.getGeneralConfig().setSDKAppId(sdkAppID);
        V2TIMManager.getInstance().initSDK(context, sdkAppID, configs.getSdkConfig(), new V2TIMSDKListener() {
            @Override
            public void onConnectSuccess() {
                for (IMEventListener listener : sListeners) {
                    listener.onConnected();
                }
            }

            @Override
            public void onKickedOffline() {
                for (IMEventListener listener : sListeners) {
                    listener.onForceOffline();
                }
            }
        });
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    public static void login(String userId, String userSig, IUIKitCallBack callBack) {
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                getConfigs().getGeneralConfig().setUserId(userId);
                callBack.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError(MODULE, code, desc);
            }
        });
    }

    public static void logout(IUIKitCallBack callBack) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                getConfigs().getGeneralConfig().setUserId(null);
                callBack.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError(MODULE, code, desc);
            }
        });
    }
}
