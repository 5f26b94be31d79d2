// Stand-in for TUIKit's ConversationListLayout: the rows of the conversation list (name, last
// message, unread count), with tap and long-press listeners.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListLayout extends RecyclerView {
    private final List<ConversationInfo> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position, ConversationInfo messageInfo);
    }

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.tuikit_conversation_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                ConversationInfo info = mData.get(position);
                View row = holder.itemView;
                ((TextView) row.findViewById(R.id.tuikit_conversation_title)).setText(info.getTitle());
                ((TextView) row.findViewById(R.id.tuikit_conversation_message)).setText(
                        info.getLastMessage() == null || info.getLastMessage().getExtra() == null
                                ? "" : info.getLastMessage().getExtra().toString());
                TextView unread = row.findViewById(R.id.tuikit_conversation_unread);
                unread.setText(String.valueOf(info.getUnRead()));
                unread.setVisibility(info.getUnRead() > 0 ? VISIBLE : GONE);
                row.setBackgroundColor(info.isTop() ? 0xFFF2F3F5 : 0xFFFFFFFF);
                row.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, position, info);
                });
                row.setOnLongClickListener(v -> {
                    if (mOnItemLongClickListener != null) mOnItemLongClickListener.OnItemLongClick(v, position, info);
                    return true;
                });
            }

            @Override
            public int getItemCount() {
                return mData.size();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    void setData(List<ConversationInfo> data) {
        mData.clear();
        mData.addAll(data);
        getAdapter().notifyDataSetChanged();
    }
}
