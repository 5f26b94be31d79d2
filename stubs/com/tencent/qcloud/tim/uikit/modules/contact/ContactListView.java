// Stand-in for TUIKit's ContactListView: a list of contacts loaded from the IM SDK stand-in. The
// friend list starts with three fixed rows (new friends, group chats, black list); the local IM
// service has no groups, so the group list is empty.
package com.tencent.qcloud.tim.uikit.modules.contact;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.ArrayList;
import java.util.List;

public class ContactListView extends RecyclerView {
    public static final int DATA_TYPE_BLACK_LIST = DataSource.BLACK_LIST;

    public interface DataSource {
        int FRIEND_LIST = 1;
        int BLACK_LIST = 2;
        int GROUP_LIST = 3;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ContactItemBean contact);
    }

    private final List<ContactItemBean> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public ContactListView(Context context) {
        this(context, null);
    }

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        // Rows are plain text views kept in load order, with no avatars and no letter index bar
        // like the one TUIKit's contact list has.
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                int padding = (int) (14 * getResources().getDisplayMetrics().density);
                row.setPadding(padding, padding, padding, padding);
                row.setTextColor(Color.parseColor("#1D1D1F"));
                row.setBackgroundColor(Color.WHITE);
                row.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                ContactItemBean bean = mData.get(position);
                ((TextView) holder.itemView).setText(!TextUtils.isEmpty(bean.getRemark()) ? bean.getRemark()
                        : !TextUtils.isEmpty(bean.getNickname()) ? bean.getNickname() : bean.getId());
                holder.itemView.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(position, bean);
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

    public void loadDataSource(int dataSource) {
        List<ContactItemBean> rows = new ArrayList<>();
        if (dataSource == DataSource.GROUP_LIST) {
            show(rows);
            return;
        }
        if (dataSource == DataSource.FRIEND_LIST) {
            rows.add(new ContactItemBean("", getContext().getString(R.string.tuikit_new_friend)));
            rows.add(new ContactItemBean("", getContext().getString(R.string.group)));
            rows.add(new ContactItemBean("", getContext().getString(R.string.blacklist)));
        }
        V2TIMValueCallback<List<V2TIMFriendInfo>> callback = new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> friends) {
                for (V2TIMFriendInfo friend : friends) {
                    rows.add(new ContactItemBean(friend.getUserID(), friend.getUserProfile().getNickName()));
                }
                show(rows);
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e("ContactListView", "loadDataSource: " + code + " " + desc);
                show(rows);
            }
        };
        if (dataSource == DataSource.BLACK_LIST) {
            V2TIMManager.getFriendshipManager().getBlackList(callback);
        } else {
            V2TIMManager.getFriendshipManager().getFriendList(callback);
        }
    }

    private void show(List<ContactItemBean> rows) {
        mData.clear();
        mData.addAll(rows);
        getAdapter().notifyDataSetChanged();
    }
}
