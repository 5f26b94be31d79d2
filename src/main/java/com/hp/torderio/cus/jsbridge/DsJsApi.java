/*
 * Exposes native features to web pages. Each annotated method takes a request object and a
 * CompletionHandler from the page and forwards both to one shared JsApiViewModel, which does the
 * work and replies through the handler. The constructor binds that view model and stamps it with
 * call type "ds", so every call through this object shares that instance and its state. Some
 * methods call the view model inline on the bridge thread; others wrap the call in a lambda handed
 * to BaseApplication.postRunnable. testSyn and testAsyn answer by themselves without the view
 * model doing the work, and closeNativeWebview turns its argument into a string before forwarding.
 */
package com.hp.torderio.cus.jsbridge;

import android.webkit.JavascriptInterface;

import com.hp.torderio.BaseApplication;

import org.json.JSONException;

/**
 * When an instance is registered with a WebView, the names of its annotated methods are the names
 * the page script uses, so renaming a public method changes the page-facing API.
 */
public class DsJsApi {

    /**
     * Writes "ds" into the shared view model's callType, replacing any earlier value; the
     * assignment dereferences api, so passing null throws NullPointerException at construction.
     */
    public  DsJsApi( JsApiViewModel api){
        this.api = api;
        api.callType = "ds";
    }
    /**
     * Package-private and not final, so code in this package can replace the view model after
     * construction; a replacement keeps whatever callType it already had.
     */
    JsApiViewModel api ;

    /**
     * Synchronous probe: the returned string is the JavaScript return value. Concatenation turns
     * msg into text, e.g. "hi" gives "hi［syn call］" and null gives "null［syn call］"; the brackets
     * are full-width characters.
     */
    @JavascriptInterface
    public String testSyn(Object msg) {
        return msg + "［syn call］";
    }

    /**
     * Asynchronous probe: completes handler with msg plus a fixed suffix, then asks the view model
     * to call the page function addValue with arguments 1 and 4; completion is requested before
     * callJs is invoked.
     */
    @JavascriptInterface
    public void testAsyn(Object msg, CompletionHandler<String> handler) {
        handler.complete(msg + " [ asyn 11111111111 call]");
        api.callJs("addValue",new Integer[]{1,4});
    }

    /**
     * Takes no handler, so the page gets no completion from this call; msg is passed to api.log
     * unchanged.
     */
    @JavascriptInterface
    public void log(Object msg) {
        api.log(msg);
    }

    /**
     * 刷新页面
     * @param msg 请求数据对象
     * @param handler JS回调对象
     */
    @JavascriptInterface
    public void refreshPage( Object msg,CompletionHandler<String> handler) {
        // Forwarded on the calling bridge thread; handler is passed through untouched and this
        // class never completes it here, so any reply comes from api.
        api.refreshPage(msg,handler);
    }

    /**
     * 使用系统浏览器打开URL
     * @param msg 请求数据对象
     * @param handler JS回调函数对象
     */
    @JavascriptInterface
    public void openExternalUrl( Object msg,CompletionHandler<String> handler) {
        // Runs inline on the bridge thread, unlike openNativeWebview below; any UI work in
        // api.openExternalUrl happens off the Android UI thread unless that method posts it
        // itself.
        api.openExternalUrl(msg,handler);
    }

    /**
     * 打开一个新的webview
     * @param msg 请求数据对象
     * @param handler JS回调函数对象
     */
    @JavascriptInterface
    public void openNativeWebview( Object msg,CompletionHandler<String> handler) {
        // Annotated bridge methods run on a WebView background thread; this one wraps the call in
        // a lambda for BaseApplication.postRunnable instead of running it inline, so when and
        // where api.openNativeWebview runs depends on postRunnable.
        BaseApplication.getInstance().postRunnable(() -> api.openNativeWebview(msg,handler));
    }


    /**
     * 退出当前的登录
     * @param msg 请求数据对象
     * @param handler JS回调函数对象
     */
    @JavascriptInterface
    public void logout( Object msg,CompletionHandler<String> handler) {
        // msg is the raw object delivered by the bridge, forwarded with no parsing or null check
        // here.
        api.logout(msg, handler);
    }

