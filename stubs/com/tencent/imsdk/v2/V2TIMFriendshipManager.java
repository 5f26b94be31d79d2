// Stand-in for Tencent IM SDK's V2TIMFriendshipManager: black list and friend list of one client
// of the in-memory LocalImService (friends are the users one has a conversation with).
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMFriendshipManager {
    private final V2TIMManager client;

    V2TIMFriendshipManager(V2TIMManager client) {
        this.client = client;
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        if (client.offline(callback)) return;
        V2TIMManager.ok(callback, LocalImService.friends(client.loginUser));
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        if (client.offline(callback)) return;
        V2TIMManager.ok(callback, LocalImService.blackList(client.loginUser));
    }

    /** Messages from a blocked user to this user fail. */
    public void addToBlackList(List<String> userIDList, V2TIMCallback callback) {
        if (client.offline(callback)) return;
        LocalImService.setBlocked(client.loginUser, userIDList, true);
        V2TIMManager.ok(callback);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMCallback callback) {
        if (client.offline(callback)) return;
        LocalImService.setBlocked(client.loginUser, userIDList, false);
        V2TIMManager.ok(callback);
    }
}
