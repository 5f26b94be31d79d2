/*
 * Keeps the app's Tencent IM session in step with the app login, through one shared instance.
 * initTUiKit is the entry point. It refuses when the app user is not logged in; otherwise it
 * initialises the SDK once, waits for onConnected, gets a user signature from the backend in
 * apiLogin and then logs in through tUiKitLogin. The fields isInit and signSuccess carry that
 * progress between calls, so a later initTUiKit resumes at the stage already reached. Each outcome
 * is reported to both callBack and callBackGlobal, and after login the user's avatar, nickname and
 * signature are loaded from the backend into the SDK and the UIKit config.
 */
package com.mk.tuikit

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import com.google.gson.Gson
import com.hp.torderio.AppConfig
import com.hp.torderio.BaseApplication
import com.hp.torderio.config.EnvironmentEnum
import com.hp.torderio.config.MKCSettings
import com.hp.torderio.model.TUiKitSignResponse
import com.hp.torderio.model.dashboard.ECardResponse
import com.hp.torderio.model.login.ProfileRequest
import com.hp.torderio.model.tuikit.IMContactIds
import com.hp.torderio.model.tuikit.IMContactResponse
import com.hp.torderio.model.user.ProfileBean
import com.hp.torderio.model.user.ProfileResponse
import com.hp.torderio.net.ECardApi
import com.hp.torderio.net.HttpMessageApi
import com.hp.torderio.net.ImApi
import com.hp.torderio.net.LoginApi
import com.hp.torderio.service.CObserver
import com.hp.torderio.service.SessionValueService
import com.hp.torderio.service.request
import com.mk.tuikit.thirdpush.ThirdPushTokenMgr
import com.mk.tuikit.utils.OfflineMessageDispatcher
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig
import com.tencent.qcloud.tim.uikit.config.GeneralConfig
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.tencent.qcloud.tim.uikit.utils.FileUtil
import com.tencent.qcloud.tim.uikit.utils.ToastUtil

import kotlin.LazyThreadSafetyMode

class MKTUiService{
    companion object {
        /**
         * Created on first access; the synchronized lazy mode means concurrent first reads still
         * share one instance.
         */
        val instence: MKTUiService by lazy(
            mode = LazyThreadSafetyMode.SYNCHRONIZED,
            initializer = { MKTUiService() })

        /**
         * 处理push消息的跳转
         */
        fun dealImPush(intent: Intent?, uri: Uri?) {
            // Only a parsed offline message is passed on to redirect; a null bean leaves the
            // intent unhandled.
            val bean: OfflineMessageBean? = OfflineMessageDispatcher.parseOfflineMessage(intent, uri)
            if (bean != null) {
                "intent--------$bean"
                OfflineMessageDispatcher.redirect(bean)
            }
        }

        /**
         * Builds a custom message with the JSON payload {"type":"block_and_history_cleared"}. It
         * is inserted into the local storage of the one-to-one conversation with peerId, with the
         * current UIKit user id as sender. The message is stored on the device, not sent, and the
         * null callback means success or failure is not reported.
         */
        @JvmStatic
        fun insertMessageHistoryClearedMessage(peerId: String?) {
            val map = mapOf("type" to "block_and_history_cleared")
            val timMessage: V2TIMMessage =
                MessageInfoUtil.buildCustomMessage(Gson().toJson(map)).timMessage
            val userId = TUIKitConfigs.getConfigs().getGeneralConfig().userId
            V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(
                timMessage,
                peerId, userId,
                null
            )
        }
    }

    /**
     * Set when the SDK reports onConnected and cleared on forced offline; while true, initTUiKit
     * skips SDK setup and goes straight to apiLogin.
     */
    var isInit = false
    /**
     * Holds the IM user id after a successful SDK login and null otherwise; each login step checks
     * it first, so an existing session only triggers initSuccess.
     */
    var signSuccess: String? = null
    /**
     * Replaced on each initTUiKit call, so only the latest caller hears the result; callBackGlobal
     * is notified alongside it on every success and failure.
     */
    var callBack: TUiLoginCallBack? = null
    var callBackGlobal: TUiLoginCallBack? = null//多次调用