    /**
     * 设置 session
     * @param msg 请求数据对象
     * @param handler JS回调函数对象
     */
    @JavascriptInterface
    public void setSessionValue( Object msg,CompletionHandler<String> handler) {
        // This class keeps no copy of the session value; what getSessionValue later returns
        // depends entirely on api.
        api.setSessionValue(msg, handler);
    }

    /**
     * 获取 session
     * @param msg 请求数据对象
     * @param handler JS回调函数对象
     */
    @JavascriptInterface
    public void getSessionValue( Object msg,CompletionHandler<String> handler) {
        api.getSessionValue(msg, handler);
    }

    /**
     * 设置本地共享值（单网页）。
     * @param msg 请求数据对象
     * @param handler JS回调函数对象
     */
    @JavascriptInterface
    public void setStorageValue( Object msg,CompletionHandler<String> handler) {
        // Same pass-through shape as the session pair, but reaches separate view model methods, so
        // the two stores are not linked here.
        api.setStorageValue(msg, handler);
    }

    /**
     * 获取本地共享值（单网页）。
     * @param msg 请求数据对象
     * @param handler JS回调函数对象
     */
    @JavascriptInterface
    public void getStorageValue( Object msg,CompletionHandler<String> handler) {
        api.getStorageValue(msg, handler);
    }


    /**
     * 设置当前应用当前选择的语言。
     * @param msg 请求数据对象
     * @param handler JS回调函数对象
     */
    @JavascriptInterface
    public void setCurrentLangCode( Object msg,CompletionHandler<String> handler) {
        api.setCurrentLangCode(msg, handler);
    }

    /**
     * 获取当前应用的设置。
     * @param msg 请求数据对象
     * @param handler JS回调函数对象
     */
    @JavascriptInterface
    public void getSettings( Object msg,CompletionHandler<String> handler) {
        api.getSettings(msg, handler);
    }

    /**
     * 获取全局共享数据
     * @param msg 请求数据对象
     * @param handler JS回调函数对象
     */
    @JavascriptInterface
    public void getGlobalSandbox( Object msg,CompletionHandler<String> handler) {
        // Called inline, whereas getAppSandbox and setAppSandbox at the end of this class go
        // through postRunnable; keep that split in mind when moving logic between them.
        api.getGlobalSandbox(msg, handler);
    }

    /**
     * 设置全局共享数据
     * @param msg 请求数据对象
     * @param handler JS回调函数对象
     */
    @JavascriptInterface
    public void setGlobalSandbox( Object msg,CompletionHandler<String> handler) {
        api.setGlobalSandbox(msg, handler);
    }

    /**
     * 获取app相关参数
     * @param msg 请求数据对象
     * @param handler JS回调函数对象
     */
    @JavascriptInterface
    public void getAppVersion( Object msg,CompletionHandler<String> handler) {
        api.getAppVersion(msg, handler);
    }


    /**
     * 获取存储的token
     * @param msg 请求数据对象
     * @param handler JS回调函数对象
     */
    @JavascriptInterface
    public void getAccessToken( Object msg,CompletionHandler<String> handler) {
        // The token request is forwarded inline; this class neither caches nor filters what api
        // sends back through handler.
        api.getAccessToken(msg, handler);
    }

    /**
     *  打开一个URL链接地址（在主线程执行）。
     * @param msg 请求数据对象
     * @param handler JS回调函数对象
     */
    @JavascriptInterface
    public void openBrowser( Object msg,CompletionHandler<String> handler) {
        // Posted through postRunnable like openNativeWebview, while openExternalUrl above is
        // called inline even though both open a URL.
        BaseApplication.getInstance().postRunnable(() -> api.openBrowser(msg, handler));
    }

    public void closeNativeDialog( ) {
        api.closeDialog();
    }

