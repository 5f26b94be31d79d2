// Stand-in for TUIKit's MessageContentHolder: one row of the message list (avatar, name, bubble
// with the text, picture or custom view), styled by its MessageLayout. The static name and icon
// are the other side's, set by the chat page.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.io.File;

public class MessageContentHolder extends RecyclerView.ViewHolder implements ICustomMessageViewGroup {
    public static String otherUserName;
    public static String otherUserIcon;

    private final LinearLayout mRoot;
    private final LinearLayout mRow;
    private final LinearLayout mBubble;
    private final ImageView mLeftAvatar;
    private final ImageView mRightAvatar;
    private final TextView mName;

    public MessageContentHolder(View itemView) {
        super(itemView);
        mRoot = (LinearLayout) itemView;
        mRow = itemView.findViewById(R.id.tuikit_msg_row);
        mBubble = itemView.findViewById(R.id.tuikit_msg_bubble);
        mLeftAvatar = itemView.findViewById(R.id.tuikit_msg_left_avatar);
        mRightAvatar = itemView.findViewById(R.id.tuikit_msg_right_avatar);
        mName = itemView.findViewById(R.id.tuikit_msg_name);
    }

    /** position is the adapter position (the list has a header row at 0). */
    public void bind(MessageInfo info, int position, MessageLayout layout) {
        while (mRoot.getChildCount() > 1) {
            mRoot.removeViewAt(1);
        }
        mRow.setVisibility(View.VISIBLE);
        mBubble.removeAllViews();
        boolean self = info.isSelf();
        mRow.setGravity(self ? Gravity.END : Gravity.START);
        mLeftAvatar.setVisibility(self ? View.GONE : View.VISIBLE);
        mRightAvatar.setVisibility(self ? View.VISIBLE : View.GONE);
        layout.sizeAvatar(mLeftAvatar);
        layout.sizeAvatar(mRightAvatar);
        mName.setVisibility(self ? View.GONE : layout.getLeftNameVisibility());
        mName.setText(otherUserName != null ? otherUserName
                : info.getUserName() != null ? info.getUserName() : info.getFromUser());
        Drawable bubble = self ? layout.getRightBubble() : layout.getLeftBubble();
        mBubble.setBackground(bubble == null ? null : bubble.getConstantState().newDrawable());

        // Every message that is not custom-drawn, nor an image with a path, falls to the text
        // branch and shows its extra as plain text; TUIKit instead gives each message type its own
        // holder subclass.
        if (info.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM && layout.getOnCustomMessageDrawListener() != null) {
            layout.getOnCustomMessageDrawListener().onDraw(this, info);
        } else if (info.getMsgType() == MessageInfo.MSG_TYPE_IMAGE && info.getDataPath() != null) {
            ImageView image = new ImageView(itemView.getContext());
            image.setAdjustViewBounds(true);
            image.setMaxWidth(itemView.getResources().getDisplayMetrics().widthPixels / 2);
            image.setImageURI(Uri.fromFile(new File(info.getDataPath())));
            addMessageContentView(image);
        } else {
            TextView text = new TextView(itemView.getContext());
            text.setText(info.getExtra() == null ? "" : info.getExtra().toString());
            text.setTextColor(self ? layout.getRightChatContentFontColor() : layout.getLeftChatContentFontColor());
            text.setTextSize(layout.getChatContextFontSize());
            addMessageContentView(text);
        }

        MessageLayout.OnItemClickListener listener = layout.getOnItemClickListener();
        View.OnClickListener avatarClick = v -> {
            if (listener != null) listener.onUserIconClick(v, position, info);
        };
        mLeftAvatar.setOnClickListener(avatarClick);
        mRightAvatar.setOnClickListener(avatarClick);
        mBubble.setOnLongClickListener(v -> {
            if (listener != null) listener.onMessageLongClick(v, position, info);
            return true;
        });
    }

    @Override
    public void addMessageContentView(View view) {
        mBubble.addView(view);
    }

    @Override
    public void addMessageItemView(View view) {
        mRow.setVisibility(View.GONE);
        mRoot.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
