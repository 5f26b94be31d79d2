/*
 * Connects custom messages to the chat message list. It accepts only messages whose element type
 * is 2, and it parses the custom element's bytes as JSON into CustomHelloMessage. The result is
 * handed to CustomHelloTIMUIController.onDraw. A parse failure or an empty result is logged, and
 * the message is left without a drawn body.
 */
package com.mk.tuikit.viewmodle;

import com.google.gson.Gson;
import com.mk.tuikit.model.CustomHelloMessage;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

/**
 * MessageLayout 添加自定义消息
 */
public class CustomMessageDraw implements IOnCustomMessageDrawListener {

    private static final String TAG = CustomMessageDraw.class.getSimpleName();

    /**
     * 返回自定义消息展示界面
     */
    @Override
    public void onDraw(ICustomMessageViewGroup viewGroup, MessageInfo messageInfo) {
        // 2 为自定义消息类型
        if (messageInfo.getTimMessage().getElemType() != 2) {
            return;
        }

        // 自定义消息类型，所有的都会走到这里
        V2TIMCustomElem timCustomElem = messageInfo.getTimMessage().getCustomElem(); // 获取自定义消息对象

        CustomHelloMessage CustomHelloMessage = null;
        try {
            // Malformed JSON throws and is caught, which leaves the value null; empty data also
            // gives null from Gson, and both cases end at the null check below.
            CustomHelloMessage = new Gson().fromJson(new String(timCustomElem.getData()), CustomHelloMessage.class);//解析自定义消息
        } catch (Exception e) {
            TUIKitLog.w(TAG, "invalid json: " + new String(timCustomElem.getData()) + " " + e.getMessage());
        }
        if (CustomHelloMessage == null) {
            TUIKitLog.e(TAG, "No Custom Data: " + new String(timCustomElem.getData()));
            return;
        }

        // Both branches make the same call, so every parsed message reaches the same renderer
        // regardless of its version or businessID.
        if (CustomHelloMessage.version == 1 ||
                (CustomHelloMessage.version == 4  &&  "text_link".equals(CustomHelloMessage.businessID))) {
            CustomHelloTIMUIController.onDraw(viewGroup, CustomHelloMessage, messageInfo);
        } else {
            CustomHelloTIMUIController.onDraw(viewGroup, CustomHelloMessage, messageInfo);
        }
    }
}