    /**
     * Also unannotated; pairs with closeNativeDialog and calls api.showDialog with no request
     * object or handler.
     */
    public void showNativeDialog( ){
        api.showDialog();
    }
    /**
     * 扫描二维码
     * @param msg 请求数据对象
     * @param handler JS回调函数对象
     */
    @JavascriptInterface
    public void scanQRCode( Object msg,CompletionHandler<String> handler) {
        // Returns void, so a scan result reaches the page only through handler.
        api.scanQRCode(msg, handler);
    }


    /**
     * 设备震动
     *
     * @param msg 请求数据对象
     * @param handler JS回调函数对象
     */
    @JavascriptInterface
    public void beVibrate( Object msg,CompletionHandler<String> handler) {
        api.beVibrate(msg, handler);
    }


    /**
     * Unlike the other forwards, this passes a String instead of the raw msg, and builds it inside
     * the posted lambda.
     */
    @JavascriptInterface
    public void closeNativeWebview( Object msg,CompletionHandler<String> handler) {
        BaseApplication.getInstance().postRunnable(() -> {

            String params = null;
            // msg null, or whose toString is exactly "{}" or "null", leaves params null; anything
            // else, e.g. {"id":1}, is passed in string form. The check runs when the runnable
            // executes, and variants such as "{ }" are not treated as empty.
            if (msg != null && !"{}".equals(msg.toString())&& !"null".equals(msg.toString())) {
                params = msg.toString();
            }
            // params here is either null or a string other than "{}" and "null".
            api.closeNativeWebview(params,handler);
        });
    }



    @JavascriptInterface
    public void refreshUserProfile( Object msg,CompletionHandler<String> handler) {
        api.refreshUserProfile(msg, handler);
    }

    @JavascriptInterface
    public void setWebviewId( Object msg,CompletionHandler<String> handler) {
        // The page-facing name is setWebviewId, but it forwards to api.setWebViewId with a capital
        // V; renaming one does not rename the other.
        api.setWebViewId(msg,handler);
    }
    @JavascriptInterface
    public void cacheSize( Object msg,CompletionHandler<String> handler) {
        // cacheSize and cleanupAllCache both run inline, so any synchronous work inside api holds
        // the bridge thread until it returns.
        api.cacheSize(msg, handler);
    }
    @JavascriptInterface
    public void cleanupAllCache( Object msg,CompletionHandler<String> handler) {
        api.cleanupAllCache(msg, handler);
    }
    @JavascriptInterface
    public void getCurrentScreenStatus( Object msg,CompletionHandler<String> handler) {
        // This call and the three after it, through callKeepScreenOn, are all posted rather than
        // run inline.
        BaseApplication.getInstance().postRunnable(() -> api.getCurrentScreenStatus(msg, handler));
    }
    @JavascriptInterface
    public void setAllowRotateScreen( Object msg,CompletionHandler<String> handler) {
        BaseApplication.getInstance().postRunnable(() -> api.setAllowRotateScreen(msg, handler));
    }

    @JavascriptInterface
    public void resetToPortraitScreen( Object msg,CompletionHandler<String> handler) {
        BaseApplication.getInstance().postRunnable(() -> api.resetToPortraitScreen(msg, handler));
    }

    @JavascriptInterface
    public void callKeepScreenOn( Object msg,CompletionHandler<String> handler) {
        BaseApplication.getInstance().postRunnable(() -> api.callKeepScreenOn(msg, handler));
    }
    @JavascriptInterface
    public void getLocation( Object msg,CompletionHandler<String> handler) {
        // Called inline, unlike the posted screen calls above; a location result comes back only
        // through handler.
        api.getLocation(msg, handler);
    }
    @JavascriptInterface
    public void share( Object msg,CompletionHandler<String> handler) {
        // share and shareToWechat are posted, while shareToAlipay below runs inline.
        BaseApplication.getInstance().postRunnable(() -> api.share(msg, handler));
    }
    @JavascriptInterface
    public void shareToWechat( Object msg,CompletionHandler<String> handler) {
        BaseApplication.getInstance().postRunnable(() -> api.shareToWechat(msg, handler));
    }
    @JavascriptInterface
    public void shareToAlipay( Object msg,CompletionHandler<String> handler) {
        api.shareToAlipay(msg,handler);
    }
    @JavascriptInterface
    public void isWechatInstalled( Object msg,CompletionHandler<String> handler) {
        api.isWechatInstalled(msg,handler);
    }
    @JavascriptInterface
    public void bindWechat( Object msg,CompletionHandler<String> handler) {
        api.bindWechat(msg,handler);
    }
    @JavascriptInterface
    public void showLuaApp( Object msg,CompletionHandler<String> handler) {
        // Posted through postRunnable; msg and handler are captured by the lambda and passed on
        // unchanged.
        BaseApplication.getInstance().postRunnable(() -> api.showLuaApp(msg, handler));
    }

