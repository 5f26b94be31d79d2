/*
 * Fragment that lists groups in a ContactListView under a title bar. init wires the title bar: the
 * left side closes the fragment, and the right text opens the add-more module in group mode. It
 * also wires the list, where tapping an item opens chat detail with a group ChatInfo. The list is
 * only filled from onFront, which posts loadDataSource to the list view's queue so it runs after
 * the current UI work.
 */
package com.mk.tuikit.ui.fragment

import android.text.TextUtils
import android.view.View
import com.hp.torderio.BaseApplication
import com.mk.tuikit.R
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.contact.ContactListView
import java.io.Serializable

class TUiGroupListFragment : TUiBaseFragment() {


    /**
     * Both views are looked up in init and stay null if the container or the ids are missing, so
     * later code uses safe calls.
     */
    private var mTitleBar: TitleBarLayout? = null
    private var mListView: ContactListView? = null

    override fun getLayoutId(): Int {
        return R.layout.group_list_activity
    }

    override fun getPageId(): String {
        return "chat_group"
    }
    override fun init() {
        mTitleBar = container?.findViewById(R.id.group_list_titlebar)
        mTitleBar?.setTitle(
            getResources().getString(com.tencent.qcloud.tim.uikit.R.string.group),
            ITitleBarLayout.POSITION.LEFT
        )
        mTitleBar?.setOnLeftClickListener(View.OnClickListener { closeFragment() })
        mTitleBar?.setTitle(getResources().getString(R.string.add_group), ITitleBarLayout.POSITION.RIGHT)
        // The right side shows only the "add group" text; its icon is hidden.
        mTitleBar?.getRightIcon()?.setVisibility(View.GONE)
        mTitleBar?.setOnRightClickListener(View.OnClickListener {
            BaseApplication.getInstance().navigateTo("mk:///Native?module=tencent_chat_add_more&isGroup=true")
        })
        mListView = container?.findViewById(R.id.group_list)
        mListView?.setOnItemClickListener(ContactListView.OnItemClickListener { position, contact ->
            val info = ChatInfo()
            info.type = V2TIMConversation.V2TIM_GROUP
            // The name prefers remark, then nickname, then the group id; for example, an empty
            // remark with nickname "Team" gives "Team".
            var groupName: String? = contact.id
            if (!TextUtils.isEmpty(contact.remark)) {
                groupName = contact.remark
            } else if (!TextUtils.isEmpty(contact.nickname)) {
                groupName = contact.nickname
            }
            info.chatName = groupName
            info.id = contact.id
            val param = HashMap<String, Serializable>()
            param.put("chatInfo", info)
            BaseApplication
                .getInstance()
                .navigateWithParams("mk:///Native?module=tencent_chat_detail",param)
        })
    }



    override fun canResume(): Boolean {
        return false
    }

    override fun onFront() {
        // Nothing loads if init never found the list view.
        if (mListView != null) {
            mListView!!.post(Runnable { loadDataSource() })
        }
    }

    override fun setBackend() {
    }

    override fun setPageId(pageId: String?) {
        TODO("Not yet implemented")
    }

    fun loadDataSource() {

        // Each call asks the list to load the GROUP_LIST source again.
        mListView?.loadDataSource(ContactListView.DataSource.GROUP_LIST)
    }

    companion object {
        private val TAG: String = TUiGroupListFragment::class.java.simpleName
    }
}
