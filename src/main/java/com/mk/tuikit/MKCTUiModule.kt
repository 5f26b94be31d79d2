/*
 * Wires the chat UI into the app: it registers native page handlers for the chat routes, tracks
 * which chat page is on screen, and turns incoming IM messages into system notifications.
 * setTuiKitFront is called as chat pages come and go, and addMsgListener after each IM login; the
 * listener reads the front state to skip messages already in view. Each notification carries a
 * link back into the tencent_chat route registered here.
 */
package com.mk.tuikit

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.hp.torderio.BaseApplication
import com.hp.torderio.ui.MKCPageDispatchManager
import com.mk.tuikit.ui.fragment.TUiBlackListFragment
import com.mk.tuikit.ui.fragment.TUiChatFragment
import com.mk.tuikit.ui.fragment.TUiFriendProfileFragment
import com.mk.tuikit.ui.fragment.TUiGroupListFragment
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage

object MKCTUiModule {

    /**
     * Notification channel id; the channel is created again before every notification on API 26
     * and up, and creating one with an existing id does not add a second channel.
     */
    private const val CHANNEL_ID = "tencent_chat"

    /** Whether a chat page is in view, and the id of the user it chats with. */
    private var tuiKitFront = false
    private var frontChatId: String? = null
    /**
     * Kept so the next addMsgListener can remove this listener before adding its own; otherwise
     * listeners from several logins would each notify for the same message.
     */
    private var msgListener: V2TIMAdvancedMsgListener? = null

    /**
     * The chat pages: "tencent_chat" (user_id param) and "tencent_chat_detail" (chatInfo extra)
     * open the one chat page; the others open the profile, group list and black list pages.
     */
    fun setupDispatchModules() {
        MKCPageDispatchManager.setNativeHandler("tencent_chat") { url, params, extra ->
            MKCPageDispatchManager.showChatNative(TUiChatFragment::class.java, params, extra)
        }
        MKCPageDispatchManager.setNativeHandler("tencent_chat_detail") { url, params, extra ->
            MKCPageDispatchManager.showChatNative(TUiChatFragment::class.java, params, extra)
        }
        MKCPageDispatchManager.setNativeHandler("tencent_chat_friend_profile") { url, params, extra ->
            MKCPageDispatchManager.showNative(TUiFriendProfileFragment::class.java, params, extra)
        }
        MKCPageDispatchManager.setNativeHandler("tencent_chat_group") { url, params, extra ->
            MKCPageDispatchManager.showNative(TUiGroupListFragment::class.java, params, extra)
        }
        MKCPageDispatchManager.setNativeHandler("tencent_chat_black_list") { url, params, extra ->
            MKCPageDispatchManager.showNative(TUiBlackListFragment::class.java, params, extra)
        }
    }

    /**
     * frontChatId is read only while tuiKitFront is true, so an id left behind by a false call is
     * ignored.
     */
    fun setTuiKitFront(isFront: Boolean, chatId: String?) {
        tuiKitFront = isFront
        frontChatId = chatId
    }

    /**
     * Listens for the messages of userId, the user just logged in to IM (a later login replaces
     * the listener). A message from a user whose chat is not in view is shown as a notification,
     * titled with the sender's nickname, that opens the app at the link of that chat.
     */
    fun addMsgListener(userId: String) {
        msgListener?.let { V2TIMManager.getMessageManager().removeAdvancedMsgListener(it) }
        val listener = object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(msg: V2TIMMessage) {
                // Skips messages whose sender is the logged-in user, and messages from the peer
                // whose chat is showing; a message from user B while the chat with A is in front
                // still notifies.
                if (msg.sender == userId || (tuiKitFront && msg.sender == frontChatId)) {
                    return
                }
                notifyMessage(msg)
            }
        }
        msgListener = listener
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener)
    }

    private fun notifyMessage(msg: V2TIMMessage) {
        val context: Context = BaseApplication.getInstance()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "聊天消息", NotificationManager.IMPORTANCE_HIGH))
        }
        // Without a launch intent there is nothing to open, so no notification is shown.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        // The sender id is URI-encoded so an id containing & or = cannot break the query, e.g. a&b
        // becomes a%26b.
        intent.data = Uri.parse("mk:///Native?module=tencent_chat&user_id=" + Uri.encode(msg.sender))
        // The sender's hash as request code, together with FLAG_UPDATE_CURRENT, keeps one pending
        // intent per sender up to date; a mutability flag must be given when targeting API 31 and
        // up.
        val pending = PendingIntent.getActivity(context, msg.sender.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.tuikit_avatar)
            .setContentTitle(if (msg.nickName.isNullOrEmpty()) msg.sender else msg.nickName)
            .setContentText(msg.textElem?.text ?: "[新消息]")
            .setContentIntent(pending)
            .setAutoCancel(true)
            .build()
        // The same sender hash as notification id, so a newer message from one sender replaces
        // that sender's earlier notification instead of adding another.
        manager.notify(msg.sender.hashCode(), notification)
    }
}
