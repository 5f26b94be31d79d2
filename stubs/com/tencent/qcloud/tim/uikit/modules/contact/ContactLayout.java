// Stand-in for TUIKit's ContactLayout: the contacts page (title bar over a ContactListView of the
// friend list).
package com.tencent.qcloud.tim.uikit.modules.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;

public class ContactLayout extends LinearLayout {
    private final TitleBarLayout mTitleBar;
    private final ContactListView mContactListView;

    public ContactLayout(Context context) {
        this(context, null);
    }

    public ContactLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitleBar = new TitleBarLayout(context);
        addView(mTitleBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (48 * getResources().getDisplayMetrics().density)));
        mContactListView = new ContactListView(context);
        addView(mContactListView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public ContactListView getContactListView() {
        return mContactListView;
    }

    /** Loads the friend list. */
    public void initDefault() {
        mContactListView.loadDataSource(ContactListView.DataSource.FRIEND_LIST);
    }
}