    @JavascriptInterface
    public void getUserProfile( Object msg,CompletionHandler<String> handler) {
        api.getUserProfile(msg,handler);
    }

    @JavascriptInterface
    public void launchMiniProgram( Object msg,CompletionHandler<String> handler) {
        api.launchMiniProgram(msg,handler);
    }

    /**
     * 保存图片
     *
     * @param msg      请求数据对象
     * @param handler  JS回调函数对象
     */
    @JavascriptInterface
    public void saveBase64Photo( Object msg,CompletionHandler<String> handler) {
        // The image data travels inside msg and is passed on unparsed, on the bridge thread.
        api.saveBase64Photo(msg,handler);
    }

    /**
     * 分享文件
     *
     * @param msg      请求数据对象
     * @param handler  JS回调函数对象
     */
    @JavascriptInterface
    public void shareRemoteFile( Object msg,CompletionHandler<String> handler) {
        api.shareRemoteFile(msg,handler);
    }

    /**
     * 分享本地文件
     *
     * @param msg      请求数据对象
     * @param handler  JS回调函数对象
     */
    @JavascriptInterface
    public void shareLocalFile( Object msg,CompletionHandler<String> handler) {
        // Posted, while shareRemoteFile above is called inline.
        BaseApplication.getInstance().postRunnable(() -> api.shareLocalFile(msg,handler));
    }

    /**
     * 通过账号登录
     * @param msg 请求数据对象
     * @param handler JS回调函数对象
     */
    @JavascriptInterface
    public void loginWithAccount(Object msg,CompletionHandler<String> handler) throws JSONException {
        // The throws clause lets a JSONException from api.loginWithAccount, if that method
        // declares one, pass straight to the bridge caller instead of being caught here.
        api.loginWithAccount(msg,handler);
    }

    @JavascriptInterface
    public void refreshAccessToken(Object msg,CompletionHandler<String> handler) {
        // Inline, like getAccessToken; the token calls never go through postRunnable.
        api.refreshAccessToken(msg,handler);
    }


    /**
     * 人脸认证
     *
     * @param msg      请求数据对象
     * @param handler  JS回调函数对象
     */
    @JavascriptInterface
    public void faceAuthCode( Object msg,CompletionHandler<String> handler) {
        api.faceAuthCode(msg,handler);
    }

    @JavascriptInterface
    public void startBusy( Object msg,CompletionHandler<String> handler) {
        // startBusy and stopBusy are both posted, so a stop sent right after a start runs after it
        // only if postRunnable keeps submission order.
        BaseApplication.getInstance().postRunnable(() -> api.startBusy(msg,handler));
    }

    @JavascriptInterface
    public void stopBusy( Object msg,CompletionHandler<String> handler) {
        BaseApplication.getInstance().postRunnable(() -> api.stopBusy(msg,handler));
    }

    @JavascriptInterface
    public void clearAccessToken( Object msg,CompletionHandler<String> handler) {
        api.clearAccessToken(msg,handler);
    }
    @JavascriptInterface
    public void isAlipayInstalled( Object msg,CompletionHandler<String> handler) {
        api.isAlipayInstalled(msg, handler);
    }

