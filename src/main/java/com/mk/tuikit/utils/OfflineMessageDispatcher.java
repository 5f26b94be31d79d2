/*
 * Turns a vendor push notification's Intent, or a URI with path "/notify_im", into an
 * OfflineMessageBean, then acts on that bean. parseOfflineMessage tries the URI first, then the
 * "ext" extra, then a serialized ChatInfo extra, and finally the Xiaomi or OPPO payload. Most of
 * these routes pass the bean through offlineMessageBeanValidCheck; the URI route builds its
 * action-1 bean directly and skips that check. redirect then opens a chat page for action 1 or
 * restores a call invitation for action 2. All members are static and share no state.
 */
package com.mk.tuikit.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.hp.torderio.AppConfig;
import com.hp.torderio.BaseApplication;
import com.hp.torderio.liteav.model.CallModel;
import com.hp.torderio.service.ShareValueService;
import com.hp.torderio.ui.MKCPageDispatchManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSignalingInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageContainerBean;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import trtc.TRTCEngineFactory;

public class OfflineMessageDispatcher {
    private static final String TAG = "OfflineMessageDispatcher";

    /**
     * 接收厂商离线消息，并进行分发，将厂商的原生离线消息解析成标准的OfflineMessageBean
     *
     * @param intent 意图
     * @param uri    uri
     * @return {@link OfflineMessageBean}
     */
    public static OfflineMessageBean parseOfflineMessage(Intent intent, Uri uri) {
        TUiLog.i(TAG, "intent: " + intent);
        if (intent == null) {
            return null;
        }

        // A URI route carries the chat as ChatInfo JSON in the "chatinfo" query parameter; if that
        // parses to null, control falls through to the Intent extras.
        if (uri != null) {
            String uriPath = uri.getPath();
            if (!StringUtils.isTrimEmpty(uriPath) && uriPath.equals("/notify_im")) {
                String chatinfo = uri.getQueryParameter("chatinfo");
                Gson gson = new Gson();
                ChatInfo chatInfo = gson.fromJson(chatinfo, ChatInfo.class);
                if (chatInfo != null) {
                    OfflineMessageBean bean = new OfflineMessageBean();
                    bean.sender = chatInfo.getId();
                    bean.chatType = chatInfo.getType();
                    bean.action = 1;
                    return bean;
                }
            }
        }

        Bundle bundle = intent.getExtras();
        TUiLog.i(TAG, "bundle: " + bundle);
        // With no extras, ext is always empty here, so the result is null.
        if (bundle == null) {
            String ext = "";
            if (!TextUtils.isEmpty(ext)) {
                return getOfflineMessageBeanFromContainer(ext);
            }
            return null;
        }

        // When "ext" is present it is the only route used: it is read as container JSON, the same
        // shape as the Xiaomi payload.
        String ext = bundle.getString("ext");
        TUiLog.i(TAG, "push custom data ext: " + ext);
        if (TextUtils.isEmpty(ext)) {
            // 自定义状态栏进入
            if (bundle.containsKey("chatInfo")) {
                // This bean gets only a sender and chat type, so whether it passes the check
                // depends on the version and action a new OfflineMessageBean starts with.
                ChatInfo chatInfo = (ChatInfo)bundle.getSerializable("chatInfo");
                OfflineMessageBean bean = new OfflineMessageBean();
                bean.sender = chatInfo.getId();
                bean.chatType = chatInfo.getType();
                return offlineMessageBeanValidCheck(bean);
            } else {
                // Xiaomi delivers container JSON that wraps the bean, while OPPO delivers the bean
                // JSON directly, so each goes to a different parser.
                if (BrandUtil.isBrandXiaoMi()) { // 小米离线消息需要进行通知栏拦截
                    return getOfflineMessageBeanFromContainer(getXiaomiMessage(bundle));
                } else if (BrandUtil.isBrandOppo()) {
                    return getOfflineMessageBean(getOPPOMessage(bundle));
                }
            }
            return null;
        } else {
            return getOfflineMessageBeanFromContainer(ext);
        }
    }

