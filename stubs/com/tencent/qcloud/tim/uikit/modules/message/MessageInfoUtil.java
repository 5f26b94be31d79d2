// Stand-in for TUIKit's MessageInfoUtil: builds the chat UI's messages over the IM SDK stand-in.
package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {
    public static MessageInfo buildTextMessage(String text) {
        return outgoing(V2TIMManager.getMessageManager().createTextMessage(text), MessageInfo.MSG_TYPE_TEXT, text);
    }

    /** data is the custom payload, usually JSON. */
    public static MessageInfo buildCustomMessage(String data) {
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(StandardCharsets.UTF_8));
        return outgoing(msg, MessageInfo.MSG_TYPE_CUSTOM, "[自定义消息]");
    }

    /** The picture is sent as it is (compressed or not). */
    public static MessageInfo buildImageMessage(Uri uri, boolean compressed) {
        String path = FileUtil.getPathFromUri(uri);
        MessageInfo info = outgoing(V2TIMManager.getMessageManager().createImageMessage(path), MessageInfo.MSG_TYPE_IMAGE, "[图片]");
        info.setDataPath(path);
        return info;
    }

    private static MessageInfo outgoing(V2TIMMessage msg, int type, String extra) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(msg);
        info.setId(msg.getMsgID());
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        info.setSelf(true);
        info.setRead(true);
        info.setMsgType(type);
        info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        info.setMsgTime(V2TIMManager.getInstance().getServerTime());
        info.setExtra(extra);
        return info;
    }

    /** The chat UI's view of a stored message; null for null. */
    public static MessageInfo convertTIMMessage(V2TIMMessage msg) {
        if (msg == null) {
            return null;
        }
        MessageInfo info = new MessageInfo();
        info.setTimMessage(msg);
        info.setId(msg.getMsgID());
        info.setFromUser(msg.getSender());
        info.setSelf(msg.isSelf());
        info.setRead(msg.isRead());
        info.setMsgTime(msg.getTimestamp());
        // Only a send failure keeps its own status here; every other status reads as sent, a
        // message still sending or revoked among them, while TUIKit keeps those states apart.
        info.setStatus(msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL
                ? MessageInfo.MSG_STATUS_SEND_FAIL : MessageInfo.MSG_STATUS_SEND_SUCCESS);
        // Only text and image elements get a type of their own here; sound, video, file and every
        // other element become MSG_TYPE_CUSTOM, which TUIKit maps to their own message types.
        switch (msg.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                info.setExtra(msg.getTextElem().getText());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
                info.setDataPath(msg.getImageElem().getPath());
                info.setExtra("[图片]");
                break;
            default:
                info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
                info.setExtra("[自定义消息]");
        }
        return info;
    }
}
