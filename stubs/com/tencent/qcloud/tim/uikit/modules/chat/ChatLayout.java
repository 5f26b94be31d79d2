// Stand-in for TUIKit's ChatLayout: a chat page (title bar, top tips slot, block warning,
// message list, product slot above the input, input bar) over C2CChatManagerKit. It reloads the
// list, and marks it read, whenever the IM SDK stand-in reports a change of its conversation.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatLayout extends LinearLayout {
    private static final String TAG = "ChatLayout";

    public MessageListAdapter mAdapter;
    private final TitleBarLayout mTitleBar;
    private final MessageLayout mMessageLayout;
    private final InputLayout mInputLayout;
    private final FrameLayout mTopTips;
    private final FrameLayout mProduct;
    private ChatInfo mChatInfo;
    private MessageInfo mWelcome;
    private CallBackMessage mCallBackMessage;

    private final V2TIMConversationListener mConversationListener = new V2TIMConversationListener() {
        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            for (V2TIMConversation conversation : conversationList) {
                if (mChatInfo != null && TextUtils.equals(conversation.getUserID(), mChatInfo.getId())) {
                    loadChatMessages(null);
                    return;
                }
            }
        }
    };

    /** Told after each message sent from this layout's input went out. */
    public interface CallBackMessage {
        void onMessageSent();
    }

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.tuikit_chat_layout, this);
        mTitleBar = findViewById(R.id.tuikit_chat_title_bar);
        mMessageLayout = findViewById(R.id.chat_message_layout);
        mInputLayout = findViewById(R.id.tuikit_chat_input);
        mTopTips = findViewById(R.id.tuikit_chat_top_tips);
        mProduct = findViewById(R.id.tuikit_chat_product);
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    public C2CChatManagerKit getChatManager() {
        return C2CChatManagerKit.getInstance();
    }

    public void setCallBackMessage(CallBackMessage callBackMessage) {
        mCallBackMessage = callBackMessage;
    }

    /** Sets up the message list and the input's sending; call before setChatInfo. */
    public void initDefault() {
        mAdapter = new MessageListAdapter();
        mMessageLayout.setAdapter(mAdapter);
        mInputLayout.mMessageHandler = this::sendMessage;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        if (chatInfo == null) {
            return;
        }
        getChatManager().setCurrentChatInfo(chatInfo);
        mTitleBar.setTitle(TextUtils.isEmpty(chatInfo.getChatName()) ? chatInfo.getId() : chatInfo.getChatName(),
                ITitleBarLayout.POSITION.MIDDLE);
        V2TIMManager.getConversationManager().addConversationListener(mConversationListener);
        loadChatMessages(null);
    }

    /** Loads the current chat's messages older than lastMessage, or all of them when it is null. */
    public void loadChatMessages(MessageInfo lastMessage) {
        if (mAdapter == null) {
            return;
        }
        getChatManager().loadChatMessages(lastMessage, new IUIKitCallBack() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Object data) {
                List<MessageInfo> messages = new ArrayList<>((List<MessageInfo>) data);
                if (lastMessage != null) {
                    messages.addAll(mAdapter.getData());
                }
                showMessages(messages);
                if (lastMessage == null) {
                    mMessageLayout.scrollToPosition(mAdapter.getItemCount() - 1);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                TUIKitLog.e(TAG, "loadChatMessages: " + errCode + " " + errMsg);
            }
        });
    }

    /** A local greeting shown among the messages by its time; it is not sent. */
    public void addWeclomeMessage(MessageInfo welcome) {
        mWelcome = welcome;
        if (mAdapter != null) {
            showMessages(mAdapter.getData());
        }
    }

    private void showMessages(List<MessageInfo> messages) {
        if (mWelcome != null) {
            messages.remove(mWelcome);
            int at = 0;
            while (at < messages.size() && messages.get(at).getMsgTime() < mWelcome.getMsgTime()) {
                at++;
            }
            messages.add(at, mWelcome);
        }
        mAdapter.setData(messages);
    }

    private void sendMessage(MessageInfo message) {
        getChatManager().sendMessage(message, false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (mCallBackMessage != null) {
                    mCallBackMessage.onMessageSent();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage("发送失败: " + errMsg);
            }
        });
    }

    public void setProductView(View view) {
        show(mProduct, view);
    }

    public void removeProductView() {
        show(mProduct, null);
    }

    public void setTopTipsView(View view) {
        show(mTopTips, view);
    }

    public void removeTopTipsView() {
        show(mTopTips, null);
    }

    private static void show(FrameLayout slot, View view) {
        slot.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            slot.addView(view);
        }
        slot.setVisibility(view == null ? GONE : VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mChatInfo != null) {
            V2TIMManager.getConversationManager().addConversationListener(mConversationListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getConversationManager().removeConversationListener(mConversationListener);
        super.onDetachedFromWindow();
    }
}