    /**
     * Scans the extras for the key "entity" and returns its value as text; if no such key exists,
     * it returns null.
     */
    private static String getOPPOMessage(Bundle bundle) {
        Set<String> keys = bundle.keySet();
        if (null != keys) {
            Iterator<String> iterator = keys.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = bundle.get(key);
                TUiLog.i(TAG, "push custom data key: " + key + " value: " + value);
                // 这里约定 key = "entity" 时 value 为实际的离线消息内容
                if (TextUtils.equals("entity", key)) {
                    return value.toString();
                }
            }
        }
        return null;
    }

    /**
     * Parses ext as a bare OfflineMessageBean rather than a container; null or empty input gives
     * null before any parsing.
     */
    private static OfflineMessageBean getOfflineMessageBean(String ext) {
        if (TextUtils.isEmpty(ext)) {
            return null;
        }

        Gson gson = new Gson();
        OfflineMessageBean offlineMessageBean = gson.fromJson(ext, OfflineMessageBean.class);
        return offlineMessageBeanValidCheck(offlineMessageBean);
    }

    private static OfflineMessageBean getOfflineMessageBeanFromContainer(String ext) {
        if (TextUtils.isEmpty(ext)) {
            return null;
        }

        OfflineMessageContainerBean containerBean = null;

        // A parse failure is only logged, which leaves containerBean null and makes the method
        // return null.
        try {
            Gson gson = new Gson();
            containerBean = gson.fromJson(ext, OfflineMessageContainerBean.class);
        } catch (Exception e) {
            TUiLog.i(TAG, "getOfflineMessageBeanFromContainer: " + e.getMessage());
        }

        if (containerBean == null) {
            return null;
        }

        // Fallback for payloads without an entity: any "user_id" text in the payload triggers it,
        // but the sender comes only from a top-level "user_id". The entity is assigned before
        // getString, so if that key is missing the caught exception leaves an empty bean with a
        // null sender.
        if ( containerBean.entity == null && ext.contains("user_id")){
            try {
                JSONObject jsonObject = new JSONObject(ext);
                containerBean.entity = new OfflineMessageBean();
                containerBean.entity.sender =  jsonObject.getString("user_id");
            }catch (Exception e){
                e.printStackTrace();
            }

        }


        return offlineMessageBeanValidCheck(containerBean.entity);
    }

    /**
     * Accepts only version 1 with action 1 or 2. For example, version 1 with action 3, or version
     * 2 with action 1, shows a long toast naming the app label, logs both values and returns null.
     */
    private static OfflineMessageBean offlineMessageBeanValidCheck(OfflineMessageBean offlineMessageBean) {
        if (offlineMessageBean == null) {
            return null;
        }

        if(offlineMessageBean.version != 1
                || (offlineMessageBean.action != 1
                && offlineMessageBean.action != 2)) {
            CharSequence appName = BaseApplication.getInstance().getPackageManager().getApplicationLabel(BaseApplication.getInstance().getApplicationInfo());
            ToastUtil.toastLongMessage("您的应用 " + appName + " 版本太低，不支持打开该离线消息");

            TUiLog.e(TAG, "unknown version: "+offlineMessageBean.version+" or action: "+offlineMessageBean.action);
            return null;
        }
        return offlineMessageBean;
    }

    /**
     * android 获取通知栏消息需要拦截
     */
    private static String getXiaomiMessage(Bundle bundle) {
        // Reads the MiPushMessage stored under "key_message" and returns its "ext" extra as text;
        // it returns null when either one is absent.
        MiPushMessage message = (MiPushMessage) bundle.getSerializable("key_message");
        if (message == null) {
            return null;
        }
        String ext = null;
        Object exts = message.getExtra().get("ext");
        if (exts != null) {
            ext = exts.toString();
        }

        return ext;
    }

    /**
     * 离线消息响应，根据不同的离线消息类别拉起不同界面或者处理通话邀请。
     */
    public static boolean redirect(OfflineMessageBean offlineMessageBean) {
        // Returns true for every bean, including actions other than 1 and 2, which do nothing.
        if (offlineMessageBean.action == 1) { //打开 Chat 界面
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(offlineMessageBean.chatType);
            chatInfo.setId(offlineMessageBean.sender);
            HashMap<String, java.io.Serializable> param = new HashMap<>();
            param.put("chatInfo", chatInfo);


            // Only in debug mode does the sender decide the target: a match with the stored
            // contact id opens the "tencent_chat" module for that user, and any other sender goes
            // to the configured message index.
            if (AppConfig.INSTANCE.getDebugMode()) {
                //如果存储的user_id和RCInfo里面的相同，则认为是顾问联系人，跳转到顾问联系人模块。
                String user_id = doubleToString(getBCContactId());
                if (!StringUtils.isTrimEmpty(offlineMessageBean.sender) && !StringUtils.isTrimEmpty(user_id) && offlineMessageBean.sender.equals(user_id)) {
                    MKCPageDispatchManager.INSTANCE.dealNav("mk:///Native?module=tencent_chat&user_id=" + offlineMessageBean.sender, param);
                } else {
                    MKCPageDispatchManager.INSTANCE.dealNav(AppConfig.INSTANCE.getRcAppEndpoint().tencent_message_index, param);
                }
            } else {
                // Outside debug mode, every chat notification lands on the same rcmanager tab,
                // whatever the sender.
                String url = "mk:///Native?module=rcmanager&show_tab=tab3";
                MKCPageDispatchManager.INSTANCE.dealNav(url, param);
            }
            return true;
        } else if (offlineMessageBean.action == 2) { // 音视频电话

            // For calls, content holds CallModel JSON, and sendTime is compared against the
            // model's own timeout.
            CallModel model = new Gson().fromJson(offlineMessageBean.content, CallModel.class);
            TUiLog.i(TAG, "bean: " + offlineMessageBean + " model: " + model);
            if (model != null) {
                // Elapsed time is the server time minus sendTime. For example, with a server time
                // of 1000, a sendTime of 970 and a timeout of 30, the difference is 30, which is
                // at least 30, so the call is treated as expired.
                if (V2TIMManager.getInstance().getServerTime() - offlineMessageBean.sendTime >= model.timeout) { // 已超时
                    ToastUtil.toastLongMessage("本次通话已超时");
                } else {
                    // 接收到 TRTCCalling 的通话请求
                    if (TextUtils.isEmpty(model.groupId) && offlineMessageBean.chatType != 1) {
                        // Without a group id only a chat type of 1 restores the invitation. Any
                        // other chat type is only logged.
                        TUiLog.e(TAG, "group call but no group id");
                    } else {
                        // Registers the invitation with the signaling manager; only after that
                        // succeeds is the call handed to the TRTC engine, using the same call id,
                        // inviter, group and invitee list.
                        V2TIMSignalingInfo info = new V2TIMSignalingInfo();
                        info.setInviteID(model.callId);                                     // 邀请
                        info.setInviteeList(model.invitedList);                             // 被邀请人
                        info.setGroupID(model.groupId);                                     // 群ID
                        info.setInviter(offlineMessageBean.sender);                         // 邀请者

                        V2TIMManager.getSignalingManager().addInvitedSignaling(info, new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                ((TRTCEngineFactory) TRTCEngineFactory
                                        .create(BaseApplication.getInstance()))
                                        .handleInvitation(model.callId, offlineMessageBean.sender, model.groupId, model.invitedList, offlineMessageBean.content);
                            }

                            @Override
                            public void onError(int code, String desc) {
                                // A failure is only logged, so the user sees nothing and the call
                                // is not restored.
                                TUiLog.e(getTag(), "addInvitedSignaling code: " + code + " desc: " + desc);
                            }
                        });
                    }
                }
            }
        }
        return true;
    }

    /**
     * Looks up the shared value stored under the current customer's oauth id as category and
     * "assignContactId" as key, and casts it to Double.
     */
    public static Double getBCContactId() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("category", BaseApplication.getInstance().getProfile2().getOauth_customer_id().toString());
        param.put("key", "assignContactId");

        Double user_id = (Double) ShareValueService.getInstance().getSharedValue(param).get("value");
        return user_id;
    }

    /**
     * Formats the id with grouping off so it can be compared with the sender text. For example,
     * 12345.0 becomes "12345" rather than "12,345".
     */
    private static String doubleToString(Double value) {
        NumberFormat defaultFormat = NumberFormat.getInstance();
        defaultFormat.setGroupingUsed(false);
        return defaultFormat.format(value);

    }

    /**
     * 获取 Tag
     * @return
     */
    static String getTag() {
        return TAG;
    }
}