    @JavascriptInterface
    public void sms( Object msg,CompletionHandler<String> handler) {
        // Posted, like callTelNumber and callSmsNumber below.
        BaseApplication.getInstance().postRunnable(() -> api.sms(msg,handler));
    }

    @JavascriptInterface
    public void setHomeComplete( Object msg,CompletionHandler<String> handler) {
        api.setHomeComplete(msg,handler);
    }

    @JavascriptInterface
    public void s3ImagePicker( Object msg,CompletionHandler<String> handler) {
        api.s3ImagePicker(msg,handler);
    }

    @JavascriptInterface
    public void setLoginUserName( Object msg,CompletionHandler<String> handler) {
        api.setLoginUserName(msg,handler);
    }

    @JavascriptInterface
    public void callTelNumber( Object msg,CompletionHandler<String> handler) {
        BaseApplication.getInstance().postRunnable(() -> api.callTelNumber(msg,handler));
    }

    @JavascriptInterface
    public void callSmsNumber( Object msg,CompletionHandler<String> handler) {
        BaseApplication.getInstance().postRunnable(() -> api.callSmsNumber(msg,handler));
    }
    @JavascriptInterface
    public void setCellPhone( Object msg,CompletionHandler<String> handler) {
        // setCellPhone and getCellPhone are both inline forwards; this class holds no phone value
        // between them.
        api.setCellPhone(msg,handler);
    }

    @JavascriptInterface
    public void getCellPhone( Object msg,CompletionHandler<String> handler) {
        api.getCellPhone(msg,handler);
    }

    @JavascriptInterface
    public void openAutoResize( Object msg,CompletionHandler<String> handler) {
        api.openAutoResize(msg,handler);
    }

    @JavascriptInterface
    public void setTabbarHidden( Object msg,CompletionHandler<String> handler) {
        api.setTabbarHidden(msg,handler);
    }

    @JavascriptInterface
    public void callIsWXInstalled( Object msg,CompletionHandler<String> handler) {
        // A second installed-check alongside isWechatInstalled; each forwards to its own view
        // model method, so changing one does not affect the other.
        api.callIsWXInstalled(msg,handler);
    }

    @JavascriptInterface
    public void getWXAuthCode( Object msg,CompletionHandler<String> handler) {
        api.getWXAuthCode(msg,handler);
    }

    @JavascriptInterface
    public void callWXAuth( Object msg,CompletionHandler<String> handler) {
        BaseApplication.getInstance().postRunnable(() -> api.callWXAuth(msg, handler));
    }

    @JavascriptInterface
    public void callWXPay( Object msg,CompletionHandler<String> handler) {
        // callWXPay is posted, while wechatPay further down is called inline; they reach different
        // view model methods.
        BaseApplication.getInstance().postRunnable(() -> api.callWXPay(msg, handler));
    }

    @JavascriptInterface
    public void showEditNickName( Object msg,CompletionHandler<String> handler) {
        api.showEditNickName(msg,handler);
    }

    @JavascriptInterface
    public void showEditSignature( Object msg,CompletionHandler<String> handler) {
        api.showEditSignature(msg,handler);
    }

    @JavascriptInterface
    public void showEditAddress( Object msg,CompletionHandler<String> handler) {
        api.showEditAddress(msg,handler);
    }

    @JavascriptInterface
    public void getEcardInfo( Object msg,CompletionHandler<String> handler) {
        api.getEcardInfo(msg,handler);
    }

    @JavascriptInterface
    public void calendarRemoveEvent( Object msg,CompletionHandler<String> handler) {
        // The three calendar calls are all posted; removing, saving and authorizing each reach a
        // separate view model method.
        BaseApplication.getInstance().postRunnable(() -> api.calendarRemoveEvent(msg, handler));

    }

    @JavascriptInterface
    public void calendarSaveEvent( Object msg,CompletionHandler<String> handler) {
      BaseApplication.getInstance().postRunnable(() -> api.calendarSaveEvent(msg, handler));
    }