    /**
     * Checks run in order: app login, then an existing IM session, then the init stage. For
     * example, a first call with a logged-in user registers the listener and inits the SDK, and
     * the result arrives later through onConnected, apiLogin, tUiKitLogin and initSuccess. A
     * second call after that finds signSuccess set and succeeds at once.
     */
    fun initTUiKit(call: TUiLoginCallBack) {
        callBack = call

        if (!AppConfig.tokenManager.isLoggedIn()) {
            // 未登陆，不执行登录逻辑，直接通知结果登录失败
            callBack?.failed()
            return
        }

        if (signSuccess != null) {
            initSuccess()
            return
        }

        // While isInit is false, this branch does not log in itself; apiLogin runs later from
        // onConnected.
        if (isInit != true) {
            //登陆，初始化TIM
            TUIKit.addIMEventListener(mIMEventListener)
            initIM()
        } else {
            apiLogin()
        }

    }

    val mIMEventListener = object : IMEventListener() {
        // Clearing both flags makes the following initTUiKit rerun the whole chain from SDK setup.
        // Its empty callback replaces callBack, so the earlier caller is not told the outcome;
        // only callBackGlobal is.
        override fun onForceOffline() {
            ToastUtil.toastLongMessage("您的帐号已在其它终端登录")
            signSuccess = null
            isInit = false
            //重新登录
            initTUiKit(object : TUiLoginCallBack {
                override fun failed() {

                }

                override fun success() {

                }

            })

        }

        // The first login continues from here after initIM.
        override fun onConnected() {
            //联网成功
            isInit = true
            apiLogin()
        }
    }

