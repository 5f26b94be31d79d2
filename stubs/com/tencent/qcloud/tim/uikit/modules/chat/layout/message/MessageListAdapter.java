// Stand-in for TUIKit's MessageListAdapter: the messages of the open chat, oldest first, after a
// header row at position 0 (which says so when there are none).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_MESSAGE = 1;
    private static MessageListAdapter sLatest;

    private final List<MessageInfo> mData = new ArrayList<>();
    private MessageLayout mLayout;

    public MessageListAdapter() {
        sLatest = this;
    }

    /** Empties the list of the latest adapter, e.g. before another chat's messages load. */
    public static void clearChatHistory() {
        if (sLatest != null) {
            sLatest.setData(new ArrayList<>());
        }
    }

    public List<MessageInfo> getData() {
        return new ArrayList<>(mData);
    }

    public void setData(List<MessageInfo> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mLayout = (MessageLayout) recyclerView;
    }

    @Override
    public int getItemCount() {
        return mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_MESSAGE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The header here is a fixed "no messages" line that hides itself once messages exist;
            // in TUIKit the row at position 0 is the loading indicator for older messages.
            TextView header = new TextView(parent.getContext());
            header.setGravity(Gravity.CENTER);
            header.setPadding(0, 24, 0, 24);
            header.setText(R.string.tuikit_no_messages);
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return new MessageContentHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tuikit_message_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MessageContentHolder) {
            ((MessageContentHolder) holder).bind(mData.get(position - 1), position, mLayout);
        } else {
            holder.itemView.getLayoutParams().height = mData.isEmpty() ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            holder.itemView.setVisibility(mData.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
            holder.itemView.requestLayout();
        }
    }
}
