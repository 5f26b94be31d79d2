// Stand-in for TUIKit's ConversationInfo: one conversation as the conversation list shows it.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class ConversationInfo {
    private final String id;
    private final String conversationId;
    private final String title;
    private final int unRead;
    private final boolean top;
    private final boolean group;
    private final MessageInfo lastMessage;
    private final List<Object> iconUrlList = new ArrayList<>();

    public ConversationInfo(V2TIMConversation conversation) {
        // The id comes from getUserID for every conversation, group ones included; TUIKit instead
        // sets a group conversation's id to its group id.
        id = conversation.getUserID();
        conversationId = conversation.getConversationID();
        title = conversation.getShowName();
        unRead = conversation.getUnreadCount();
        top = conversation.isPinned();
        group = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
        lastMessage = MessageInfoUtil.convertTIMMessage(conversation.getLastMessage());
        if (conversation.getFaceUrl() != null) {
            iconUrlList.add(conversation.getFaceUrl());
        }
    }

    /** The other user's id. */
    public String getId() {
        return id;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getTitle() {
        return title;
    }

    public int getUnRead() {
        return unRead;
    }

    public boolean isTop() {
        return top;
    }

    public boolean isGroup() {
        return group;
    }

    public MessageInfo getLastMessage() {
        return lastMessage;
    }

    public List<Object> getIconUrlList() {
        return iconUrlList;
    }
}
