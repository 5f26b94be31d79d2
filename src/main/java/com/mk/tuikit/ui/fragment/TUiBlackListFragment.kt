/*
 * Shows the chat blacklist in a ContactListView under a title bar whose left button closes the
 * fragment. init wires the views after the base class inflates the layout. Rows are loaded only
 * when onFront calls loadDataSource, so the list is empty until the page comes to the front.
 * Tapping an entry opens the friend profile page with the contact passed under "content".
 */
package com.mk.tuikit.ui.fragment

import android.view.View

import com.hp.torderio.BaseApplication
import com.mk.tuikit.R
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout
import com.tencent.qcloud.tim.uikit.modules.contact.ContactListView

import java.io.Serializable
import java.util.HashMap

class TUiBlackListFragment :TUiBaseFragment() {

    private var mTitleBar: TitleBarLayout? = null
    private var mListView: ContactListView? = null

    override fun canResume(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.contact_blacklist_activity
    }

    override fun init() {
        mTitleBar = container?.findViewById(R.id.black_list_titlebar)
        mTitleBar?.setTitle(
            resources.getString(com.tencent.qcloud.tim.uikit.R.string.blacklist),
            ITitleBarLayout.POSITION.LEFT
        )
        mTitleBar?.setOnLeftClickListener { closeFragment() }
        // INVISIBLE hides the right-side buttons but keeps their space in the bar.
        mTitleBar?.rightGroup?.visibility = View.INVISIBLE
        mListView = container?.findViewById(R.id.black_list)
        mListView?.setOnItemClickListener { position, contactBean ->
            val params = HashMap<String, Serializable>()
            params["content"] = contactBean
            BaseApplication.getInstance().navigateWithParams(
                "mk:///Native?module=tencent_chat_friend_profile",
                params
            )
        }
    }

    /**
     * Runs on every onFront, so the list reloads each time the page returns to the front.
     */
    fun loadDataSource() {
        mListView?.loadDataSource(ContactListView.DATA_TYPE_BLACK_LIST)
    }

    override fun onFront() {
        loadDataSource()
    }

    override fun setBackend() {

    }

    override fun getPageId(): String {
        // This id is fixed, because setPageId below ignores its argument.
        return "chat_black_list"

    }

    override fun setPageId(id: String?) {

    }
}
