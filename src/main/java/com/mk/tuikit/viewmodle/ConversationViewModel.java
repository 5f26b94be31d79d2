/*
 * Builds the conversation list page and the actions on its rows. createView inflates and caches
 * the root view once. initView binds the conversation layout and loads it, and it wires a row tap
 * to open the chat page and a long press to a popup of actions. initPopMenuAction fills the shared
 * mConversationPopActions list with pin and delete entries, and showItemPopMenu later renders that
 * list and relabels it for each conversation. The popup window, list and adapter are rebuilt on
 * every long press and kept in fields, so the click handler and the timed dismissal reach the most
 * recent ones.
 */
package com.mk.tuikit.viewmodle;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.hp.torderio.BaseApplication;
import com.mk.tuikit.R;
import com.mk.tuikit.menu.Menu;
import com.mk.tuikit.view.TUiPageLayout;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ConversationViewModel extends TUiBaseViewModle {

    private ConversationLayout mConversationLayout;
    private PopupWindow mConversationPopWindow;
    private ListView mConversationPopList;
    private PopDialogAdapter mConversationPopAdapter;
    /**
     * Actions shown in the long-press popup; the list starts empty, and showItemPopMenu shows
     * nothing until initPopMenuAction has filled it.
     */
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    private Menu mMenu;

    @NotNull
    @Override
    public TUiPageLayout createView(@Nullable ViewGroup container) {
        TUiPageLayout view = getRootView();
        if (view != null) {
            return view;
        }
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        view = (TUiPageLayout) inflater.inflate(R.layout.conversation_fragment, container, false);
        view.setViewModel(this);
        setRootView(view);
        setMContext(container.getContext());
        return view;
    }

    @Override
    public void initView() {
        TUiPageLayout root = getRootView();
        ConversationLayout view = root.findViewById(R.id.conversation_layout);
        mConversationLayout = view;
        // The menu is anchored to the title bar, so it is built only after mConversationLayout is
        // set; the context cast requires that the stored context be an Activity.
        mMenu = new Menu((Activity) getMContext(), mConversationLayout.getTitleBar(), 2);
        mConversationLayout.initDefault();
        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                startChatActivity(messageInfo);
            }
        });
        mConversationLayout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo messageInfo) {
                startPopShow(view, position, messageInfo);
            }
        });

        initTitleAction();
        initPopMenuAction();
    }

    /**
     * Builds both actions in a fresh list and then swaps them into mConversationPopActions with
     * clear and addAll, so a second call replaces the entries instead of appending duplicates.
     * Each listener gets the row position and the ConversationInfo forwarded by the popup click
     * and casts the data back to ConversationInfo.
     */
    private void initPopMenuAction() {
        PopMenuAction pop = null;

        List<PopMenuAction> actions = new ArrayList<>();
        pop = new PopMenuAction();
        pop.setActionName(getMContext().getResources().getString(R.string.chat_top));
        pop.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                // The same listener runs whether the label reads pin or unpin, because
                // showItemPopMenu changes only this action's name.
                mConversationLayout.setConversationTop(position, (ConversationInfo) data);
            }
        });
        actions.add(pop);

        pop = new PopMenuAction();
        pop.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.deleteConversation(position, (ConversationInfo) data);
            }
        });
        pop.setActionName(getMContext().getResources().getString(R.string.chat_delete));
        actions.add(pop);

        mConversationPopActions.clear();
        mConversationPopActions.addAll(actions);
    }

    private void initTitleAction() {
        mConversationLayout.getTitleBar().setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMenu.isShowing()) {
                    mMenu.hide();
                } else {
                    mMenu.show();
                }
            }
        });
    }

    /**
     * 会话列表长按弹窗
     */
    private void showItemPopMenu(int position, ConversationInfo messageInfo, float x, float y) {
        // With no actions there is nothing to list, so no popup is created.
        if (mConversationPopActions == null || mConversationPopActions.size() == 0) {
            return;
        }
        View itemPop = LayoutInflater.from(getMContext()).inflate(com.tencent.qcloud.tim.uikit.R.layout.pop_menu_layout, null);
        mConversationPopList = itemPop.findViewById(com.tencent.qcloud.tim.uikit.R.id.pop_menu_list);
        // pos is the popup row and selects the action from the same list the adapter displays,
        // while position and messageInfo are the long-pressed conversation captured from this
        // call. The window is dismissed after any tap, even when the action has no listener.
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                PopMenuAction action = mConversationPopActions.get(pos);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(position, messageInfo);
                }
                mConversationPopWindow.dismiss();
            }
        });
        // Relabels the pin action by comparing its current name with string resources: a pinned
        // conversation gets the unpin label, and an unpinned one gets the pin label. The names are
        // changed in the shared list, so the label left by the previous long press is the one
        // compared; for example, after a pinned row showed unpin, an unpinned row finds that label
        // and restores pin.
        for (int i = 0; i < mConversationPopActions.size(); i++) {
            PopMenuAction action = mConversationPopActions.get(i);
            if (messageInfo.isTop()) {
                if (action.getActionName().equals(getMContext().getResources().getString(R.string.chat_top))) {
                    action.setActionName(getMContext().getResources().getString(R.string.quit_chat_top));
                }
            } else {
                if (action.getActionName().equals(getMContext().getResources().getString(R.string.quit_chat_top))) {
                    action.setActionName(getMContext().getResources().getString(R.string.chat_top));
                }
            }
        }
        // A new adapter is attached to the new list view on each long press, and it then receives
        // the shared action list as its data.
        mConversationPopAdapter = new PopDialogAdapter();
        mConversationPopList.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);
        // Opens the popup over the root view at the given coordinates, which are truncated to
        // whole pixels.
        mConversationPopWindow = PopWindowUtil.popupWindow(itemPop, getRootView(), (int) x, (int) y);
        // Closes the popup automatically after 10000 ms. The runnable reads mConversationPopWindow
        // when it fires, so it closes whichever popup the field holds at that moment.
        getRootView().postDelayed(new Runnable() {
            @Override
            public void run() {
                mConversationPopWindow.dismiss();
            }
        }, 10000);
    }

    /**
     * Copies the conversation's group flag, id and title into a ChatInfo and passes it under the
     * "chatInfo" key to the chat detail route.
     */
    private void startChatActivity(ConversationInfo conversationInfo) {
        ChatInfo info = new ChatInfo();
        // 2 为群聊，1 为单聊
        info.setType(conversationInfo.isGroup() ? 2 : 1);
        info.setId(conversationInfo.getId());
        info.setChatName(conversationInfo.getTitle());

        HashMap<String, Serializable> params = new HashMap<String, Serializable>();
        params.put("chatInfo", info);
        BaseApplication.getInstance().navigateWithParams("mk:///Native?module=tencent_chat_detail", params);
    }

    private void startPopShow(@NotNull View view, int position, ConversationInfo messageInfo) {
        // Places the popup at the row's left edge and its vertical middle. For example, a row at y
        // 300 with height 121 gives 300 + 121 / 2 = 300 + 60 = 360, because the halving is integer
        // division.
        showItemPopMenu(position, messageInfo, view.getX(), view.getY() + view.getHeight() / 2);
    }
}
