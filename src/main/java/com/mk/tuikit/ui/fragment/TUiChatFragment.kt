/*
 * Runs a one-to-one chat screen on top of the IM kit's ChatLayout. init puts the window into
 * adjust-resize mode and, after a short delay, reads the arguments. It then either registers the
 * user through the backend first or calls initIM directly. initIM logs in to the IM kit, styles
 * the layout, binds chatInfo and asks for the peer's information card. The card response sets the
 * shared MessageContentHolder name and icon, the title bar, an optional welcome line and a top
 * tips card; closing that card is remembered per day in the "pop" SharedPreferences.
 * AppConfig.debugMode splits most branches: one side shows the customer card and block state, the
 * other reports sends and shows a product card. The lifecycle callbacks keep MKCTUiModule's front
 * flag and the window's soft input mode in step with whether the page is showing.
 */
package com.mk.tuikit.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hp.torderio.AppConfig
import com.hp.torderio.BaseApplication
import com.hp.torderio.config.EnvironmentConfig
import com.hp.torderio.config.MKCGlobal
import com.hp.torderio.model.message.MsgSuccessRequest
import com.hp.torderio.model.tuikit.BCInformationResponse
import com.hp.torderio.model.tuikit.UserInformationResponse
import com.hp.torderio.net.HttpMessageApi
import com.hp.torderio.net.ImApi
import com.hp.torderio.net.UserApi
import com.hp.torderio.service.CObserver
import com.hp.torderio.service.LivePlayerTrackService
import com.hp.torderio.service.ShareValueService
import com.hp.torderio.service.request
import com.hp.torderio.ui.MKCPageDispatchManager
import com.hp.torderio.ui.dialog.ChatReportDialog
import com.hp.torderio.ui.fragment.BaseNativeFragment
import com.hp.torderio.utils.AppUtils2
import com.hp.torderio.utils.GlideUtil
import com.hp.torderio.utils.StringUtils2
import com.makeramen.roundedimageview.RoundedImageView
import com.mk.tuikit.MKCTUiModule
import com.mk.tuikit.MKTUiService
import com.mk.tuikit.R
import com.mk.tuikit.model.CustomUserInfo
import com.mk.tuikit.model.SendProductBean
import com.mk.tuikit.utils.Constants
import com.mk.tuikit.utils.KeyBoardHelper
import com.mk.tuikit.viewmodle.CustomMessageDraw
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.Serializable
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * init casts the base class's container to ChatLayout with a plain cast, so fragment_chat must
 * have a ChatLayout as that container or init throws.
 */
class TUiChatFragment : TUiBaseFragment() {

    /**
     * Set in init from the container and null before that, which is why every use goes through a
     * safe call.
     */
    var chatLayout: ChatLayout? = null
    var keyBoardHelper: KeyBoardHelper? = null
    /**
     * Peer IM id. It comes from the "user_id" argument, or from chatInfo's id when that argument
     * is empty. It is used by the blacklist check, the send report, the card request and the tips
     * navigation.
     */
    var user_id: String? = null
    var chatInfo: ChatInfo? = null
    /**
     * Filled only from a user information card response, so tracking calls made before that
     * response, or in debugMode, pass null.
     */
    var customer_id: Long? = null
    /**
     * Raw "customer_id" argument. When it is non-empty outside debugMode, registerAdviser is
     * called before the IM setup.
     */
    var customer_id_origin: String? = null
    var height = 0

    /**
     * Set to true just before a tips card is shown. inflateBlockUI reads it to decide whether to
     * wait 200 ms before updating the block warning.
     */
    var isClickContent = false
    /**
     * Used only when the stored "pop_view" list is empty. In that case each close appends to this
     * in-memory list and the whole list is written back.
     */
    var list = mutableListOf<CustomUserInfo>()
    var contentView: View? = null
    /**
     * Once the user closes the product card this stays true, so later informationCard calls from
     * onFront do not rebuild it.
     */
    var isCloseProduct = false

    /**
     * Captured inside the delayed argument block. initStyle and the login success callback attach
     * title clicks only when it is non-null by then.
     */
    private var mTitleBar: TitleBarLayout? = null

    /**
     * The IM kit's message list inside the container, looked up by id so its layout changes can be
     * watched.
     */
    private var chat_message_layout:MessageLayout? = null

    // 之前的键盘模式
    var oldSoftSet:Int ? = null

    /**
     * Layout inflated by the base fragment; its container is the ChatLayout used everywhere below.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_chat
    }

    override fun getPageId(): String {
        return "chat_detail"
    }

    /**
     * True only when this fragment is the last entry of BaseNativeFragment.filter. For example,
     * with the list [A, this], index 1 equals size − 1, so it returns true. It returns false when
     * there is no fragmentManager or another fragment is on top.
     */
    override fun canResume() : Boolean {
        fragmentManager?.let {
            val array = BaseNativeFragment.filter(it)
            val index = array.indexOf(this)
            return index == array.size - 1
        }
        return false
    }

    /**
     * Left empty, so the page id stays the fixed value from getPageId.
     */
    override fun setPageId(pageID: String?) {

    }

