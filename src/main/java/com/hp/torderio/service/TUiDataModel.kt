/*
 * Connects the chat SDK's conversation list to a web page through a WVJBWebView bridge. init and
 * getUnReadMsg both post to the main thread and start the kit through MKTUiService with a wrapper
 * callback. Each continues only on success: init goes on to load, getUnReadMsg to the unread-count
 * query. load fetches the conversation provider and may mark everything read. It keeps the
 * provider in the shared companion field with a listener that pushes converted JSON to the page's
 * "getSelfChatMessagesListener" handler on each data change. converData flattens each conversation
 * into the JSON the page receives, and clean drops the web view so later pushes send nothing.
 */
package com.hp.torderio.service

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.hp.torderio.cus.jsbridge.WVJBWebView
import com.mk.tuikit.MKTUiService
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants
import com.tencent.qcloud.tim.uikit.utils.TUIKitUtils
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

class TUiDataModel {

    /**
     * Target of every pushed list; a push is skipped while this is null or not attached to a
     * window.
     */
    var webView:WVJBWebView? = null

    var callbackInit : MKTUiService.TUiLoginCallBack?=null
    var callbackUnRead : MKTUiService.TUiLoginCallBack?=null

    /**
     * Read only when init's success arrives, so load gets the value from the most recent init
     * call.
     */
    var setRead:Boolean = false

    /**
     * isRead is stored in a field rather than captured, so success loads with the value from the
     * latest init.
     */
    fun init (isRead:Boolean = false, back:MKTUiService.TUiLoginCallBack?){
        setRead = isRead
        // Removes the listener left by a previous load, so the next successful load pushes the
        // list once itself.
        provider?.let {
            it.setCallBack(null)
        }
        Handler(Looper.getMainLooper()).post {
            // A new wrapper is made on each call, so the latest back is told of the result.
            callbackInit = object : MKTUiService.TUiLoginCallBack {
                override fun failed() {
                    back?.failed()
                }

                override fun success() {
                    back?.success()
                    load(setRead)
                }

            }
            callbackInit?.let {
                MKTUiService.instence.initTUiKit(it)
            }
        }
    }

    /**
     * Also clears MKTUiService's callBack. With webView null, data-change listeners still fire but
     * push nothing.
     */
    fun clean(){
        MKTUiService.instence.callBack = null
        webView = null
    }

    fun analyticsData(context:Context,key:String,bundle: Bundle){

    }

    /**
     * On failure the callback gets null instead of a count.
     */
    fun getUnReadMsg(callback :TUIKitUtils.UnReadMessageCallback ){
        Handler(Looper.getMainLooper()).post {
            // A new wrapper is made on each call, so the latest callback gets the result.
            callbackUnRead = object : MKTUiService.TUiLoginCallBack {
                override fun failed() {
                    callback.unread(null)
                }

                override fun success() {
                    TUIKitUtils.getUnReadMessage(callback)
                }

            }
            callbackUnRead?.let {
                MKTUiService.instence.initTUiKit(it)
            }
        }
    }

    /**
     * The listener is built before loading so it can be attached to the provider once loading
     * succeeds.
     */
    fun load(isRead:Boolean){
        val callBack = ConversationProvider.DataChangeCallBack { dataSources ->
            webView?.let {
                if (it.isAttachedToWindow){
                    converData(dataSources) { result ->
                        webView?.callHandlerDs("getSelfChatMessagesListener",  arrayOf(result))
                    }
                }
            }

        }
        ConversationManagerKit.getInstance().loadConversation(object : IUIKitCallBack {
            override fun onSuccess(data: Any) {
                if (data is ConversationProvider) {
                    // A provider that already has a listener skips this immediate push. Only a
                    // provider without one, such as after init cleared it, has its list sent here.
                    // With isRead, conversations are marked read instead of being sent.
                    if (data.callBack == null){
                       if(isRead){
                            setRead(data.dataSource)
                       }else{
                           converData(data.dataSource) { result ->
                               webView?.callHandlerDs("getSelfChatMessagesListener",  arrayOf(result))
                           }
                       }
                    }
                    // Stored in the companion, so all instances share it and init on any instance
                    // clears its listener.
                    provider = data
                    provider?.let {
                        it.setCallBack(callBack)
                    }
                }
            }

            override fun onError(module: String, errCode: Int, errMsg: String) {
                // A load failure only shows a long toast; the web page receives nothing.
                ToastUtil.toastLongMessage("加载消息失败")
            }
        })
    }

