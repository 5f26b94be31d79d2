/*
 * Fragment that shows a friend profile layout, filled from the "content" argument, and reacts to
 * its buttons. Starting a conversation builds a one-to-one ChatInfo, closes this fragment and
 * opens the chat detail module with it. Deleting the friend only closes the fragment. canResume
 * returns true and the other lifecycle hooks do nothing.
 */
package com.mk.tuikit.ui.fragment

import com.hp.torderio.BaseApplication
import com.mk.tuikit.R
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean
import com.tencent.qcloud.tim.uikit.modules.contact.FriendProfileLayout
import java.io.Serializable

class TUiFriendProfileFragment : TUiBaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.contact_friend_profile_activity
    }

    override fun getPageId(): String {
        return "friend_profile"
    }

    override fun init() {
        val profileLayout = container?.findViewById<FriendProfileLayout>(R.id.friend_profile)
        arguments?.let {
            // When arguments is null, neither data nor the button listener is set; a missing
            // "content" entry reaches initData as null.
            profileLayout?.initData(it["content"])
            profileLayout?.setOnButtonClickListener(object :
                FriendProfileLayout.OnButtonClickListener {
                override fun onStartConversationClick(contactBean: ContactItemBean) {
                    val chatInfo = ChatInfo().apply {
                        type = V2TIMConversation.V2TIM_C2C
                        id = contactBean.id
                        // The title falls back from remark to nickname to id; for example, an
                        // empty remark with nickname "Ann" gives "Ann".
                        chatName = when {
                            !contactBean.remark.isNullOrEmpty() -> contactBean.remark
                            !contactBean.nickname.isNullOrEmpty() -> contactBean.nickname
                            else -> contactBean.id
                        }
                    }
                    closeFragment()
                    val param = HashMap<String, Serializable>()
                    // The "chatInfo" key is how the chat detail module receives the conversation
                    // built above.
                    param["chatInfo"] = chatInfo
                    BaseApplication
                        .getInstance()
                        .navigateWithParams("mk:///Native?module=tencent_chat_detail", param)
                    }

                override fun onDeleteFriendClick(identify: String) {
                    closeFragment()
                    }
                })
            }
    }

    override fun canResume(): Boolean {
        return true
         }

    override fun onFront() {

        }

    override fun setBackend() {

        }

    override fun setPageId(pageId: String?) {
    }
}