    override fun init() {
        chatLayout = container as ChatLayout?
        // 获取activity之前键盘模式
        oldSoftSet = activity?.window?.attributes?.softInputMode
        // Adjust-resize makes the window shrink when the keyboard opens. That shrink is what the
        // layout-change listener below relies on to scroll to the newest message.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        chat_message_layout = container?.findViewById(com.tencent.qcloud.tim.uikit.R.id.chat_message_layout)

        // 键盘弹出之后，parent布局会想parent布局的底部添加键盘高度的padding，所以通过监听高度变化，然后，滑动rcView到最低
        chat_message_layout?.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            // 判断键盘是否显示或隐藏
            if (bottom < oldBottom) {
                // 键盘选择弹出
                chat_message_layout?.post {
                    val adapter = chat_message_layout?.adapter
                    // Guards an empty list; without it the target position would be −1.
                    if (adapter != null && adapter.itemCount > 0) {
                        chat_message_layout?.smoothScrollToPosition(adapter.itemCount - 1)
                    }
                }
            }
        }

        // Arguments are read 100 ms after init. Everything that depends on user_id, chatInfo or
        // mTitleBar therefore starts only after this delay.
        container?.postDelayed({
            arguments?.let {

                // The arguments must hold these keys as String (or be absent); any other
                // Serializable type makes the cast throw.
                user_id = it.getSerializable("user_id") as String?
                customer_id_origin = it.getSerializable("customer_id") as String?

                chatInfo = it.getSerializable("chatInfo") as ChatInfo?
                if (chatInfo != null && TextUtils.isEmpty(user_id)) {
                    // Falls back to the passed conversation's id when no explicit user_id was
                    // given.
                    user_id = chatInfo!!.getId()
                }

                mTitleBar = chatLayout?.titleBar

                // In debugMode the user is always registered with user_id. Otherwise the adviser
                // is registered only when customer_id_origin is present; both responses go to
                // InitUserObserver. Without customer_id_origin, initIM is called directly.
                if (AppConfig.debugMode) {
                    request(
                        ImApi.registerUser(user_id),
                        InitUserObserver(this)
                    )
                } else {
                    if (!TextUtils.isEmpty(customer_id_origin)) {
                        request(
                            ImApi.registerAdviser(customer_id_origin!!),
                            InitUserObserver(this)
                        )
                    } else {
                        initIM()
                    }
                }

            }
        }, 100)

        // The helper reports keyboard height. The container keeps the status-bar height as top
        // padding and uses the keyboard height as bottom padding, so the input stays above the
        // keyboard.
        keyBoardHelper = KeyBoardHelper(activity)
        keyBoardHelper?.setOnKeyBoardStatusChangeListener(object : KeyBoardHelper.OnKeyBoardStatusChangeListener {
            override fun OnKeyBoardPop(keyboardHeight: Int) {
                container?.setPadding(0, AppUtils2.getStatusBarHeight(), 0, keyboardHeight)
            }

            override fun OnKeyBoardClose(oldKeyboardHeight: Int) {
                container?.setPadding(0, AppUtils2.getStatusBarHeight(), 0, 0)
            }
        })