     /**
      * Works through a copy, taken from the front, so the caller's list is not changed. Only
      * conversations with unread messages are marked, groups and one-to-one chats through
      * different calls. Each call's result is ignored.
      */
     fun setRead(list: List<ConversationInfo>?){
         val infoList: MutableList<ConversationInfo>  = ArrayList()
         if (list!=null) {
            infoList.addAll(list!!)
         }
         while(infoList.size>0){
             val info = infoList.removeAt(0)
             if (info.unRead > 0 && info.isGroup) {
                 V2TIMManager.getMessageManager().markGroupMessageAsRead(info.id, object :V2TIMCallback{
                     override fun onSuccess() {
                     }

                     override fun onError(code: Int, desc: String) {

                     }
                 })
             } else if (info.unRead > 0) {
                 V2TIMManager.getMessageManager().markC2CMessageAsRead(info.id, object :V2TIMCallback{
                     override fun onSuccess() {
                     }

                     override fun onError(code: Int, desc: String) {

                     }
                 })
             }
         }
    }

    fun clearC2CHistoryMessage(userId : String){
        V2TIMManager.getMessageManager().clearC2CHistoryMessage(userId, object :V2TIMCallback{
            override fun onSuccess() {
            }
            override fun onError(code: Int, desc: String?) {
            }
        })
    }

    /**
     * A null or empty list still yields {"list": []}, and the callback runs synchronously in both
     * branches.
     */
    fun converData(list: List<ConversationInfo>?,callback : (JSONObject) -> Unit){
        val data = JSONObject()
        val array = JSONArray()
        list?.let {
            for (i in list){
                val obj = JSONObject()
                obj.put("conversationID",i.conversationId)
                if (i.isGroup){
                    obj.put("groupID",i.id)
                }else{
                    obj.put("userID",i.id)
                }
                obj.put("unreadCount",i.unRead)
                obj.put("title",i.title)
                i.lastMessage?.let { msg ->
                    // 275: message has been revoked
                    if(msg.status == 275) {
                        // Overwrites extra on the message object itself, and that text then
                        // becomes subTitle. Self, group and one-to-one revokes get different
                        // texts. Group ones name the sender by group name card, falling back to
                        // fromUser when the card is empty.
                        if (msg.isSelf) {
                            msg.extra = "您撤回了一条消息"
                        } else {
                            if(msg.isGroup){
                                msg.extra = TUIKitConstants.covert2HTMLString(if (TextUtils.isEmpty(msg.groupNameCard)) msg.fromUser else msg.groupNameCard) +"撤回了一条消息"
                            }else{
                                msg.extra = "对方撤回了一条消息"
                            }
                        }
                    }
                    obj.put("subTitle",msg.extra)
                    // msgTime is treated as seconds and multiplied by 1000 for Date; timestamp
                    // keeps the raw value.
                    obj.put("timeString",DateTimeUtil.getTimeFormatText(Date(msg.msgTime * 1000)))
                    obj.put("timestamp",msg.msgTime)
                }
                // faceUrl is the first icon entry that is a String beginning with "http". For
                // example, a local path followed by an http address picks the second entry. If
                // nothing matches, faceUrl is an empty string.
                var isInit = false
                i.iconUrlList?.let{ iconlist ->
                    if (iconlist.size > 0) {
                        for (path in iconlist) {
                            if (path is String && path.startsWith("http")) {
                                obj.put("faceUrl",path)
                                isInit = true
                                break
                            }
                        }
                    }
                }
                if (!isInit){
                    obj.put("faceUrl","")
                }
                array.put(obj)
            }
        }
        data.put("list",array)
        if (array.length() == 0){
            callback(data)
        }else{
            callback(data)

        }
    }

    companion object {
        /**
         * Shared by every TUiDataModel; load replaces it and init clears its listener.
         */
        var provider : ConversationProvider?=null
    }

}
