// Stand-in for Tencent IM SDK's V2TIMManager: a client of the in-memory LocalImService. The app
// uses the one client of getInstance() and the static manager getters; a client made by
// LocalImService.newClient() reaches its managers through messages(), conversations() and
// friendship(). Callbacks and listeners run on the main thread, as the SDK's do (at once when
// called there).
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    private static final V2TIMManager sInstance = new V2TIMManager();

    private final V2TIMMessageManager messageManager = new V2TIMMessageManager(this);
    private final V2TIMConversationManager conversationManager = new V2TIMConversationManager(this);
    private final V2TIMFriendshipManager friendshipManager = new V2TIMFriendshipManager(this);
    private final V2TIMSignalingManager signalingManager = new V2TIMSignalingManager(this);
    final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();
    private V2TIMSDKListener sdkListener;
    String loginUser;

    V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return sInstance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return sInstance.messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return sInstance.conversationManager;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return sInstance.friendshipManager;
    }

    public static V2TIMSignalingManager getSignalingManager() {
        return sInstance.signalingManager;
    }

    public V2TIMMessageManager messages() {
        return messageManager;
    }

    public V2TIMConversationManager conversations() {
        return conversationManager;
    }

    public V2TIMFriendshipManager friendship() {
        return friendshipManager;
    }

    /** The local service is always reachable, so the listener hears onConnectSuccess at once. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        // Context, sdkAppID and config are ignored here, so any app id connects; the SDK uses
        // sdkAppID to choose the app.
        sdkListener = listener;
        if (listener != null) {
            listener.onConnectSuccess();
        }
        return true;
    }

    /**
     * Any non-empty sign is accepted (the app's server issued it). A user logged in on another
     * client is taken off it, and that client's listener hears onKickedOffline.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            fail(callback, LocalImService.ERR_INVALID_PARAMETERS, "userID and userSig are required");
            return;
        }
        if (loginUser != null && !loginUser.equals(userID)) {
            LocalImService.logout(this, loginUser);
        }
        V2TIMManager previous = LocalImService.login(this, userID);
        loginUser = userID;
        if (previous != null) {
            previous.loginUser = null;
            if (previous.sdkListener != null) {
                previous.sdkListener.onKickedOffline();
            }
        }
        ok(callback);
    }

    public void logout(V2TIMCallback callback) {
        if (loginUser != null) {
            LocalImService.logout(this, loginUser);
            loginUser = null;
        }
        ok(callback);
    }

    public String getLoginUser() {
        return loginUser;
    }

    /** Seconds. */
    public long getServerTime() {
        return LocalImService.serverTime();
    }

    /** Fields left null keep their stored values. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (offline(callback)) return;
        LocalImService.setProfile(loginUser, info);
        ok(callback);
    }

    void conversationChanged(String peer) {
        if (loginUser == null) return;
        List<V2TIMConversation> changed = Collections.singletonList(LocalImService.snapshot(loginUser, peer));
        for (V2TIMConversationListener listener : conversationListeners) {
            onMain(() -> listener.onConversationChanged(changed));
        }
    }

    boolean offline(V2TIMCallback callback) {
        if (loginUser != null) return false;
        fail(callback, LocalImService.ERR_NOT_LOGGED_IN, "not logged in");
        return true;
    }

    boolean offline(V2TIMValueCallback<?> callback) {
        if (loginUser != null) return false;
        fail(callback, LocalImService.ERR_NOT_LOGGED_IN, "not logged in");
        return true;
    }

    static void onMain(Runnable call) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            call.run();
        } else {
            new Handler(Looper.getMainLooper()).post(call);
        }
    }

    static void ok(V2TIMCallback callback) {
        if (callback != null) onMain(callback::onSuccess);
    }

    static void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) onMain(() -> callback.onError(code, desc));
    }

    static <T> void ok(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) onMain(() -> callback.onSuccess(value));
    }

    static void fail(V2TIMValueCallback<?> callback, int code, String desc) {
        if (callback != null) onMain(() -> callback.onError(code, desc));
    }
}