    /**
     * Fetches the IM contact record for contactId and publishes the first consultant's avatar and
     * nickname as the user's own profile. An empty avatar falls back to a default customer image,
     * and an empty nickname falls back to the stored profile's first_name. If fetchIMContacts
     * returns null, no request is made and the profile is left unchanged.
     */
    @SuppressLint("SuspiciousIndentation")
    fun batchHead(contactId: String) {
        val req = IMContactIds()
        req.contact_ids.add(contactId)
        val observable = HttpMessageApi.fetchIMContacts(req)
        if (observable != null) {
            request(observable, object : CObserver<IMContactResponse>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(response: IMContactResponse) {
                    var v2TIMUserFullInfo = V2TIMUserFullInfo()
                    if (!TextUtils.isEmpty(response.consultants.get(0).head_image_url)) {
                        v2TIMUserFullInfo.faceUrl = response.consultants.get(0).head_image_url
                    } else {
                        v2TIMUserFullInfo.faceUrl = "https://cdn.example/client/rc/common/customer_default.png"
                    }
                    var nickName = response.consultants.get(0).nick_name
                    if (TextUtils.isEmpty(nickName)) {
                        nickName = BaseApplication.getInstance().getProfile2().first_name
                    }
                    v2TIMUserFullInfo.setNickname(nickName)
                    setSelfInfo(v2TIMUserFullInfo)
                }
            })
        }
    }

    //初始化IM
    fun initIM() {
        // Each call replaces the SDK, face and general configs with fresh instances, so settings
        // made earlier on them are lost.
        val configs = TUIKit.getConfigs()
        configs.sdkConfig = V2TIMSDKConfig()
        configs.customFaceConfig = CustomFaceConfig()
        configs.generalConfig = GeneralConfig()

        // 仅正式环境显示已读回执
        configs.generalConfig.isShowRead = MKCSettings.environmentCode == EnvironmentEnum.PROD.environmentCode()
        TUIKit.init(BaseApplication.getInstance(), MKTUiConfig.TUI_APPID, configs)
    }

    /**
     * 登录IM服务器
     */
    fun apiLogin() {
        // When signSuccess is already set, no signature is requested. Otherwise the backend's
        // user_id and user_sig must both be non-empty; a missing data object or an empty field
        // ends in initFailed.
        if (signSuccess == null) {
            request(ImApi.getUserSign(), object : CObserver<TUiKitSignResponse>() {
                override fun onNext(response: TUiKitSignResponse) {
                    // Locks on the class and re-checks signSuccess, so a signature response that
                    // arrives after a login has completed reports success instead of logging in
                    // again.
                    synchronized(MKTUiService::class.java) {
                        if (signSuccess == null) {
                            if (response.data != null && response.data.user_id?.isNotEmpty() == true &&
                                response.data.user_sig?.isNotEmpty() == true) {

                                tUiKitLogin(response.data.user_sig, response.data.user_id)

                            } else {
                                initFailed()
                            }

                        } else {
                            initSuccess()
                        }
                    }
                }
            })
        } else {
            initSuccess()
        }
    }


    /**
     * Either callback may be null and is then skipped.
     */
    fun initSuccess() {
        callBack?.success()
        callBackGlobal?.success()
    }

    fun initFailed() {
        callBack?.failed()
        callBackGlobal?.failed()
    }

    /**
     * 通讯模块登录
     * @param sign 用户签名
     * @param userId 用户ID
     */
    fun tUiKitLogin(sign: String, userId: String) {
        // On SDK success, the file paths are prepared and the profile load is started
        // (setProfileRc in debug mode, setProfile otherwise). Then signSuccess is set to userId,
        // the push token and message listener are registered, and callers are notified. An SDK
        // error reports initFailed and leaves signSuccess null.
        if (signSuccess == null) {
            TUIKit.login(userId, sign, object : IUIKitCallBack {
                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    initFailed()
                }

                override fun onSuccess(data: Any?) {
                    FileUtil.initPath()
                    if (AppConfig.debugMode) {
                        setProfileRc()
                    } else {
                        setProfile()
                    }
                    GroupChatManagerKit.getInstance()
                    // 重新登录后，需要将信息设置为登录状态
                    signSuccess = userId;
                    // 设置推送token
                    ThirdPushTokenMgr.getInstance().setPushTokenToTIM()
                    // The listener is registered for the same id that signSuccess now holds,
                    // before callers are notified.
                    MKCTUiModule.addMsgListener(userId)
                    initSuccess()
                }
            })
        } else {
            initSuccess()
        }
    }

    /**
     * Clears signSuccess only when the SDK logout succeeds; on error the service still treats the
     * session as active. isInit is kept, so a later initTUiKit goes straight to apiLogin.
     */
    fun tUiKitLogout() {
        TUIKit.logout(object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                signSuccess = null
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
            }

        })
    }

    /**
     * Unlike tUiKitLogout, this clears signSuccess on both outcomes, so the next initTUiKit always
     * fetches a new signature. isInit is kept.
     */
    fun logout() {
        TUIKit.logout(object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                signSuccess = null
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                signSuccess = null
            }

        })
    }

    /**
     * 设置头像昵称
     */
    fun setProfile() {
        // Used outside debug mode. The e-card base info supplies avatar, nickname and signature.
        // An empty avatar uses a default contact image, and an empty nickname becomes last_name
        // followed by first_name with no separator: last "Li" and first "Wei" give "LiWei". Any
        // exception while reading the response is printed and the IM profile is left unchanged.
        request(ECardApi.fetchEcards(false), object : CObserver<ECardResponse>() {
            override fun onNext(response: ECardResponse) {
                try {
                    var v2TIMUserFullInfo = V2TIMUserFullInfo()
                    if (!TextUtils.isEmpty(response.ecardBaseInfo.headImageUrl)) {
                        v2TIMUserFullInfo.faceUrl = response.ecardBaseInfo.headImageUrl
                    } else {
                        v2TIMUserFullInfo.faceUrl = "https://cdn.example/client/rc/common/contact_default.png"
                    }
                    var nickName = response.ecardBaseInfo.nickName
                    if (TextUtils.isEmpty(nickName))
                        nickName = BaseApplication.getInstance().getProfile2().last_name +
                                BaseApplication.getInstance().getProfile2().first_name
                    v2TIMUserFullInfo.setNickname(nickName)
                    var signSignature = response.ecardBaseInfo.signature
                    v2TIMUserFullInfo.setSelfSignature(signSignature)
                    setSelfInfo(v2TIMUserFullInfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 设置头像昵称
     */
    fun setProfileRc() {
        // Used in debug mode. The response replaces the stored ProfileBean, with nick_name kept as
        // first_name, is set on the application and is cached as JSON under the session key
        // "userProfile". Without a contact_id, the IM profile takes nick_name, falling back to
        // oauth_nick_name, and oauth_head_img_url, falling back to a default customer image. With
        // a contact_id, batchHead loads the profile from the consultant record instead.
        val profileRequest = ProfileRequest()
        request(
            LoginApi.fetchProfile(profileRequest),
            object : CObserver<ProfileResponse>() {
                override fun onNext(baseResponse: ProfileResponse) {
                    ProfileBean.clear()
                    val profile = ProfileBean()
                    profile.oauth_customer_id = baseResponse.customer_id
                    profile.unit_id = baseResponse.union_id
                    profile.mobile_phone_number = baseResponse.mobile
                    profile.first_name = baseResponse.nick_name

                    ProfileBean.save(profile)

                    BaseApplication.getInstance().setProfile(profile)

                    val gJson = Gson()
                    val jsons = gJson.toJson(baseResponse)

                    SessionValueService.getInstance().setSessionValue(
                        "userProfile",
                        jsons
                    )

                    SessionValueService.getInstance().getSessionValue(
                        "userProfile"
                    )
                    if (TextUtils.isEmpty(baseResponse.contact_id)) {
                        var v2TIMUserFullInfo = V2TIMUserFullInfo()
                        if (!TextUtils.isEmpty(baseResponse.oauth_head_img_url)) {
                            v2TIMUserFullInfo.faceUrl = baseResponse.oauth_head_img_url
                        } else {
                            v2TIMUserFullInfo.faceUrl = "https://cdn.example/client/rc/common/customer_default.png"
                        }
                        var nickName = baseResponse.nick_name
                        if (TextUtils.isEmpty(nickName)) {
                            nickName = baseResponse.oauth_nick_name
                        }
                        v2TIMUserFullInfo.setNickname(nickName)
                        setSelfInfo(v2TIMUserFullInfo)
                    } else {
                        batchHead(baseResponse.contact_id)
                    }
                }
            })
    }

    fun setSelfInfo(v2TIMUserFullInfo: V2TIMUserFullInfo) {
        // The UIKit's local avatar and nickname change only after the SDK accepts the new info; on
        // error both keep their previous values. The signature is sent to the SDK but not copied
        // into GeneralConfig.
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, object : V2TIMCallback {
            override fun onSuccess() {
                //这里只设置了头像和昵称
                TUIKitConfigs.getConfigs().getGeneralConfig()
                    .setUserFaceUrl(v2TIMUserFullInfo.faceUrl)
                TUIKitConfigs.getConfigs().getGeneralConfig()
                    .setUserNickname(v2TIMUserFullInfo.nickName)
            }

            override fun onError(code: Int, msg: String) {
            }
        })
    }

    /**
     * Implemented by callers of initTUiKit. success follows an IM login or an existing session;
     * failed follows a missing app login, an incomplete signature response or an SDK login error.
     */
    interface TUiLoginCallBack {
        fun success()
        fun failed()
    }

}