    @JavascriptInterface
    public void calendarAuthorize( Object msg,CompletionHandler<String> handler) {
        BaseApplication.getInstance().postRunnable(() -> api.calendarAuthorize(msg, handler));
    }

    @JavascriptInterface
    public void trackBehaviorLogs( Object msg,CompletionHandler<String> handler) {
        // Inline, whereas trackAction and trackState below are posted.
        api.trackBehaviorLogs(msg,handler);
    }

    @JavascriptInterface
    public void wechatPay( Object msg,CompletionHandler<String> handler) {
        api.wechatPay(msg,handler);
    }

    @JavascriptInterface
    public void aliPay( Object msg,CompletionHandler<String> handler) {
        api.aliPay(msg,handler);
    }

    @JavascriptInterface
    public void requestPermission( Object msg,CompletionHandler<String> handler) {
        // requestPermission and checkPermission are both inline; any answer arrives through
        // handler.
        api.requestPermission(msg,handler);
    }

    @JavascriptInterface
    public void checkPermission( Object msg,CompletionHandler<String> handler) {
        api.checkPermission(msg,handler);
    }

    @JavascriptInterface
    public void getWebviewType( Object msg,CompletionHandler<String> handler) {
        api.getWebviewType(msg,handler);
    }

    @JavascriptInterface
    public void setNavigationBar( Object msg,CompletionHandler<String> handler) {
        api.setNavigationBar(msg,handler);
    }
    @JavascriptInterface
    public void setPageStack( Object msg,CompletionHandler<String> handler) {
        // setPageStack and getPageStack hold nothing here; the stack lives wherever api keeps it.
        api.setPageStack(msg,handler);
    }
    @JavascriptInterface
    public void getPageStack( Object msg,CompletionHandler<String> handler) {
        api.getPageStack(msg,handler);
    }
    @JavascriptInterface
    public void showEditOperationGuide( Object msg,CompletionHandler<String> handler) {
        api.showEditOperationGuide(msg,handler);
    }

    @JavascriptInterface
    public void getInstalledMaps( Object msg,CompletionHandler<String> handler) {
        api.getInstalledMaps(msg,handler);
    }

    @JavascriptInterface
    public void copyText( Object msg,CompletionHandler<String> handler) {
        // copyText and pasteText are both posted through postRunnable.
        BaseApplication.getInstance().postRunnable(() -> api.copyText(msg,handler));
    }
    @JavascriptInterface
    public void pasteText( Object msg,CompletionHandler<String> handler) {
        BaseApplication.getInstance().postRunnable(() -> api.pasteText(msg, handler));
    }

    @JavascriptInterface
    public void openSchema( Object msg,CompletionHandler<String> handler) {
        // Posted, whereas canOpenBrowser below is called inline.
        BaseApplication.getInstance().postRunnable(() -> api.openSchema(msg, handler));

    }
    @JavascriptInterface
    public void trackAction( Object msg,CompletionHandler<String> handler) {
        BaseApplication.getInstance().postRunnable(() -> api.trackAction(msg, handler));

    }
    @JavascriptInterface
    public void trackState( Object msg,CompletionHandler<String> handler) {
        BaseApplication.getInstance().postRunnable(() -> api.trackState(msg, handler));
    }
    @JavascriptInterface
    public void canOpenBrowser( Object msg,CompletionHandler<String> handler) {
        api.canOpenBrowser(msg,handler);
    }
    @JavascriptInterface
    public void getSharedValue( Object msg,CompletionHandler<String> handler) {
        // getSharedValue and setSharedValue are inline forwards with no caching in this class.
        api.getSharedValue(msg,handler);
    }
    @JavascriptInterface
    public void setSharedValue( Object msg,CompletionHandler<String> handler) {
        api.setSharedValue(msg,handler);
    }

    @JavascriptInterface
    public void setFullScreen( Object msg,CompletionHandler<String> handler) {
        // setFullScreen and getCaptchaCode are both posted.
        BaseApplication.getInstance().postRunnable(() -> api.setFullScreen(msg, handler));
    }

