// Stand-in for TUIKit's ConversationManagerKit: keeps one ConversationProvider filled from the IM
// SDK stand-in, refreshed on every conversation change, and pins or deletes conversations.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationManagerKit {
    private static final String MODULE = "ConversationManagerKit";
    private static final ConversationManagerKit sInstance = new ConversationManagerKit();

    private final ConversationProvider mProvider = new ConversationProvider();
    private boolean mListening;

    public static ConversationManagerKit getInstance() {
        return sInstance;
    }

    /** The callback gets the ConversationProvider, pinned conversations first, then the latest. */
    public void loadConversation(IUIKitCallBack callBack) {
        if (!mListening) {
            mListening = true;
            V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
                @Override
                public void onConversationChanged(List<V2TIMConversation> conversationList) {
                    loadConversation(null);
                }
            });
        }
        V2TIMManager.getConversationManager().getConversationList(new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> conversations) {
                List<ConversationInfo> infos = new ArrayList<>();
                for (V2TIMConversation conversation : conversations) {
                    infos.add(new ConversationInfo(conversation));
                }
                mProvider.setDataSource(infos);
                if (callBack != null) callBack.onSuccess(mProvider);
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) callBack.onError(MODULE, code, desc);
            }
        });
    }

    public void setConversationTop(ConversationInfo conversation, boolean top) {
        V2TIMManager.getConversationManager().pinConversation(conversation.getConversationId(), top, null);
    }

    public void deleteConversation(ConversationInfo conversation) {
        V2TIMManager.getConversationManager().deleteConversation(conversation.getConversationId(), null);
    }
}
