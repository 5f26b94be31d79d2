// Stand-in for TUIKit's IMEventListener: connection events of the IM client, registered with
// TUIKit.addIMEventListener.
package com.tencent.qcloud.tim.uikit.base;

/**
 * This stub has only these two callbacks. TUIKit's listener has more, such as onUserSigExpired and
 * onNewMessage.
 */
public abstract class IMEventListener {
    /** The same user logged in elsewhere; this client is logged out. */
    public void onForceOffline() {
    }

    public void onConnected() {
    }
}
