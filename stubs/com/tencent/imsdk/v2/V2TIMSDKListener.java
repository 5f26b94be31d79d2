// Stand-in for Tencent IM SDK's V2TIMSDKListener: connection events of a client.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onConnectSuccess() {
    }

    /** The same user logged in on another client of the local service. */
    public void onKickedOffline() {
    }
}
