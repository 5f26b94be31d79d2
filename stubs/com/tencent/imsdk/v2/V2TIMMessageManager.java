// Stand-in for Tencent IM SDK's V2TIMMessageManager: C2C messages of one client of the
// in-memory LocalImService (sending, history, read marks, clearing, local inserts, listeners).
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMMessageManager {
    private final V2TIMManager client;

    V2TIMMessageManager(V2TIMManager client) {
        this.client = client;
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage msg = create(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        msg.textElem = new V2TIMTextElem(text);
        return msg;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage msg = create(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        msg.customElem = new V2TIMCustomElem(data);
        return msg;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage msg = create(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
        msg.imageElem = new V2TIMImageElem(imagePath);
        return msg;
    }

    private V2TIMMessage create(int elemType) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.msgID = LocalImService.nextMsgId();
        msg.elemType = elemType;
        msg.sender = client.loginUser;
        msg.self = true;
        return msg;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!client.msgListeners.contains(listener)) client.msgListeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        client.msgListeners.remove(listener);
    }

    /**
     * Sends msg to the user receiver. A message without content (no element, or empty text) fails
     * with 6017; a receiver who has the sender in their black list makes it fail with 20007.
     */
    public void sendMessage(V2TIMMessage msg, String receiver, V2TIMValueCallback<V2TIMMessage> callback) {
        if (client.offline(callback)) return;
        boolean empty = msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_NONE
                || (msg.textElem != null && (msg.textElem.getText() == null || msg.textElem.getText().isEmpty()));
        if (empty || receiver == null || receiver.isEmpty()) {
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            V2TIMManager.fail(callback, LocalImService.ERR_INVALID_PARAMETERS, "empty message or receiver");
            return;
        }
        String sender = client.loginUser;
        V2TIMMessage received = LocalImService.send(sender, receiver, msg);
        if (received == null) {
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            V2TIMManager.fail(callback, LocalImService.ERR_BLOCKED, "the receiver has blocked the sender");
            return;
        }
        V2TIMManager receiverClient = LocalImService.clientOf(receiver);
        if (receiverClient != null) {
            for (V2TIMAdvancedMsgListener listener : receiverClient.msgListeners) {
                V2TIMManager.onMain(() -> listener.onRecvNewMessage(received));
            }
            receiverClient.conversationChanged(sender);
        }
        client.conversationChanged(receiver);
        V2TIMManager.ok(callback, msg);
    }

    /** Up to count messages older than lastMsg (the newest when null), newest first, told later. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (client.offline(callback)) return;
        // The history comes from the server: its answer comes later, on the main thread.
        List<V2TIMMessage> history = LocalImService.history(client.loginUser, userID, count, lastMsg);
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> V2TIMManager.ok(callback, history));
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        if (client.offline(callback)) return;
        if (LocalImService.markRead(client.loginUser, userID)) {
            client.conversationChanged(userID);
        }
        V2TIMManager.ok(callback);
    }

    /** The local service keeps one-to-one conversations only: a group id names no conversation. */
    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        if (client.offline(callback)) return;
        V2TIMManager.fail(callback, LocalImService.ERR_INVALID_PARAMETERS, "no such group: " + groupID);
    }

    /** Empties this user's history with userID; the other user's copy stays. */
    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        if (client.offline(callback)) return;
        LocalImService.clear(client.loginUser, userID);
        client.conversationChanged(userID);
        V2TIMManager.ok(callback);
    }

    /** Stores msg, from sender, in this user's conversation with userID only. */
    public void insertC2CMessageToLocalStorage(V2TIMMessage msg, String userID, String sender,
                                               V2TIMValueCallback<V2TIMMessage> callback) {
        if (client.offline(callback)) return;
        LocalImService.insert(client.loginUser, userID, sender, msg);
        client.conversationChanged(userID);
        V2TIMManager.ok(callback, msg);
    }

    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        if (client.offline(callback)) return;
        for (V2TIMMessage msg : messages) {
            if (msg.userID == null) continue;
            LocalImService.delete(client.loginUser, msg);
            client.conversationChanged(msg.userID);
        }
        V2TIMManager.ok(callback);
    }
}
