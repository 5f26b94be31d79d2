// Stand-in for TUIKit's ConversationLayout: the conversation list page (title bar over a
// ConversationListLayout that follows every conversation change).
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

public class ConversationLayout extends LinearLayout {
    private final TitleBarLayout mTitleBar;
    private final ConversationListLayout mConversationList;

    private final V2TIMConversationListener mListener = new V2TIMConversationListener() {
        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            refresh();
        }
    };

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitleBar = new TitleBarLayout(context);
        addView(mTitleBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (48 * getResources().getDisplayMetrics().density)));
        mConversationList = new ConversationListLayout(context);
        addView(mConversationList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public ConversationListLayout getConversationList() {
        return mConversationList;
    }

    /** Loads the list and keeps it current. */
    public void initDefault() {
        V2TIMManager.getConversationManager().addConversationListener(mListener);
        refresh();
    }

    private void refresh() {
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                mConversationList.setData(((ConversationProvider) data).getDataSource());
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    /** Pins the conversation, or unpins a pinned one. */
    public void setConversationTop(int position, ConversationInfo conversation) {
        ConversationManagerKit.getInstance().setConversationTop(conversation, !conversation.isTop());
    }

    public void deleteConversation(int position, ConversationInfo conversation) {
        ConversationManagerKit.getInstance().deleteConversation(conversation);
    }
}
