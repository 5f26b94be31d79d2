/*
 * Keeps one list of chat messages for a RecyclerView, created lazily and then grown or replaced by
 * append, appendList, insertTop and setMessages. The direction flag picks one of two row layouts,
 * and the inner holder writes each message's text, sender name and relative time into its row.
 * insertTop records its batch size so that getCurrentSize and getOffSet can report a scroll
 * position afterwards.
 */
package com.mk.live;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mk.live.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import mk.mkimlibrary.entity.MKIMNewMessage;

import chat.DateUtils;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Gson gson = new Gson();

    private List<MKIMNewMessage> messages;

    /**
     * True selects view type 100 and so the item_chat_room layout; false selects the other row
     * layout.
     */
    private boolean direction = true;
    private boolean updateLayout = true;
    private boolean orication_current = true;
    /**
     * Size of the last batch passed to insertTop, or 0 if there has been none.
     */
    public int currentSize = 0;

    public MessageAdapter(Context context) {
    }


    public void append(MKIMNewMessage msg) {
        if (msg == null) {
            return;
        }
        if (this.messages != null) {
            messages.add(msg);
        } else {
            this.messages = new ArrayList<>();
            messages.add(msg);
        }
        // The new message sits at the last index, so with 3 earlier messages it is announced as
        // one item inserted at position 3.
        notifyItemRangeInserted(messages.size() - 1, 1);
    }


    public void appendList(List<MKIMNewMessage> msg) {
        if (msg == null || msg.size() == 0) {
            return;
        }
        if (this.messages == null) {
            this.messages = new ArrayList<>();
        }
        messages.addAll(msg);
        System.out.println("messages.size() == " + msg.size());
        // With 995 held and 10 appended, the size is 1005 and overflow is 5, so the five oldest
        // entries are removed; at exactly 1000 nothing is removed.
        if (messages.size() >= 1000) {
            // keep only the newest 1000 messages
            int overflow = messages.size() - 1000;
            for (int i = 0; i < overflow; i++) {
                messages.remove(0);
            }
        }
        System.out.println("this.messages.size() ==  " + messages.size());
        // A full refresh is used because removals from the front shift every position.
        notifyDataSetChanged();
    }

    /**
     * Reports the prepended batch size, clamped to 1 below 10: a batch of 4 gives 1, a batch of 25
     * gives 25, and no batch or no messages gives 0.
     */
    public int getCurrentSize() {
        if (currentSize == 0 || messages.size() == 0) {
            return 0;
        }
        if (currentSize < 10) {
            return 1;
        }
        return currentSize;
    }

    /**
     * Like getCurrentSize, but the below-10 test uses the total message count: 7 messages give 1,
     * while 30 messages after a prepended batch of 25 give 25.
     */
    public int getOffSet() {
        if (messages == null || messages.size() == 0) {
            return 0;
        }
        if (messages.size() < 10) {
            return 1;
        }
        return currentSize;
    }

    public void insertTop(List<MKIMNewMessage> message) {
        if (message == null) {
            return;
        }
        // An empty batch sets this to 0.
        currentSize = message.size();
        if (this.messages == null) {
            this.messages = new ArrayList<>();
        }
        // Inserting at index 0 keeps the batch's own order ahead of the existing messages.
        this.messages.addAll(0, message);
        this.notifyDataSetChanged();
    }

    public void setMessages(List<MKIMNewMessage> messages) {
        if (messages == null) {
            return;
        }
        // The caller's list object itself is kept, so the adapter and the caller share it from
        // here on.
        this.messages = messages;
        this.notifyDataSetChanged();
    }


    public void setDirection(boolean direction) {
        this.direction = direction;
        // updateLayout is raised only when the direction differs from the one set before.
        if (orication_current != direction) {
            updateLayout = true;
        }
        orication_current = direction;
        notifyDataSetChanged();
    }

    public List<MKIMNewMessage> getMessages() {
        return messages;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = null;
        if (100 == viewType) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_room, null);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_room_hortional, null);
        }
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Holder) {
            Holder h = (Holder) holder;
            h.fillData(position);
        }
    }


    @Override
    public long getItemId(int position) {
        if (messages != null) {
            // Uses the message count from the message body as the row's id.
            return messages.get(position).getBody().getMessage_count();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (direction) {
            return 100;
        }
        // The base adapter returns 0 here, which onCreateViewHolder maps to the
        // item_chat_room_hortional layout.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        if (messages != null) {
            return messages.size();
        }
        return 0;
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView msg;
        TextView nick;
        TextView time;
        CircleImageView avatar;

        public Holder(@NonNull View itemView) {
            super(itemView);
            msg = itemView.findViewById(R.id.msg);
            nick = itemView.findViewById(R.id.nick);
            time = itemView.findViewById(R.id.time);
            avatar = itemView.findViewById(R.id.avatar);
        }

        public void fillData(int position) {
            // The row shows the message text, the sender name only when it is non-empty, and the
            // relative time; the avatar is always hidden.
            MKIMNewMessage message = messages.get(position);
            String userName = "";
            if (message != null && message.getBody() != null) {
                userName = message.getBody().getUser_name();
                msg.setText(message.getBody().getMessage());
            }
            nick.setText(userName);

            if (TextUtils.isEmpty(userName)) {
                nick.setVisibility(View.GONE);
            } else {
                nick.setVisibility(View.VISIBLE);
            }

            time.setText(DateUtils.formatRelativeTime(message.getTimestamp()));
            avatar.setVisibility(View.GONE);
        }
    }

}