    @JavascriptInterface
    public void getCaptchaCode( Object msg,CompletionHandler<String> handler) {
        BaseApplication.getInstance().postRunnable(() -> api.getCaptchaCode(msg, handler));
    }
    @JavascriptInterface
    public void saveSearchKeyword( Object msg,CompletionHandler<String> handler) {
       // This and the three publish calls after it all forward inline.
       api.saveSearchKeyword(msg,handler);
    }
    @JavascriptInterface
    public void publishTextTopic( Object msg,CompletionHandler<String> handler) {
        api.publishTextTopic(msg,handler);
    }
    @JavascriptInterface
    public void publishImageTopic( Object msg,CompletionHandler<String> handler) {
        api.publishImageTopic(msg,handler);
    }
    @JavascriptInterface
    public void publishVideoTopic( Object msg,CompletionHandler<String> handler) {
        api.publishVideoTopic(msg,handler);
    }

    @JavascriptInterface
    public void downloadFileV2( Object msg,CompletionHandler<String> handler) {
        // downloadFileV2 and saveFileV2 forward to same-named methods and are separate entry
        // points from downloadFile and saveFile below.
        api.downloadFileV2(msg, handler);
    }

    @JavascriptInterface
    public void saveFileV2( Object msg,CompletionHandler<String> handler) {
        api.saveFileV2(msg, handler);
    }
    @JavascriptInterface
    public void cloudPay( Object msg,CompletionHandler<String> handler) {
        // cloudPay and cloudAliPay both run inline, unlike the posted callWXPay.
        api.cloudPay(msg, handler);
    }
    @JavascriptInterface
    public void cloudAliPay( Object msg,CompletionHandler<String> handler) {
        api.cloudAliPay(msg,handler);
    }
    @JavascriptInterface
    public void audioRecorder( Object msg,CompletionHandler<String> handler) {
        api.audioRecorder(msg,handler);
    }
    @JavascriptInterface
    public void speechText( Object msg,CompletionHandler<String> handler) {
        // Posted, while audioRecorder just above is called inline.
        BaseApplication.getInstance().postRunnable(() -> api.speechText(msg, handler));
    }
    @JavascriptInterface
    public void downloadFile( Object msg,CompletionHandler<String> handler) {
        // The older downloadFile and saveFile run inline, like their V2 counterparts.
        api.downloadFile(msg,handler);
    }
    @JavascriptInterface
    public void saveFile( Object msg,CompletionHandler<String> handler) {
        api.saveFile(msg,handler);
    }
    @JavascriptInterface
    public void getSafeArea( Object msg,CompletionHandler<String> handler) {
        // The page-facing name getSafeArea forwards to api.getSafearea with a lowercase a; the two
        // names differ in case only.
        api.getSafearea(msg,handler);
    }
    @JavascriptInterface
    public void setOpaque( Object msg,CompletionHandler<String> handler) {
        // setOpaque and setStatusBarStyle are called inline rather than posted.
        api.setOpaque(msg,handler);
    }
    @JavascriptInterface
    public void setStatusBarStyle( Object msg,CompletionHandler<String> handler) {
        api.setStatusBarStyle(msg, handler);
    }
    @JavascriptInterface
    public void setDisplayName( Object msg,CompletionHandler<String> handler) {
        // setDisplayName and getDisplayName are paired inline forwards with no value kept here.
        api.setDisplayName(msg,handler);
    }
    @JavascriptInterface
    public void getDisplayName( Object msg,CompletionHandler<String> handler) {
        api.getDisplayName(msg,handler);
    }
    @JavascriptInterface
    public void getAppSandbox( Object msg,CompletionHandler<String> handler) {
        // getAppSandbox and setAppSandbox are posted, while the global sandbox pair earlier in
        // this class is called inline.
        BaseApplication.getInstance().postRunnable(() -> api.getAppSandbox(msg,handler));
    }

    @JavascriptInterface
    public void setAppSandbox( Object msg,CompletionHandler<String> handler) {
        BaseApplication.getInstance().postRunnable(() -> api.setAppSandbox(msg,handler));
    }
}
