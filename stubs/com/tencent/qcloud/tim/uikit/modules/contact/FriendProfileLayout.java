// Stand-in for TUIKit's FriendProfileLayout: a user's profile with "send message", black list
// and "delete friend" buttons (deleting drops the conversation, which is what makes a friend in
// the local IM service).
package com.tencent.qcloud.tim.uikit.modules.contact;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.Collections;
import java.util.List;

public class FriendProfileLayout extends LinearLayout {
    private final TextView mName;
    private final Button mBlackButton;
    private ContactItemBean mContact;
    private boolean mBlocked;
    private OnButtonClickListener mListener;

    public interface OnButtonClickListener {
        void onStartConversationClick(ContactItemBean info);

        void onDeleteFriendClick(String id);
    }

    public FriendProfileLayout(Context context) {
        this(context, null);
    }

    public FriendProfileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        mName = new TextView(context);
        mName.setTextSize(18);
        mName.setPadding(0, 0, 0, padding);
        addView(mName);
        Button start = new Button(context);
        start.setText(R.string.tuikit_start_conversation);
        start.setOnClickListener(v -> {
            if (mListener != null && mContact != null) mListener.onStartConversationClick(mContact);
        });
        addView(start);
        mBlackButton = new Button(context);
        mBlackButton.setOnClickListener(v -> toggleBlackList());
        addView(mBlackButton);
        Button delete = new Button(context);
        delete.setText(R.string.tuikit_delete_friend);
        delete.setOnClickListener(v -> deleteFriend());
        addView(delete);
    }

    /** data is a ContactItemBean, a ChatInfo or a user id. */
    public void initData(Object data) {
        if (data instanceof ContactItemBean) {
            mContact = (ContactItemBean) data;
        } else if (data instanceof ChatInfo) {
            mContact = new ContactItemBean(((ChatInfo) data).getId(), ((ChatInfo) data).getChatName());
        } else if (data instanceof String) {
            mContact = new ContactItemBean((String) data, null);
        } else {
            return;
        }
        mName.setText(TextUtils.isEmpty(mContact.getNickname()) ? mContact.getId() : mContact.getNickname());
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> blackList) {
                boolean blocked = false;
                for (V2TIMFriendInfo info : blackList) {
                    blocked |= TextUtils.equals(info.getUserID(), mContact.getId());
                }
                showBlocked(blocked);
            }

            @Override
            public void onError(int code, String desc) {
                showBlocked(false);
            }
        });
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mListener = listener;
    }

    private void showBlocked(boolean blocked) {
        mBlocked = blocked;
        mBlackButton.setText(blocked ? R.string.tuikit_remove_black : R.string.tuikit_add_black);
    }

    private void toggleBlackList() {
        if (mContact == null) return;
        List<String> ids = Collections.singletonList(mContact.getId());
        V2TIMCallback callback = new V2TIMCallback() {
            @Override
            public void onSuccess() {
                showBlocked(!mBlocked);
            }

            @Override
            public void onError(int code, String desc) {
            }
        };
        if (mBlocked) {
            V2TIMManager.getFriendshipManager().deleteFromBlackList(ids, callback);
        } else {
            V2TIMManager.getFriendshipManager().addToBlackList(ids, callback);
        }
    }

    private void deleteFriend() {
        if (mContact == null) return;
        String id = mContact.getId();
        // TUIKit removes the user through the friendship manager's friend list instead; here only
        // the c2c conversation is deleted, and the listener hears of it only when that deletion
        // succeeds.
        V2TIMManager.getConversationManager().deleteConversation("c2c_" + id, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (mListener != null) mListener.onDeleteFriendClick(id);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
