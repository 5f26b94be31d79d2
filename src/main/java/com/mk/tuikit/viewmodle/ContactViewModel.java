/*
 * Builds the contacts page and its navigation. createView inflates the layout once and caches it
 * as the root view. initView then binds the contact layout, wires the title-bar menu and the list
 * taps, and loads the list. Tapping any row past the fixed entries sends the tapped contact to the
 * friend-profile route. Each return to the foreground reloads the list through refreshData, so
 * initView must have run before onFront is called.
 */
package com.mk.tuikit.viewmodle;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hp.torderio.BaseApplication;
import com.mk.tuikit.R;
import com.mk.tuikit.menu.Menu;
import com.mk.tuikit.view.TUiPageLayout;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactLayout;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactListView;

import java.io.Serializable;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ContactViewModel extends TUiBaseViewModle {

    private static final String TAG = ContactViewModel.class.getSimpleName();

    private ContactLayout mContactLayout;
    private Menu mMenu;

    /**
     * Reloads the contact layout with its default data; this depends on initViews having already
     * set mContactLayout.
     */
    private void refreshData() {
        mContactLayout.initDefault();
    }

    @NotNull
    @Override
    public TUiPageLayout createView(@Nullable ViewGroup container) {
        // A cached root means the page was built earlier, so the same view is returned instead of
        // being inflated a second time.
        TUiPageLayout view = getRootView();
        if (view != null) {
            return view;
        }
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        view = (TUiPageLayout) inflater.inflate(R.layout.contact_fragment, container, false);
        setRootView(view);
        view.setViewModel(this);
        setMContext(container.getContext());
        return view;
    }

    @Override
    public void initView() {
        View view = getRootView();
        initViews(view);
        refreshData();
    }

    public void initViews(View view) {
        mContactLayout = view.findViewById(R.id.contact_layout);
        // The menu is anchored to the contact layout's title bar, so it can only be built after
        // mContactLayout is found; the stored context is cast to Activity, so it must be an
        // Activity for this cast to succeed.
        mMenu = new Menu((Activity) getMContext(), mContactLayout.getTitleBar(), 1);
        // The right title-bar button toggles the menu: the first tap shows it and a second tap
        // hides it.
        mContactLayout.getTitleBar().setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMenu.isShowing()) {
                    mMenu.hide();
                } else {
                    mMenu.show();
                }
            }
        });
        mContactLayout.getContactListView().setOnItemClickListener(new ContactListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ContactItemBean contact) {
                // 前三项固定为新朋友、群聊、黑名单入口，其余为联系人
                if (position == 0) {
                    BaseApplication.getInstance().navigateTo("mk:///Native?module=tencent_chat_new_friend");
                    return;
                } else if (position == 1) {
                    BaseApplication.getInstance().navigateTo("mk:///Native?module=tencent_chat_group");
                    return;
                } else if (position == 2) {
                    BaseApplication.getInstance().navigateTo("mk:///Native?module=tencent_chat_black_list");
                } else {
                    // Rows from index 3 onward hold a real contact, which is passed to the profile
                    // route as a Serializable under the "content" key.
                    HashMap<String, Serializable> data = new HashMap<>();
                    data.put("content", contact);
                    BaseApplication.getInstance().navigateWithParams("mk:///Native?module=tencent_chat_friend_profile", data);
                }
            }
        });
    }

    @Override
    public void onFront() {
        super.onFront();
        refreshData();
    }
}
