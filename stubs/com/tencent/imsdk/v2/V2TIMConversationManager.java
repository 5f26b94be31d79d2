// Stand-in for Tencent IM SDK's V2TIMConversationManager: the C2C conversations of one client of
// the in-memory LocalImService. Conversation ids are "c2c_" + the other user's id.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMConversationManager {
    private final V2TIMManager client;

    V2TIMConversationManager(V2TIMManager client) {
        this.client = client;
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (!client.conversationListeners.contains(listener)) client.conversationListeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        client.conversationListeners.remove(listener);
    }

    /** Pinned conversations first, then the latest message first. */
    public void getConversationList(V2TIMValueCallback<List<V2TIMConversation>> callback) {
        if (client.offline(callback)) return;
        V2TIMManager.ok(callback, LocalImService.conversations(client.loginUser));
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        if (client.offline(callback)) return;
        LocalImService.pin(client.loginUser, peerOf(conversationID), isPinned);
        client.conversationChanged(peerOf(conversationID));
        V2TIMManager.ok(callback);
    }

    /** Drops the conversation with its history; listeners get it back empty. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        if (client.offline(callback)) return;
        LocalImService.deleteConversation(client.loginUser, peerOf(conversationID));
        client.conversationChanged(peerOf(conversationID));
        V2TIMManager.ok(callback);
    }

    private static String peerOf(String conversationID) {
        return conversationID.startsWith("c2c_") ? conversationID.substring(4) : conversationID;
    }
}
