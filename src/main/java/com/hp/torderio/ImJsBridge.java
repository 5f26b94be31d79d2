package com.hp.torderio;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.hp.torderio.cus.jsbridge.CompletionHandler;
import com.hp.torderio.cus.jsbridge.WVJBWebView;
import com.hp.torderio.model.user.IneligibleCustomer;
import com.hp.torderio.model.user.ProfileBean;
import com.hp.torderio.service.TUiDataModel;
import com.hp.torderio.utils.ToastUtil2;
import com.hp.torderio.utils.PermissionUtils;
import com.mk.tuikit.MKTUiService;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.resources.MiscIds;

public class ImJsBridge {
    private WVJBWebView webView;

    public ImJsBridge(WVJBWebView view){
        webView = view;
    }

    WVJBWebView getWebView() {
        return webView;
    }

    public final static JSONObject successResult = new JSONObject();
    public final static JSONObject failureResult = new JSONObject();

    static {
        try {
            successResult.put("result",true);
            failureResult.put("result",false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void sendResult(Object function,Object jsonObject){
        System.out.println("function == "+function+", result = "+jsonObject);
        if (function instanceof WVJBWebView.WVJBResponseCallback){
            ((WVJBWebView.WVJBResponseCallback) function).onResult(jsonObject);
        }else if (function instanceof CompletionHandler){
            ((CompletionHandler) function).complete(jsonObject);
        }
    }

    TUiDataModel dataModel;
    CompletionHandler<String> loginCallback;
    @JavascriptInterface
    public void getSelfChatMessages(Object data, CompletionHandler<String> function){
        try {
            if (dataModel == null){
                dataModel = new TUiDataModel();
            }
            loginCallback = function;
            dataModel.setWebView(webView);
            dataModel.init(false, new MKTUiService.TUiLoginCallBack() {
                @Override
                public void failed() {
                    sendResult(loginCallback, false);
                }
                @Override
                public void success() {
                    sendResult(loginCallback, true);
                }
            });
        } catch (Exception e){
            e.printStackTrace();
            sendResult(function, false);
        }
    }

    @JavascriptInterface
    public void getUnReadMessagesCount(Object data, CompletionHandler<String> function){
        try {
            if (dataModel == null){
                dataModel = new TUiDataModel();
            }
            loginCallback = function;
            dataModel.setWebView(webView);
            dataModel.getUnReadMsg(new TUIKitUtils.UnReadMessageCallback() {
                @Override
                public void unread(HashMap<String, Integer> unreadcount) {
                    if (unreadcount == null){
                        sendResult(loginCallback, failureResult);
                    } else {
                        try {
                            sendResult(loginCallback, new JSONObject(new Gson().toJson(unreadcount)));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            sendResult(loginCallback, failureResult);
                        }
                    }
                }
            });
        } catch (Exception e){
            e.printStackTrace();
            sendResult(function, failureResult);
        }
    }

    @JavascriptInterface
    public void cleanUnReadMessages(Object data, CompletionHandler<String> function){
        try {
            if (dataModel == null){
                dataModel = new TUiDataModel();
            }
            loginCallback = function;
            dataModel.setWebView(webView);
            dataModel.init(true, new MKTUiService.TUiLoginCallBack() {
                @Override
                public void failed() {
                    sendResult(loginCallback, false);
                }
                @Override
                public void success() {
                    sendResult(loginCallback, true);
                }
            });
        } catch (Exception e){
            e.printStackTrace();
            sendResult(function, false);
        }
    }

    CompletionHandler<String> clearHistoryCallback;
    @JavascriptInterface
    public void clearC2CHistoryMessage(Object data, CompletionHandler<String> function){
        clearHistoryCallback = function;
        String userID = data.toString();
        try {
            V2TIMManager.getMessageManager().clearC2CHistoryMessage(userID, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("type", "block_and_history_cleared");
                    String customInfo = new Gson().toJson(map);
                    V2TIMMessage tipMsg = MessageInfoUtil.buildCustomMessage(customInfo).getTimMessage();
                    String loginUserID = TUIKitConfigs.getConfigs().getGeneralConfig().getUserId();
                    V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(tipMsg, userID, loginUserID,
                        new V2TIMValueCallback<V2TIMMessage>() {
                            @Override
                            public void onSuccess(V2TIMMessage v2TIMMessage) {
                                sendResult(clearHistoryCallback, true);
                                ToastUtil2.showShortToastRes(MiscIds.blockAndHistoryCleared);
                            }

                            @Override
                            public void onError(int code, String desc) {
                                sendResult(clearHistoryCallback, false);
                            }
                        });
                }

                @Override
                public void onError(int code, String desc) {
                    sendResult(clearHistoryCallback, false);
                }
            });
        } catch (Exception e){
            e.printStackTrace();
            sendResult(clearHistoryCallback, false);
        }
    }

    @JavascriptInterface
    public void ineligibleCustomerTarget(Object data, CompletionHandler<String> function){
        String customerId = data.toString();
        List<IneligibleCustomer> array = ProfileBean
            .getProfile().getIneligible_customers();
        List<String> targets = new ArrayList<>();
        for (IneligibleCustomer obj: array){
            if (Objects.equals(obj.getCustomer_id(), customerId)){
                if (obj.getTargets() != null){
                    targets = obj.getTargets();
                }
            }
        }
        sendResult(function, new JSONArray(targets));
    }

    @JavascriptInterface
    public void imSendFormula(Object data, CompletionHandler<String> function){
        try {
            JSONObject info = new JSONObject(data.toString());
            if (C2CChatManagerKit.getInstance().getCurrentChatInfo() == null){
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setId(info.optString("user_id"));
                C2CChatManagerKit.getInstance().setCurrentChatInfo(chatInfo);
            }
            info.put("type", "link_formula");
            String customInfo = info.toString();
            C2CChatManagerKit.getInstance().sendMessage(MessageInfoUtil.buildCustomMessage(customInfo), false, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {

                }

                @Override
                public void onError(String module, int errCode, String errMsg) {

                }
            });
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result", true);
            sendResult(function, jsonObject);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void imSendProduct(Object data, CompletionHandler<String> function){
        try {
            JSONObject info = new JSONObject(data.toString());
            if (C2CChatManagerKit.getInstance().getCurrentChatInfo() == null){
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setId(info.optString("user_id"));
                C2CChatManagerKit.getInstance().setCurrentChatInfo(chatInfo);
            }
            info.put("type", "link_product");
            String customInfo = info.toString();
            C2CChatManagerKit.getInstance().sendMessage(MessageInfoUtil.buildCustomMessage(customInfo), false, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {

                }

                @Override
                public void onError(String module, int errCode, String errMsg) {

                }
            });
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result", true);
            sendResult(function, jsonObject);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    final int filePickRequestCode = 112;
    @JavascriptInterface
    public void openFile(Object data, CompletionHandler<String> function){
        webView.post(() -> openFileChooser(function));
    }

    private void openFileChooser(CompletionHandler<String> function) {
        try {
            PermissionUtils permissionUtils = new PermissionUtils();
            permissionUtils.requestPermissions(BaseApplication.getInstance().getCurrentActivity(),
                new FilePickListener(this, function), PermissionUtils.storageCode);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