        // In debugMode every ChatLayout message callback runs the blacklist check, which may
        // report the send to the backend.
        chatLayout?.setCallBackMessage {
            if (AppConfig.debugMode){//Rc端，检查黑名单
                blackListCompare()
            }
        }
        // Started only after the listener is attached, so the first keyboard event is not missed.
        keyBoardHelper?.onCreate()
    }

    /**
     * 初始化IM
     */
    fun initIM() {
        // Clears the static peer name and icon, so the previous chat's values are not drawn before
        // this chat's card arrives.
        MessageContentHolder.otherUserName = null
        MessageContentHolder.otherUserIcon = null
        MKTUiService.instence.initTUiKit(object : MKTUiService.TUiLoginCallBack {
            override fun success() {
                try {
                    if (AppConfig.debugMode) {
                        MKTUiService.instence.setProfileRc()
                    } else {
                        MKTUiService.instence.setProfile()
                    }
                    // When only an id was passed, a ChatInfo is built from it so setChatInfo has a
                    // conversation to open.
                    if (!TextUtils.isEmpty(user_id) && chatInfo == null) {
                        chatInfo = ChatInfo()
                        chatInfo?.id = user_id
                    }
                    // The order matters: defaults first, then initStyle overrides bubbles, the
                    // input panel and the custom draw listener, and only then is the conversation
                    // bound.
                    chatLayout?.initDefault()
                    initStyle()
                    chatLayout?.setChatInfo(chatInfo)
                    // Only when chatInfo type is 1 does the right title click open the friend
                    // profile page, with chatInfo passed under "content".
                    if (chatInfo != null && chatInfo!!.type == 1) {
                        if (mTitleBar != null) {
                            mTitleBar!!.setOnRightClickListener {
                                val map = HashMap<String, Serializable?>()
                                map["content"] = chatInfo
                                BaseApplication.instance.navigateWithParams(
                                    "mk:///Native?module=tencent_chat_friend_profile",
                                    map
                                )
                            }
                        }
                    }
                    val messageLayout = chatLayout?.messageLayout
                    messageLayout?.setOnItemClickListener(MessageItemClickListener(this@TUiChatFragment))
                    // Marks this conversation as the one in front for MKCTUiModule.
                    MKCTUiModule.setTuiKitFront(true, chatInfo?.id)
                    val inputLayout = chatLayout?.inputLayout
                    inputLayout?.setStartActivityListener(InputStartActivityListener())
                    if (chatInfo?.id != null) {
                        // The token is fetched synchronously without forcing a refresh; if it
                        // comes back null, no card is requested.
                        AppConfig.tokenManager.syncGetAccessToken(false)?.let {
                            informationCard(chatInfo!!.id, it, this@TUiChatFragment)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception during setup is only printed. The block-state check after the
                    // try still runs outside debugMode.
                    e.printStackTrace()
                }
                if (!AppConfig.debugMode){
                    inflateBlockUI()//Tencent 端
                }
            }

            override fun failed() {
                // On login failure the user sees a short toast and the page closes.
                ToastUtils.showShort("聊天登录失败")
                closeFragment()
            }
        })
    }

    /**
     * Applies bubble drawables, text colours, font size and avatar shape. It also swaps in
     * CustomInputFragment for the "more" panel and registers CustomMessageDraw for custom
     * messages.
     */
    fun initStyle() {
        val messagesLayout = chatLayout?.messageLayout
        messagesLayout?.setRightBubble(resources.getDrawable(com.tencent.qcloud.tim.uikit.R.drawable.bg_chat_self_bg))
        messagesLayout?.setLeftBubble(resources.getDrawable(com.tencent.qcloud.tim.uikit.R.drawable.bg_chat_other_bg))
        messagesLayout?.setRightChatContentFontColor(Color.parseColor("#ffffff"))
        messagesLayout?.setLeftChatContentFontColor(Color.parseColor("#1D1D1F"))
        messagesLayout?.setChatContextFontSize(14)
        messagesLayout?.setAvatarRadius(50)
        messagesLayout?.setAvatarSize(intArrayOf(48, 48))
        messagesLayout?.setLeftNameVisibility(View.VISIBLE)

        val inputLayout = chatLayout?.inputLayout
        //隐藏表情按钮
        inputLayout?.disableEmojiInput(true)
        val inputFragment = CustomInputFragment()
        // The fragment needs the input layout before it is installed as the replacement panel.
        inputFragment.inputLayout = inputLayout
        inputLayout?.replaceMoreInput(inputFragment)
        messagesLayout?.setOnCustomMessageDrawListener(CustomMessageDraw())
        // The right title group is hidden here. informationCard shows it again with the "more"
        // icon once a user card arrives outside debugMode.
        chatLayout?.titleBar?.rightGroup?.visibility = View.INVISIBLE
        chatLayout?.titleBar?.leftGroup?.visibility = View.VISIBLE
        if (mTitleBar != null) {
            mTitleBar!!.setOnLeftClickListener {
                closeFragment()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops keyboard tracking and clears the front flag for this conversation.
        keyBoardHelper?.onDestory()
        MKCTUiModule.setTuiKitFront(false, chatInfo?.id)
    }

    /**
     * 比较黑名单，对方不在黑名单中时上报发送记录
     */
    private fun blackListCompare() {
        // If the blacklist is null or empty, the send is reported. If it has entries, the send is
        // reported only when user_id is not among them. On error nothing is reported.
        V2TIMManager.getFriendshipManager().getBlackList(object : V2TIMValueCallback<List<V2TIMFriendInfo>> {
            override fun onSuccess(v2TIMFriendInfos: List<V2TIMFriendInfo>?) {
                if (v2TIMFriendInfos != null && v2TIMFriendInfos.isNotEmpty()) {
                    val blackList = ArrayList<String>()
                    for (friendInfo in v2TIMFriendInfos) {
                        blackList.add(friendInfo.getUserID())
                    }

                    if (!blackList.contains(user_id)) {
                        sendMessageClient()
                    }
                } else {
                    sendMessageClient()
                }
            }

            override fun onError(i: Int, s: String) {
            }
        })
    }

    /**
     * 比较黑名单，是否需要禁止发送消息
     */
    private fun inflateBlockUI() {
        V2TIMManager.getFriendshipManager().getBlackList(object : V2TIMValueCallback<List<V2TIMFriendInfo>> {
            override fun onSuccess(v2TIMFriendInfos: List<V2TIMFriendInfo>) {

                // 比较，是否需要禁止发消息
                val canSend = v2TIMFriendInfos.any { it.userID == chatInfo?.id }

                if (canSend) {
                    // When that flag is true, the chat manager is given its own current chat info
                    // again and the message list is reloaded from the start.
                    chatLayout?.chatManager?.apply {
                        setCurrentChatInfo(currentChatInfo)
                    }
                    chatLayout?.loadChatMessages(null)
                }
                // Runs in the fragment's lifecycleScope, so it is cancelled with the fragment. The
                // 200 ms delay applies only while no tips card has been shown yet.
                lifecycleScope.launch {
                    if(isClickContent){
                        BlockWarningUpdate(this@TUiChatFragment, canSend).update()
                    }else{
                        delay(200)
                        BlockWarningUpdate(this@TUiChatFragment, canSend).update()
                    }
                }
            }

            override fun onError(i: Int, s: String) {


            }
        })
    }


    override fun onStart() {
        super.onStart()
        MKCTUiModule.setTuiKitFront(true, chatInfo?.id)

    }

    override fun onResume() {
        super.onResume()
        MKCTUiModule.setTuiKitFront(true, chatInfo?.id)

    }

    /**
     * Runs each time the page comes back to the front. It saves the current soft input mode,
     * switches to adjust-resize, refreshes the card and repeats the block-state check. That check
     * here is not limited to one debugMode branch.
     */
    override fun onFront() {
        // 修改键盘模式
        oldSoftSet = activity?.window?.attributes?.softInputMode
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        MKCTUiModule.setTuiKitFront(true, chatInfo?.id)
        if (chatInfo?.id != null) {
            AppConfig.tokenManager.syncGetAccessToken(false)?.let {
                informationCard(chatInfo!!.id, it, this@TUiChatFragment)
            }
        }
        inflateBlockUI()

    }

    override fun setBackend() {
        // 恢复之前的键盘模式
        oldSoftSet?.let {
            activity?.window?.setSoftInputMode(it)
        }
    }

    override fun onPause() {
        super.onPause()
        // 恢复之前的键盘模式
        oldSoftSet?.let {
            activity?.window?.setSoftInputMode(it)
        }
        // Clears the front flag so this conversation is no longer treated as the one on screen.
        MKCTUiModule.setTuiKitFront(false, chatInfo?.id)
    }

    /**
     * Reports a successful send for user_id when either condition holds: the stored
     * KEY_LAST_SEND_DATE differs from today's date, or MKCGlobal.hasSentInThisProcess is false.
     * For example, a stored date equal to today with the flag already true skips the request.
     * user_id must be non-null here or the force unwrap throws.
     */
    fun sendMessageClient() {
        //上报聊天时间
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val currentDate = simpleDateFormat.format(Date())

        // 读取之前记录的日期
        val lasDate = MKCGlobal.localStorage.getString("KEY_LAST_SEND_DATE", "")
        // 如果是今天，那么就不上传数据，只有首次发消息，上传记录
        if (currentDate != lasDate || !MKCGlobal.hasSentInThisProcess) {
            val msgSuccessRequest = MsgSuccessRequest()
            msgSuccessRequest.contact_id = user_id!!
            val msgSuccessRequestObservable = HttpMessageApi.sendMsgSuccess(msgSuccessRequest)

            if (msgSuccessRequestObservable != null) {
                // The observer is given today's date string along with the request.
                request(
                        msgSuccessRequestObservable,
                        SendMessageObserver(currentDate)
                )
            }
        }
    }

    /**
     * 显示名片
     */
    private fun informationCard(union_id: String, token:String, owner: LifecycleOwner) {
        // 设置全局变量为供应链id
        if(union_id != Constants.CHAT_USER_ID) {
            // Constants.CHAT_USER_ID is global. Switching to a different peer clears
            // MessageListAdapter's cached history, while reopening the same peer keeps it.
            Constants.CHAT_USER_ID = union_id
            MessageListAdapter.clearChatHistory()
        }
        if (!AppConfig.debugMode){//Tencent端显示名片
            request(
                UserApi.getUserInformationCard("CN", "zh-CN", union_id, token, user_id),
                object : CObserver<UserInformationResponse>() {
                    override fun onNext(t: UserInformationResponse) {
                        // The response is used only when both avatar and nickname are present;
                        // otherwise nothing on screen changes.
                        if (!TextUtils.isEmpty(t.head_img) && !TextUtils.isEmpty(t.nick_name)) {
                            customer_id = t.customer_id
                            MessageContentHolder.otherUserName = t.nick_name
                            MessageContentHolder.otherUserIcon = t.head_img
                            chatLayout?.mAdapter?.notifyDataSetChanged()

                            var name = t.nick_name
                            if (StringUtils2.isEmpty(name)){
                                name = t.customer_id.toString()
                            }
                            chatLayout?.titleBar?.setTitle(name, ITitleBarLayout.POSITION.MIDDLE)
                            if (!AppConfig.debugMode) {
                                chatLayout?.titleBar?.rightGroup?.visibility = View.VISIBLE
                                chatLayout?.titleBar?.setRightIcon(R.drawable.chat_more)
                                chatLayout?.titleBar?.setOnRightClickListener {


                                    // The "more" button opens a report dialog. Reporting stores
                                    // the nickname in ShareValueService, builds the complaint
                                    // address with customer_id, and opens it in a full-screen
                                    // WebView.
                                    val chatReportDialog = ChatReportDialog.Builder(mContext)
                                    chatReportDialog.reportClick = View.OnClickListener {
                                       val url = "https://{{env_oe}}m.service-portal.example/app/versatility/pages/complain?customerId=${t.customer_id}&original_site=oomini"
                                        ShareValueService.getInstance().setSharedValue(mapOf(
                                            "category" to "intouchmini",
                                            "key" to "nickName",
                                            "value" to t.nick_name
                                        ))
                                       // The resolved address is URL-encoded so it fits inside the
                                       // single url query parameter of the WebView route.
                                       val pageUrl = "mk:///WebView?fullscreen=true&opaque=true&url=${URLEncoder.encode(AppConfig.endpoint.buildURLString(url))}"
                                       val resolveString = BaseApplication.instance.resolveString(pageUrl)
                                       MKCPageDispatchManager.dealNav(resolveString)
                                    }
                                    chatReportDialog.create()
                                }
                            }
                            // Suppression check: if the saved list has an entry for this union_id
                            // that was closed on the same day of the year, the tips card and
                            // tracking are skipped. For example, a close saved on day 45 hides the
                            // card for the rest of day 45, and on day 46 it shows again.
                            val calendar = Calendar.getInstance() // 获取当前日期
                            val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR) // 一年的第几天
                            val sharedPreferences =
                                activity?.getSharedPreferences("pop", Context.MODE_PRIVATE)
                            val data = sharedPreferences?.getString("pop_view", "")
                            if (!TextUtils.isEmpty(data)) {
                                val localList: List<CustomUserInfo> = Gson().fromJson(data, object : TypeToken<List<CustomUserInfo>>() {}.type)
                                for (customUserInfo in localList) {
                                    if (union_id == customUserInfo.union_id && customUserInfo.isClickClose && dayOfYear == customUserInfo.time) { //如果是当天就去取出点击的 return 不弹出tips
                                        // Returns from onNext, so isClickContent stays false and
                                        // no tips card or exposure event follows.
                                        return;
                                    }
                                }
                            }
                            isClickContent = true
                            showPopView(union_id, t, null)
                            // 添加consultants 会话展示曝光event，whereby ---> sessionpage
                            arguments?.let {
                                // The exposure event carries the "source_page" argument, or an
                                // empty string when that argument is missing or not a String.
                                LivePlayerTrackService.trackDataChat(customer_id, "tencentChatSessionPage", hashMapOf("source_page" to (it.getSerializable("source_page") as? String?: "")))

                            }

                        }
                    }
                }, owner
            )
        }else{
            if (!isCloseProduct) {
                // In debugMode the product card is rebuilt on every call unless the user has
                // closed it.
                showProductWindow()
            }
            request(
                UserApi.getBcInformationCard(union_id, token),
                object : CObserver<BCInformationResponse>() {
                    override fun onNext(t: BCInformationResponse) {
                        val name = t.nick_name// 注册名字
                        // Nickname wins. Otherwise last_name and first_name are joined, for
                        // example "A" + "B" gives "AB". If that is still empty, contact_id is used
                        // as text.
                        var chatName = if(!StringUtils2.isEmpty(t.nick_name)) t.nick_name else t.last_name + t.first_name// 昵称优先
                        if (StringUtils2.isEmpty(chatName)){
                            chatName = t.contact_id.toString()
                        }

                        // In this branch the title is a fixed string resource, while chatName only
                        // labels the peer's messages.
                        chatLayout?.titleBar?.setTitle(resources.getString(R.string.consulting_service),ITitleBarLayout.POSITION.MIDDLE)
                        MessageContentHolder.otherUserName = chatName
                        MessageContentHolder.otherUserIcon = t.head_image_url
                        chatLayout?.mAdapter?.notifyDataSetChanged()

                        // 如果有欢迎语，那么添加一条欢迎语
                        if (!TextUtils.isEmpty(AppConfig.rcAppEndpoint?.tencent_chat_hello)){
                            val tencentChatHello = AppConfig.rcAppEndpoint?.tencent_chat_hello!!
                            val welcomeMsg = MessageInfo()
                            welcomeMsg.setId("10101010")
                            welcomeMsg.status = 2
                            welcomeMsg.msgType = 0
                            welcomeMsg.extra = tencentChatHello
                            welcomeMsg.msgTime = System.currentTimeMillis() / 1000
                            welcomeMsg.isRead = true
                            welcomeMsg.isSelf = false
                            welcomeMsg.userName = chatName
                            welcomeMsg.faceUrl = t.head_image_url
                            welcomeMsg.fromUser = user_id
                            welcomeMsg.timMessage = V2TIMMessage()

                            // ChatLayout 添加消息
                            chatLayout?.addWeclomeMessage(welcomeMsg)
                        }

                        // Same per-day suppression as the user-card branch, keyed by union_id in
                        // the "pop_view" list.
                        val calendar = Calendar.getInstance() // 获取当前日期
                        val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR) // 一年的第几天
                        val sharedPreferences =
                            activity?.getSharedPreferences("pop", Context.MODE_PRIVATE)
                        val data = sharedPreferences?.getString("pop_view", "")
                        if (!TextUtils.isEmpty(data)) {
                            val localList: List<CustomUserInfo> = Gson().fromJson(data, object : TypeToken<List<CustomUserInfo>>() {}.type)
                            for (customUserInfo in localList) {
                                if (union_id == customUserInfo.union_id && customUserInfo.isClickClose && dayOfYear == customUserInfo.time) { //如果是当天就去取出点击的 return 不弹出tips
                                    return;
                                }
                            }
                        }

                        isClickContent = true

                        // The tips card is built from the BC response, with no user card.
                        showPopView(union_id, null, t)

                    }
                }, owner
            )
        }
    }

    /**
     * 显示商品卡片
     */
    fun showProductWindow() {

        // 去除之前的商品弹窗
        chatLayout?.removeProductView()

        // The force unwrap throws if the fragment has no arguments. A missing key gives an empty
        // string, and an empty SKU means no card is shown.
        var product_sku = arguments?.getString("product_sku","")!!
        if (TextUtils.isEmpty(product_sku)) {
            return
        }

        var thumbnail = arguments?.getString("thumbnail","")!!
        var suggest_retail_price = arguments?.getString("suggest_retail_price","")!!
        // This local user_id comes from the arguments with an empty default and hides the field of
        // the same name inside this method.
        var user_id = arguments?.getString("user_id","")!!
        var title = arguments?.getString("title","")!!
        var retail_price = arguments?.getString("retail_price","")!!

        // 获取视图
        contentView = LayoutInflater.from(context)
            .inflate(com.tencent.qcloud.tim.uikit.R.layout.chat_product_layout, null)

        val ivProduct = contentView!!.findViewById<ImageView>(com.tencent.qcloud.tim.uikit.R.id.ivProduct)
        val tvProductTitle = contentView!!.findViewById<TextView>(com.tencent.qcloud.tim.uikit.R.id.tvProductTitle)
        val tvPriceRed = contentView!!.findViewById<TextView>(com.tencent.qcloud.tim.uikit.R.id.tvPriceRed)
        val tvPriceGray = contentView!!.findViewById<TextView>(com.tencent.qcloud.tim.uikit.R.id.tvPriceGray)
        val tvSendAdviser = contentView!!.findViewById<TextView>(com.tencent.qcloud.tim.uikit.R.id.tvSendAdviser)
        val imgClose = contentView!!.findViewById<ImageView>(com.tencent.qcloud.tim.uikit.R.id.imgClose)
        // 设置控件的值
        ivProduct.post {
            // The image is loaded after the view is laid out, so the loader sees its final size.
            GlideUtil.loadImageCropped(context, ivProduct, thumbnail)
        }

        tvProductTitle.text = title
        tvPriceRed.text = retail_price

        // The suggested price is hidden when empty; otherwise it is drawn struck through next to
        // the retail price.
        if (TextUtils.isEmpty(suggest_retail_price)){
            tvPriceGray.visibility = View.GONE
        }else{
            tvPriceGray.text = suggest_retail_price
            tvPriceGray.paintFlags = tvPriceGray.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }


        tvSendAdviser.setOnClickListener {
            // 当前会话为空时，手动设置会话对象
            if (C2CChatManagerKit.getInstance().currentChatInfo==null) {
                val chatInfo = ChatInfo()
                chatInfo.setId(user_id)
                C2CChatManagerKit.getInstance().currentChatInfo = chatInfo
            }

            val sendProductBean = SendProductBean()
            sendProductBean.product_sku = product_sku
            sendProductBean.retail_price = retail_price
            sendProductBean.suggest_retail_price = suggest_retail_price
            sendProductBean.thumbnail = thumbnail
            sendProductBean.title = title
            sendProductBean.user_id = user_id
            // The bean is serialized with Gson and sent as a custom message whose type is
            // "link_product".
            sendProductBean.type = "link_product"

            LivePlayerTrackService.trackDataChat(BaseApplication.instance?.profile2?.contact_id.toString(), "ChatSendProduct", hashMapOf("consultantUserId" to user_id,"source_page" to (arguments?.getString("source_page","") ?:""),"sku" to product_sku))
            // Sent through the C2C manager singleton with ProductWindowCallback, so the result is
            // handled outside this listener.
            C2CChatManagerKit.getInstance().sendMessage(MessageInfoUtil.buildCustomMessage(Gson().toJson(sendProductBean)), false, ProductWindowCallback(this))
        }


        imgClose.setOnClickListener {
            // Remembers the close so later informationCard calls do not bring the card back.
            isCloseProduct = true
            chatLayout?.removeProductView()
        }

        contentView?.setOnClickListener {
            // Opens the product page by filling {{product_sku}} in the oe_product_detail template;
            // a null rcAppEndpoint makes this throw.
            val oe_product_detail = AppConfig.rcAppEndpoint!!.oe_product_detail
            MKCPageDispatchManager.dealNav(oe_product_detail.replace("{{product_sku}}",product_sku))
        }

        // 设置到chatLayout的keyboard上面
        chatLayout?.setProductView(contentView)
    }

    /**
     * 显示相信信息的pop
     */
    private fun showPopView(union_id: String,t: UserInformationResponse?,b:BCInformationResponse?) {
        val tipsView = LayoutInflater.from(context)
            .inflate(com.tencent.qcloud.tim.uikit.R.layout.chat_dialog_layout, null)

        val ll_card = tipsView.findViewById<ConstraintLayout>(com.tencent.qcloud.tim.uikit.R.id.chat_card)
        val constraintLayoutConsultants = tipsView.findViewById<ConstraintLayout>(com.tencent.qcloud.tim.uikit.R.id.chat_consultants_view)
        // icon
        val imgIcon = tipsView.findViewById<ImageView>(com.tencent.qcloud.tim.uikit.R.id.img_icon)
        val tvMsg = tipsView.findViewById<TextView>(com.tencent.qcloud.tim.uikit.R.id.tv_msg)

        // The beauty course block appears only for a BC response whose course is flagged for
        // display. Its link gets {{env_minus}} replaced with the current environment code.
        if (b?.beauty_course!=null && b.beauty_course.isIs_display_beauty_course) {
            constraintLayoutConsultants.visibility = View.VISIBLE
            imgIcon.post {
                GlideUtil.loadImageCropped(context, imgIcon, b?.beauty_course?.icon_url)
            }
            tvMsg.text = b?.beauty_course?.message
            constraintLayoutConsultants.setOnClickListener {
                // 使用 replace 方法替换 { 和 }
                var replace = b?.beauty_course?.rcapp_link_url?.replace("{{env_minus}}", EnvironmentConfig.Config.currentEnvCode)
                replace?.let { MKCPageDispatchManager.dealNav(it) }
            }
        } else {
            constraintLayoutConsultants.visibility = View.GONE
        }

        val img = tipsView.findViewById<RoundedImageView>(com.tencent.qcloud.tim.uikit.R.id.iv_head)
        val userName = tipsView.findViewById<TextView>(com.tencent.qcloud.tim.uikit.R.id.tv_user)
        val label = tipsView.findViewById<TextView>(com.tencent.qcloud.tim.uikit.R.id.tv_label)
        val tvPhone = tipsView.findViewById<TextView>(com.tencent.qcloud.tim.uikit.R.id.tv_phone)
        val tvDetail_p = tipsView.findViewById<TextView>(com.tencent.qcloud.tim.uikit.R.id.tv_detail_ph)
        val tvDetail = tipsView.findViewById<TextView>(com.tencent.qcloud.tim.uikit.R.id.tv_detail)
        val tvTip = tipsView.findViewById<TextView>(com.tencent.qcloud.tim.uikit.R.id.tv_tip)

        val chatContent = tipsView.findViewById<ConstraintLayout>(com.tencent.qcloud.tim.uikit.R.id.chat_content)
        val imgClose = tipsView.findViewById<ImageView>(com.tencent.qcloud.tim.uikit.R.id.img_close)

        val head_img = t?.head_img?:b?.head_image_url
        // With t the nickname is always used. With b it is the nickname, or last_name joined to
        // first_name when the nickname is empty.
        val userNameStr = if(t!=null)t.nick_name else if(!StringUtils2.isEmpty(b?.nick_name)) b?.nick_name else b?.last_name + b?.first_name
        val phoneNumber = t?.phone?:b?.phone_number
        img.post {
            GlideUtil.loadImageCropped(context, img, head_img)
        }

        img.setOnClickListener {
            val userParam = ChatInfo().apply { id = union_id }
            val bundle =  HashMap<String, Serializable>().apply {
                put("content", userParam)
            }

            // Outside debugMode the target is chat_avatar_action with {{user_id}} filled in, or
            // null when user_id is null. In debugMode it is bc_ecard with ${contactId} replaced by
            // b's contact_id as text. Either way a ChatInfo carrying union_id is passed under
            // "content".
            val path = if (!AppConfig.debugMode){
                user_id?.let{
                    AppConfig.intouchEndpoint?.chat_avatar_action?.replace("{{user_id}}",it)
                }
            }
            else{
                AppConfig.rcAppEndpoint?.bc_ecard?.replace("\${contactId}",(b?.contact_id).toString())
            }
            BaseApplication.instance.navigateWithParams(path,bundle)

            LivePlayerTrackService.trackDataClick(customer_id, "clickCustomersAvatars")//点击顾客头像进入个人页面
        }

        userName.text = userNameStr
        tvPhone.text = phoneNumber
        if (!AppConfig.debugMode){

            if (t != null) {
                if (t.is_hostess){
                    label.visibility = View.VISIBLE
                }else{
                    label.visibility = View.GONE
                }

                // 订单 | 积分
                val orderCount = t.order_total_count
                val points = t.customer_available_point
                val voucher = t.voucher_total_count
                val voucherString = "礼券"
                val orderString = "订单"
                val pointsString = "积分"

                val builder = StringBuilder()
                if (orderCount != 0) {
                    builder.append("$orderString $orderCount" + "笔")
                }
                if (points != 0.0f) {
                    if (!TextUtils.isEmpty(builder.toString())) {
                        builder.append(" | ")
                    }
                    builder.append("$pointsString " + points.toInt())
                }
                if (voucher != 0) {
                    if (!TextUtils.isEmpty(builder.toString())) {
                        builder.append(" | ")
                    }
                    builder.append("$voucherString $voucher" + "张")
                }
                // "未下单" is shown only when there is neither a summary nor a phone number.
                if (TextUtils.isEmpty(builder.toString()) && TextUtils.isEmpty(phoneNumber)) {
                    tvTip.text = "未下单"
                    tvTip.visibility = View.VISIBLE
                }
                if (!TextUtils.isEmpty(builder.toString())) {
                    tvTip.text = builder.toString()
                    tvTip.visibility = View.VISIBLE
                }
                if (!TextUtils.isEmpty(phoneNumber)) {
                    tvPhone.visibility = View.VISIBLE
                    // With a phone number but no summary, only the short detail link is shown.
                    if (TextUtils.isEmpty(builder.toString())) { //当没有订单信息之后，只有电话显示电话，并且不需要展示更多信息
                        tvDetail_p.visibility = View.VISIBLE
                        tvDetail.visibility = View.GONE
                    }
                }
            }
        }else{
            // In debugMode there is never a summary. The phone shows only when present, and the
            // detail link text is fixed.
            if (!TextUtils.isEmpty(phoneNumber)){
                tvPhone.visibility = View.VISIBLE
            }
            label.visibility = View.GONE
            tvDetail_p.visibility = View.VISIBLE
            tvDetail_p.text="了解她"
            tvDetail.visibility = View.GONE
        }
        // 拨打电话
        tvPhone.setOnClickListener {
            // ACTION_DIAL only fills in the dialer, it does not place the call. The new-task flag
            // lets the dialer start as its own task.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity?.startActivity(intent)

            // The tracked event and id depend on the mode: union_id with the consultant event, or
            // customer_id with the customer event.
            val map = hashMapOf("phoneNumber" to phoneNumber!!)
            if (AppConfig.debugMode){
                LivePlayerTrackService.trackDataClickPhone(union_id, "click_consultant_card_phone", map)
            }else{
                LivePlayerTrackService.trackDataClickPhone(customer_id,"click_customer_card_phone", map)
            }
        }

        //跳转名片
        chatContent.setOnClickListener {
            // Same navigation as the avatar click, with its own click tracking.
            val userParam = ChatInfo().apply { id = union_id }
            val bundle =  HashMap<String, Serializable>().apply {
                put("content", userParam)
            }
            val path = if (!AppConfig.debugMode){
                user_id?.let{
                    AppConfig.intouchEndpoint?.chat_avatar_action?.replace("{{user_id}}",it)
                }
            }
            else{
                AppConfig.rcAppEndpoint?.bc_ecard?.replace("\${contactId}",(b?.contact_id).toString())
            }
            BaseApplication.instance.navigateWithParams(path,bundle)

            if (AppConfig.debugMode) {
                LivePlayerTrackService.trackDataNew(union_id, "click_consultant_card")
            }else{
                LivePlayerTrackService.trackDataNew(customer_id,"click_customer_card")
            }
        }
        // 关掉当前tips
        imgClose.setOnClickListener {
            // Saves a closed entry with union_id and today's day of the year, which the
            // suppression check in informationCard reads back.
            val calendar = Calendar.getInstance() // 获取当前日期
            val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR) // 一年的第几天
            val customUserInfo = CustomUserInfo()
            customUserInfo.union_id = union_id
            customUserInfo.time = dayOfYear
            customUserInfo.isClickClose = true
            val sharedPreferences = activity?.getSharedPreferences("pop", Context.MODE_PRIVATE)
            val data = sharedPreferences?.getString("pop_view", "")
            var localList = mutableListOf<CustomUserInfo>()
            if (!TextUtils.isEmpty(data)) {
                localList = Gson().fromJson(data, object : TypeToken<MutableList<CustomUserInfo>>() {}.type)
            }
            // A non-empty stored list gets the new entry appended. Otherwise the field list is
            // used, so the first closes in this instance start a fresh list. commit writes
            // synchronously before the card is removed.
            if (localList.size > 0) { //如果已有存入数据就添加
                localList.add(customUserInfo)
                val sharedPreferences2 = activity?.getSharedPreferences("pop",Context.MODE_PRIVATE)
                val json = Gson().toJson(localList)
                val edit = sharedPreferences2?.edit()
                edit?.putString("pop_view", json)
                edit?.commit()
            } else { //没有数据第一次存入数据
                list.add(customUserInfo)
                val sharedPreferences2 = activity?.getSharedPreferences("pop",Context.MODE_PRIVATE)
                val json = Gson().toJson(list)
                val edit = sharedPreferences2?.edit()
                edit?.putString("pop_view", json)
                edit?.commit()
            }

            chatLayout?.removeTopTipsView()//移除弹窗

            if (AppConfig.debugMode) {
                LivePlayerTrackService.trackDataNew(union_id, "dismiss_consultant_card")
            }else{
                LivePlayerTrackService.trackDataNew(customer_id,"dismiss_customer_card")
            }
        }
        // Attaches the finished card to the top of the chat layout; the close button removes it
        // again.
        chatLayout?.setTopTipsView(tipsView)

    }

}
