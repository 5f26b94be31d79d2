// Stand-in for TUIKit's TUIKitUtils: unread counts of the logged-in user's conversations.
package com.tencent.qcloud.tim.uikit.utils;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.HashMap;
import java.util.List;

public class TUIKitUtils {
    public interface UnReadMessageCallback {
        /** Unread count per other user's id (every conversation), or null when it cannot be read. */
        void unread(HashMap<String, Integer> unreadcount);
    }

    public static void getUnReadMessage(UnReadMessageCallback callback) {
        V2TIMManager.getConversationManager().getConversationList(new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> conversations) {
                HashMap<String, Integer> unread = new HashMap<>();
                for (V2TIMConversation conversation : conversations) {
                    unread.put(conversation.getUserID(), conversation.getUnreadCount());
                }
                callback.unread(unread);
            }

            @Override
            public void onError(int code, String desc) {
                callback.unread(null);
            }
        });
    }
}
