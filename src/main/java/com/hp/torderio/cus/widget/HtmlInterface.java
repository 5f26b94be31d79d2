/*
 * Connects a WVJBWebView's JavaScript bridge to a JsApiViewModel. On construction, every bridge
 * name is registered to a method reference on that view model, so a page call such as "share" goes
 * straight to api.share. The other public methods are native-side entry points that forward
 * dialog, foreground and app-activation events to the same view model. The web view is fixed at
 * construction. The handlers capture the view model instance present when they were registered,
 * while the forwarding methods read the api field each time.
 */
package com.hp.torderio.cus.widget;

import com.hp.torderio.cus.jsbridge.JsApiViewModel;
import com.hp.torderio.cus.jsbridge.WVJBWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class HtmlInterface {

    /**
     * Package-visible and not final. Replacing it later redirects the forwarding methods below but
     * not the bridge handlers, whose method references still hold the old instance.
     */
    JsApiViewModel api;

    private final WVJBWebView webView;

    /**
     * Both fields must be set before regEvent runs, since it reads them. A null api makes the
     * first method reference in regEvent throw NullPointerException, so construction fails.
     */
    public HtmlInterface(final WVJBWebView webView, JsApiViewModel api) {
        this.webView = webView;
        this.api = api;
        regEvent();
    }

    public void showDialog() {
        api.showDialog();
    }

    public void closeDialog() {
        api.closeDialog();
    }

    /**
     * Every call runs api.front() and then, through laterCall(), api.laterCall(), always in that
     * order.
     */
    public void front() {
        api.front();
        laterCall();
    }

    public void laterCall() {
        api.laterCall();
    }

    /**
     * Stores auth_result as a global shared value under the key "$alipay_auth_result" before
     * api.onAppBecomeActive() runs, so the value is already in place when activation handling
     * starts. If auth_result is null, org.json's put removes the key, so the object carries only
     * category and key.
     */
    public void onAppBecomeActive(String auth_result) {
        JSONObject configs = new JSONObject();
        try {
            configs.put("category", "global");
            configs.put("key", "$alipay_auth_result");
            configs.put("value", auth_result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The second argument is the string "setSharedValue", the same name the page uses for this
        // bridge handler.
        api.setSharedValue(configs, "setSharedValue");

        api.onAppBecomeActive();
    }

    /**
     * Binds each JavaScript handler name to a view model method, and calls from the page reach
     * that method with no checking or conversion here. The constructor already runs this once, and
     * each method reference captures api as it is at that moment.
     */
    @Deprecated
    public void regEvent() {
        webView.registerHandler("callTelNumber", api::callTelNumber);
        webView.registerHandler("openSchema", api::openSchema);
        webView.registerHandler("callSmsNumber", api::callSmsNumber);
        webView.registerHandler("sms", api::sms);
        webView.registerHandler("startBusy", api::startBusy);
        webView.registerHandler("stopBusy", api::stopBusy);
        webView.registerHandler("trackAction", api::trackAction);
        webView.registerHandler("trackState", api::trackState);

        webView.registerHandler("saveFile", api::saveFile);
        webView.registerHandler("saveFileV2", api::saveFileV2);
        webView.registerHandler("saveBase64Photo", api::saveBase64Photo);

        webView.registerHandler("callKeepScreenOn", api::callKeepScreenOn);
        webView.registerHandler("setFullScreen", api::setFullScreen);
        webView.registerHandler("resetToPortraitScreen", api::resetToPortraitScreen);
        webView.registerHandler("setAllowRotateScreen", api::setAllowRotateScreen);

        webView.registerHandler("getCaptchaCode", api::getCaptchaCode);
        webView.registerHandler("getCurrentScreenStatus", api::getCurrentScreenStatus);
        webView.registerHandler("callIsWXInstalled", api::callIsWXInstalled);
        webView.registerHandler("isWechatInstalled", api::isWechatInstalled);
        webView.registerHandler("isAlipayInstalled", api::isAlipayInstalled);
        webView.registerHandler("getAccessToken", api::getAccessToken);

        webView.registerHandler("shareLocalFile", api::shareLocalFile);
        webView.registerHandler("share", api::share);
        webView.registerHandler("openBrowser", api::openBrowser);
        webView.registerHandler("getAppSandbox", api::getAppSandbox);
        webView.registerHandler("setAppSandbox", api::setAppSandbox);
        webView.registerHandler("getGlobalSandbox", api::getGlobalSandbox);
        webView.registerHandler("setGlobalSandbox", api::setGlobalSandbox);
        webView.registerHandler("copyText", api::copyText);
        webView.registerHandler("pasteText", api::pasteText);
        webView.registerHandler("getWebviewType", api::getWebviewType);
        webView.registerHandler("getUserProfile", api::getUserProfile);
        webView.registerHandler("calendarAuthorize", api::calendarAuthorize);
        webView.registerHandler("calendarSaveEvent", api::calendarSaveEvent);
        webView.registerHandler("calendarRemoveEvent", api::calendarRemoveEvent);
        webView.registerHandler("speechText", api::speechText);
        webView.registerHandler("showLuaApp", api::showLuaApp);
        webView.registerHandler("trackBehaviorLogs", api::trackBehaviorLogs);
        webView.registerHandler("closeNativeWebview", api::closeNativeWebview);
        webView.registerHandler("downloadFile", api::downloadFile);
        webView.registerHandler("downloadFileV2", api::downloadFileV2);
        webView.registerHandler("callWXPay", api::callWXPay);
        webView.registerHandler("callWXAuth", api::callWXAuth);
        webView.registerHandler("shareToWechat", api::shareToWechat);
        // The bridge name writes "Webview" with a lowercase v while the method is setWebViewId,
        // and "getSafeArea" below maps to getSafearea, so search both spellings when tracing a
        // call.
        webView.registerHandler("setWebviewId", api::setWebViewId);
        webView.registerHandler("setNavigationBar", api::setNavigationBar);
        webView.registerHandler("openAutoResize", api::openAutoResize);
        webView.registerHandler("setLoginUserName", api::setLoginUserName);
        webView.registerHandler("setSharedValue", api::setSharedValue);
        webView.registerHandler("setLoginUserName", api::setLoginUserName);
        webView.registerHandler("getSharedValue", api::getSharedValue);
        webView.registerHandler("saveSearchKeyword", api::saveSearchKeyword);

        webView.registerHandler("setSessionValue", api::setSessionValue);
        webView.registerHandler("getSessionValue", api::getSessionValue);
        webView.registerHandler("setStorageValue", api::setStorageValue);
        webView.registerHandler("getStorageValue", api::getStorageValue);
        webView.registerHandler("refreshAccessToken", api::refreshAccessToken);
        webView.registerHandler("refreshUserProfile", api::refreshUserProfile);
        webView.registerHandler("bindWechat", api::bindWechat);
        //微信授权
        webView.registerHandler("getWXAuthCode", api::getWXAuthCode);
        webView.registerHandler("wechatPay", api::wechatPay);
        webView.registerHandler("aliPay", api::aliPay);

        webView.registerHandler("shareToAlipay", api::shareToAlipay);

        //PageStack 模块
        webView.registerHandler("getPageStack", api::getPageStack);
        webView.registerHandler("setPageStack", api::setPageStack);

        // setting bundle
        webView.registerHandler("setDisplayName", api::setDisplayName);
        webView.registerHandler("getDisplayName", api::getDisplayName);
        webView.registerHandler("setCellPhone", api::setCellPhone);
        webView.registerHandler("getCellPhone", api::getCellPhone);
        webView.registerHandler("clearAccessToken", api::clearAccessToken);

        webView.registerHandler("canOpenBrowser", api::canOpenBrowser);

        webView.registerHandler("launchMiniProgram", api::launchMiniProgram);
        webView.registerHandler("getSettings", api::getSettings);

        webView.registerHandler("cacheSize", api::cacheSize);
        webView.registerHandler("cleanupAllCache", api::cleanupAllCache);

        webView.registerHandler("setTabbarHidden", api::setTabbarHidden);
        webView.registerHandler("publishImageTopic", api::publishImageTopic);
        webView.registerHandler("publishVideoTopic", api::publishVideoTopic);
        webView.registerHandler("publishTextTopic", api::publishTextTopic);
        webView.registerHandler("showEditNickName", api::showEditNickName);
        webView.registerHandler("showEditAddress", api::showEditAddress);
        webView.registerHandler("showEditOperationGuide", api::showEditOperationGuide);
        webView.registerHandler("showEditSignature", api::showEditSignature);
        webView.registerHandler("getSafeArea", api::getSafearea);

        // 登出
        webView.registerHandler("logout", api::logout);
        webView.registerHandler("s3ImagePicker", api::s3ImagePicker);

        webView.registerHandler("setCurrentLangCode", api::setCurrentLangCode);
        webView.registerHandler("refreshPage", api::refreshPage);
        webView.registerHandler("setHomeComplete", api::setHomeComplete);

        webView.registerHandler("cloudAliPay", api::cloudAliPay);
        webView.registerHandler("cloudPay", api::cloudPay);
        webView.registerHandler("setOpaque", api::setOpaque);
        webView.registerHandler("openExternalUrl", api::openExternalUrl);
        webView.registerHandler("getInstalledMaps", api::getInstalledMaps);
        webView.registerHandler("getLocation", api::getLocation);
    }


}
