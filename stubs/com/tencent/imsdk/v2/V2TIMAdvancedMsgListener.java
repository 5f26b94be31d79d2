// Stand-in for Tencent IM SDK's V2TIMAdvancedMsgListener: messages arriving for the logged-in user.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    /**
     * This is the only event here; the SDK's listener also hears revoked messages and read
     * receipts.
     */
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
