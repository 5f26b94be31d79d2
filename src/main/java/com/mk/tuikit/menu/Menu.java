/*
 * Pop-up menu under a title bar whose two entries each navigate to a fixed app route. The
 * constructor builds the action list once from the type; show inflates a fresh list view on every
 * call and hands it to PopWindowUtil, and tapping an entry runs that entry's listener and then
 * hides the window. isShowing and hide act on the window from the latest show.
 */
package com.mk.tuikit.menu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.hp.torderio.BaseApplication;
import com.mk.tuikit.R;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu under the right of a chat list page's title bar: on the contacts page (type 1) it adds
 * a friend or a group chat, on the conversations page (type 2) it starts a chat or a group chat.
 */
public class Menu {
    private final Activity activity;
    private final TitleBarLayout titleBar;
    /**
     * Filled only in the constructor; list positions index straight into it in show's click
     * handler, so its order is the menu's order.
     */
    private final List<PopMenuAction> actions = new ArrayList<>();
    private PopupWindow popupWindow;

    public Menu(Activity activity, TitleBarLayout titleBar, int type) {
        this.activity = activity;
        this.titleBar = titleBar;
        // Any type other than 1 gets the second set of labels; the routes are the same for both
        // types, and only the isGroup flag tells the two entries apart.
        addAction(type == 1 ? "添加好友" : "发起会话", "mk:///Native?module=tencent_chat_add_more");
        addAction(type == 1 ? "添加群聊" : "发起群聊", "mk:///Native?module=tencent_chat_add_more&isGroup=true");
    }

    private void addAction(String name, String url) {
        PopMenuAction action = new PopMenuAction();
        action.setActionName(name);
        // The click position and data are ignored; each action only navigates to its fixed url.
        action.setActionClickListener((position, data) -> BaseApplication.getInstance().navigateTo(url));
        actions.add(action);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void show() {
        View menu = LayoutInflater.from(activity).inflate(R.layout.pop_menu_layout, null);
        ListView list = menu.findViewById(R.id.pop_menu_list);
        PopDialogAdapter adapter = new PopDialogAdapter();
        list.setAdapter(adapter);
        adapter.setDataSource(actions);
        list.setOnItemClickListener((parent, item, position, id) -> {
            // Runs the action before hiding, so navigation starts while the window is still up;
            // e.g. position 1 opens the route with isGroup=true.
            actions.get(position).getActionClickListener().onActionClick(position, null);
            hide();
        });
        View anchor = titleBar.getRightGroup();
        // The anchor's height is passed as the vertical offset; the placement itself is left to
        // PopWindowUtil.
        popupWindow = PopWindowUtil.popupWindow(menu, anchor, 0, anchor.getHeight());
    }

    public void hide() {
        // Does nothing before the first show, while no window exists yet.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
