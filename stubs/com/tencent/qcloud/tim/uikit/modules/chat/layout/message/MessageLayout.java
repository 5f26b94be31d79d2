// Stand-in for TUIKit's MessageLayout: the message list of a chat (a RecyclerView over
// MessageListAdapter) with its bubble, font, avatar and name styles, item clicks and the
// long-press menu (copy text, delete).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageLayout extends RecyclerView {
    private Drawable mLeftBubble;
    private Drawable mRightBubble;
    private int mLeftFontColor = Color.parseColor("#1D1D1F");
    private int mRightFontColor = Color.WHITE;
    private int mFontSize = 15;
    private int[] mAvatarSize;
    private int mLeftNameVisibility = GONE;
    private IOnCustomMessageDrawListener mOnCustomMessageDrawListener;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        mLeftBubble = context.getDrawable(R.drawable.bg_chat_other_bg);
        mRightBubble = context.getDrawable(R.drawable.bg_chat_self_bg);
    }

    public Drawable getLeftBubble() {
        return mLeftBubble;
    }

    public void setLeftBubble(Drawable bubble) {
        mLeftBubble = bubble;
    }

    public Drawable getRightBubble() {
        return mRightBubble;
    }

    public void setRightBubble(Drawable bubble) {
        mRightBubble = bubble;
    }

    public int getLeftChatContentFontColor() {
        return mLeftFontColor;
    }

    public void setLeftChatContentFontColor(int color) {
        mLeftFontColor = color;
    }

    public int getRightChatContentFontColor() {
        return mRightFontColor;
    }

    public void setRightChatContentFontColor(int color) {
        mRightFontColor = color;
    }

    /** sp. */
    public int getChatContextFontSize() {
        return mFontSize;
    }

    public void setChatContextFontSize(int size) {
        mFontSize = size;
    }

    /** The avatars are plain round placeholders here, so the radius changes nothing. */
    public void setAvatarRadius(int radius) {
    }

    /** Width and height in dp. */
    public void setAvatarSize(int[] size) {
        mAvatarSize = size;
    }

    public void sizeAvatar(View avatar) {
        if (mAvatarSize == null || mAvatarSize.length < 2) return;
        float density = getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams params = avatar.getLayoutParams();
        params.width = (int) (mAvatarSize[0] * density);
        params.height = (int) (mAvatarSize[1] * density);
        avatar.setLayoutParams(params);
    }

    public int getLeftNameVisibility() {
        return mLeftNameVisibility;
    }

    public void setLeftNameVisibility(int visibility) {
        mLeftNameVisibility = visibility;
    }

    public IOnCustomMessageDrawListener getOnCustomMessageDrawListener() {
        return mOnCustomMessageDrawListener;
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        mOnCustomMessageDrawListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Menu at view for the message at index of the list: copy (text messages) and delete. */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
        // Only copy and delete are offered here; TUIKit's own menu also offers revoke for messages
        // the user sent.
        List<PopMenuAction> actions = new ArrayList<>();
        if (messageInfo.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
            PopMenuAction copy = new PopMenuAction();
            copy.setActionName(getContext().getString(R.string.tuikit_copy));
            copy.setActionClickListener((position, data) -> {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("message", String.valueOf(messageInfo.getExtra())));
            });
            actions.add(copy);
        }
        PopMenuAction delete = new PopMenuAction();
        delete.setActionName(getContext().getString(R.string.tuikit_delete));
        // Delete calls the IM SDK with no callback and leaves this list as it is, so the row stays
        // until the messages are set again; TUIKit removes the row from the adapter once the
        // delete succeeds.
        delete.setActionClickListener((position, data) -> V2TIMManager.getMessageManager()
                .deleteMessages(Collections.singletonList(messageInfo.getTimMessage()), null));
        actions.add(delete);

        View menu = LayoutInflater.from(getContext()).inflate(R.layout.pop_menu_layout, null);
        ListView list = menu.findViewById(R.id.pop_menu_list);
        PopDialogAdapter adapter = new PopDialogAdapter();
        list.setAdapter(adapter);
        adapter.setDataSource(actions);
        PopupWindow popup = PopWindowUtil.popupWindow(menu, view, 0, 0);
        list.setOnItemClickListener((parent, item, position, id) -> {
            actions.get(position).getActionClickListener().onActionClick(index, messageInfo);
            popup.dismiss();
        });
    }
}
