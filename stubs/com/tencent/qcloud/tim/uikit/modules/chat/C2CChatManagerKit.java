// Stand-in for TUIKit's C2CChatManagerKit: the current one-to-one chat, its sending and its
// history, over the IM SDK stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class C2CChatManagerKit {
    private static final String MODULE = "C2CChatManagerKit";
    private static final int PAGE = 1000;
    private static final C2CChatManagerKit sInstance = new C2CChatManagerKit();

    private ChatInfo mCurrentChatInfo;

    public static C2CChatManagerKit getInstance() {
        return sInstance;
    }

    public ChatInfo getCurrentChatInfo() {
        return mCurrentChatInfo;
    }

    public void setCurrentChatInfo(ChatInfo chatInfo) {
        mCurrentChatInfo = chatInfo;
    }

    /** Sends to the current chat; the callback gets the MessageInfo with its final status. */
    public void sendMessage(MessageInfo message, boolean retry, IUIKitCallBack callBack) {
        // The retry flag is not read in this stub. In TUIKit, a retry resends a message that is
        // already in the list instead of adding a new one.
        if (mCurrentChatInfo == null) {
            message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
            callBack.onError(MODULE, -1, "no current chat");
            return;
        }
        V2TIMManager.getMessageManager().sendMessage(message.getTimMessage(), mCurrentChatInfo.getId(),
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage msg) {
                        message.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                        message.setMsgTime(msg.getTimestamp());
                        callBack.onSuccess(message);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                        callBack.onError(MODULE, code, desc);
                    }
                });
    }

    /**
     * Messages of the current chat older than lastMessage (all when null), oldest first, as the
     * callback's List of MessageInfo; the chat is marked read.
     */
    void loadChatMessages(MessageInfo lastMessage, IUIKitCallBack callBack) {
        if (mCurrentChatInfo == null) {
            callBack.onError(MODULE, -1, "no current chat");
            return;
        }
        String peer = mCurrentChatInfo.getId();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(peer, PAGE,
                lastMessage == null ? null : lastMessage.getTimMessage(),
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> messages) {
                        List<MessageInfo> infos = new ArrayList<>();
                        for (int i = messages.size() - 1; i >= 0; i--) {
                            infos.add(MessageInfoUtil.convertTIMMessage(messages.get(i)));
                        }
                        callBack.onSuccess(infos);
                        V2TIMManager.getMessageManager().markC2CMessageAsRead(peer, null);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callBack.onError(MODULE, code, desc);
                    }
                });
    }
}
