/*
 * Handles clicks in a chat fragment's message list. A long press opens the item pop menu. An
 * avatar tap records a tracking event for the sender and then navigates to a profile page with the
 * sender's ChatInfo. The target URL comes from one of two endpoint templates, chosen by
 * AppConfig.debugMode.
 */
package com.mk.tuikit.ui.fragment

import android.view.View
import com.hp.torderio.AppConfig
import com.hp.torderio.BaseApplication
import com.hp.torderio.service.LivePlayerTrackService
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import java.io.Serializable

internal class MessageItemClickListener(
    private val fragment: TUiChatFragment
) : MessageLayout.OnItemClickListener {

    override fun onMessageLongClick(view: View, position: Int, messageInfo: MessageInfo) {
        // The pop menu gets the reported position minus one, so adapter position 5 opens the menu
        // for index 4.
        fragment.chatLayout?.messageLayout?.showItemPopMenu(position - 1, messageInfo, view)
    }

    override fun onUserIconClick(view: View, position: Int, messageInfo: MessageInfo) {
        val params = hashMapOf("customerUserId" to messageInfo.getFromUser())
        LivePlayerTrackService.trackDataClick(
            fragment.customer_id,
            "clickCustomersAvatars",
            params
        )
        val chatInfo = ChatInfo().apply {
            id = messageInfo.getFromUser()
        }
        val data = HashMap<String, Serializable>().apply {
            put("content", chatInfo)
        }
        // The target may stay null when the endpoint or user id is missing; navigation is still requested
        val url: String? = if (AppConfig.debugMode) {
            val host = AppConfig.rcAppEndpoint?.bc_ecard
            // Example: a template containing "${contactId}" with sender "u42" yields "u42" in its
            // place; the escaped $ stops Kotlin from interpolating.
            host?.replace("\${contactId}", messageInfo.getFromUser())
        } else {
            // Outside debug mode the sender is not used: the fragment's own user_id fills
            // {{user_id}}, and url stays null when user_id is null.
            fragment.user_id?.let { uid ->
                val chat_avatar_action = AppConfig.intouchEndpoint?.chat_avatar_action
                chat_avatar_action?.replace("{{user_id}}", uid)
            }
        }
        BaseApplication.getInstance().navigateWithParams(url, data)
    }
}
