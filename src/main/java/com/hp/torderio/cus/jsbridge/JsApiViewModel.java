/*
 * Exposes native device, payment, sharing, storage and navigation features to pages in a
 * WVJBWebView. Each public bridge method takes the page's payload as `data` and a JS callback as
 * `function`, and answers through `callBack`, which accepts either bridge callback type. Native
 * events go to the page through `callJs`, which picks the plain or "ds" handler call based on
 * `callType`. Every constructor adds its web view, fragment and activity to one shared
 * `ValueChange` and hands that object to the session, shared and storage value services. Static
 * state (`wxservice`, `lazyCallFunction`, `executor`, `gson`) is shared by every instance, so a
 * newer call can replace a pending callback left by an older one.
 */
package com.hp.torderio.cus.jsbridge;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.MetaDataUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hp.eos.android.page.LuaService;
import com.hp.torderio.AppConfig;
import com.hp.torderio.BaseActivity;
import com.hp.torderio.BaseApplication;
import com.hp.torderio.config.MKCSettings;
import com.hp.torderio.cus.download.DownLoadService;
import com.hp.torderio.cus.download.DownLoadTask;
import com.hp.torderio.cus.service.CalendarService;
import com.hp.torderio.cus.service.UploadHelper;
import com.hp.torderio.cus.service.ValueChange;
import com.hp.torderio.cus.service.calendar.CHashMap;
import com.hp.torderio.cus.widget.AudioManager;
import com.hp.torderio.cus.widget.LocationManager;
import com.hp.torderio.db.AppDatabase;
import com.hp.torderio.dialog.WebLoadingDialog;
import com.hp.torderio.model.BaseResponse;
import com.hp.torderio.model.dashboard.ECardResponse;
import com.hp.torderio.model.device.CheckUpdateRequest;
import com.hp.torderio.model.device.SystemSettingInfo;
import com.hp.torderio.model.login.ProfileRequest;
import com.hp.torderio.model.trace.TraceBean;
import com.hp.torderio.model.user.ProfileBean;
import com.hp.torderio.model.user.ProfileResponse;
import com.hp.torderio.model.user.SetUserLanguageResponse;
import com.hp.torderio.model.user.WeChatJsBindingResponse;
import com.hp.torderio.net.HttpUserApi;
import com.hp.torderio.net.LoginApi;
import com.hp.torderio.service.ALPayResult;
import com.hp.torderio.service.AlipayService;
import com.hp.torderio.service.CObserver;
import com.hp.torderio.service.CloudPayService;
import com.hp.torderio.service.IValueChange;
import com.hp.torderio.service.MKCECollegeResourceManager;
import com.hp.torderio.service.RequestManagerKt;
import com.hp.torderio.service.ServiceCallBack;
import com.hp.torderio.service.SessionValueService;
import com.hp.torderio.service.ShareValueService;
import com.hp.torderio.service.StackService;
import com.hp.torderio.service.StorageValueService;
import com.hp.torderio.service.TUiDataModel;
import com.hp.torderio.service.ValueChangeBean;
import com.hp.torderio.service.WeixinService;
import com.hp.torderio.service.model.StackNode;
import com.hp.torderio.trace.BehaviorTypes;
import com.hp.torderio.trace.MKCBehaviorLogService;
import com.hp.torderio.ui.BootstrapActivity;
import com.hp.torderio.ui.MKCPageDispatchManager;
import com.hp.torderio.ui.TopWebFragment;
import com.hp.torderio.utils.ActivityHelper;
import com.hp.torderio.utils.CacheUtils;
import com.hp.torderio.utils.ChatPermissionType;
import com.hp.torderio.utils.ContentLayoutHelper;
import com.hp.torderio.utils.EsignUtil;
import com.hp.torderio.utils.GetThumbDataUtil;
import com.hp.torderio.utils.ImageMediaUtils;
import com.hp.torderio.utils.JsonUtils;
import com.hp.torderio.utils.LanguageService;
import com.hp.torderio.utils.NavigationHelper;
import com.hp.torderio.utils.PermissionUtils;
import com.hp.torderio.utils.PreferenceUtils;
import com.hp.torderio.utils.AppUtils2;
import com.hp.torderio.utils.ShareUtils;
import com.hp.torderio.utils.VisibilityUtils;
import com.hp.torderio.utils.StringUtils2;
import com.hp.torderio.utils.UnionPayUtils;
import com.hp.torderio.utils.VideoDownloader;
import com.hp.torderio.utils.VideoImageFileUtils;
import com.hp.torderio.view.FileShareDialog;
import com.hp.torderio.widget.TabWebPageWidget;
import com.teltator.photoselector.core.PSManager;
import com.teltator.photoselector.entity.PSPhotoEntity;
import com.teltator.photoselector.ui.ImageSelectorActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import res.StringIds;

import okhttp3.MediaType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import resources.DrawableIds;
import app.resources.MiscIds;

/**
 * The instance also acts as the WeChat result listener: `shareToWechat` and `callWXPay` register
 * `this`, and results then come back as page events through `callBack(HashMap)` instead of through
 * the caller's JS callback.
 */
public class JsApiViewModel implements WeixinService.WeiXinPayCallBack {
    /**
     * Set to false at the start of each `shareToWechat` and to true once a share has been handed
     * to the WeChat service. `shareRunnable` can be started from several thumbnail paths, and this
     * flag lets only the first start share.
     */
    private boolean isHasShared = false;
    /**
     * Created on first use by `trackState` or `trackAction`, and only when the event carries a
     * `data` map; later events reuse the same instance.
     */
    TUiDataModel model;
    /**
     * The single loading dialog. Only the runnables that `showDialog` and `closeDialog` post read
     * or write it, so it is never touched outside that queue.
     */
    Dialog dialog = null;
    /**
     * Source of the Context for most methods. Many of them cast that Context to Activity,
     * BaseActivity or AppCompatActivity, so the view must be hosted directly in such an activity.
     */
    WVJBWebView webView;
    /**
     * Only the constructor that takes a View sets this; otherwise it stays null. It is passed on
     * to permission popups and to `LocationManager`.
     */
    private View rootView;
    /**
     * One object shared by all instances. The constructors fetch it from `SessionValueService`,
     * create it if absent, and store it back into the three value services.
     */
    private IValueChange valueChange;
    /**
     * Static and shared; `fromJson(..., Map.class)` yields numbers as Double, so a payload value 5
     * arrives as 5.0.
     */
    public static Gson gson = new Gson();
    /**
     * Filled once by `loadWXService`. Because it is static, a `setCallBack` made by one bridge
     * call replaces the listener set by any earlier call on any instance.
     */
    public static WeixinService wxservice;
    /**
     * Supplied later through `setOpaqueListener`; until then `setOpaque` ignores every request.
     */
    private TopWebFragment.OpaqueListener opaqueListener;
    /**
     * Shared reply objects `{"result":true}` and `{"result":false}` (the next field) are passed to
     * many callbacks; changing either one would change the reply for every caller.
     */
    public static final JSONObject defaultBack = new JSONObject();
    public static final JSONObject defaultFailBack = new JSONObject();
    /**
     * Set only by the View-taking constructor, and only when the fragment is a TopWebFragment.
     * `bindWechat` and `getWXAuthCode` call `setStop(true)` on it before starting WeChat auth.
     */
    private TopWebFragment topWebFragment;

    static {
        try {
            defaultBack.put("result", true);
            defaultFailBack.put("result", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returned unchanged to the page by `getWebviewType`.
     */
    int serviceType;
    /**
     * Lua runtime used for the sandbox get/set calls and, in `closeNativeWebview`, as the last way
     * to close a page.
     */
    LuaService luaService;
    /**
     * Only the third constructor sets this; it is passed as the sandbox owner in `getAppSandbox`
     * and `setAppSandbox`.
     */
    Object appSandbox;
    /**
     * The host page. Methods test it with instanceof TopWebFragment or TabWebPageWidget to decide
     * who handles navigation, closing, the nav bar and the page id.
     */
    Object service;

    /**
     * One static worker thread, so `cacheSize`, `cleanupAllCache` and the decoding in
     * `saveBase64Photo` run one at a time, in the order they were queued, across all instances.
     */
    static ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Registers a bean holding this web view, fragment and activity in the shared ValueChange,
     * then stores that same object in all three value services so they stay in step.
     */
    public JsApiViewModel(WVJBWebView webView, LuaService luaService, int serviceType, Object service, Fragment fragment, Activity activity) {
        this.webView = webView;
        this.serviceType = serviceType;
        this.luaService = luaService;
        this.service = service;
        valueChange = SessionValueService.getInstance().getValueChange();
        if (valueChange == null) {
            valueChange = new ValueChange();
        }

        ValueChangeBean bean = new ValueChangeBean();
        bean.setWebView(webView);
        bean.setFragment(fragment);
        bean.setActivity(activity);
        valueChange.addValue(bean);
        SessionValueService.getInstance().setValueChange(valueChange);
        ShareValueService.getInstance().setValueChange(valueChange);
        StorageValueService.getInstance().setValueChange(valueChange);
    }

    /**
     * Same registration as the first constructor. It also keeps `rootView` for permission popups
     * and location, and keeps the fragment as `topWebFragment` when it is a TopWebFragment.
     */
    public JsApiViewModel(WVJBWebView webView, View rootView, LuaService luaService, int serviceType, Object service, Fragment fragment, Activity activity) {
        this.webView = webView;
        this.rootView = rootView;
        this.serviceType = serviceType;
        this.luaService = luaService;
        this.service = service;

        if(fragment instanceof TopWebFragment)
        {
            this.topWebFragment = (TopWebFragment) fragment;
        }
        valueChange = SessionValueService.getInstance().getValueChange();
        if (valueChange == null) {
            valueChange = new ValueChange();
        }

        ValueChangeBean bean = new ValueChangeBean();
        bean.setWebView(webView);
        bean.setFragment(fragment);
        bean.setActivity(activity);
        valueChange.addValue(bean);
        SessionValueService.getInstance().setValueChange(valueChange);
        ShareValueService.getInstance().setValueChange(valueChange);
        StorageValueService.getInstance().setValueChange(valueChange);
    }

    /**
     * Same registration as the first constructor, and it also keeps `appSandbox` for the Lua
     * sandbox calls.
     */
    public JsApiViewModel(WVJBWebView webView, LuaService luaService, Object appSandbox, int serviceType, Object service, Fragment fragment, Activity activity) {
        this.webView = webView;
        this.serviceType = serviceType;
        this.luaService = luaService;
        this.appSandbox = appSandbox;
        this.service = service;
        valueChange = SessionValueService.getInstance().getValueChange();
        if (valueChange == null) {
            valueChange = new ValueChange();
        }

        ValueChangeBean bean = new ValueChangeBean();
        bean.setWebView(webView);
        bean.setFragment(fragment);
        bean.setActivity(activity);
        valueChange.addValue(bean);
        SessionValueService.getInstance().setValueChange(valueChange);
        ShareValueService.getInstance().setValueChange(valueChange);
        StorageValueService.getInstance().setValueChange(valueChange);
    }

    public void closeFromLuaWeb() {
    }

    public void destory() {
    }

    /**
     * 切换到前台
     */
    public void front() {
        // `gcContext` runs before the event is posted, so the shared ValueChange has already been
        // trimmed when the page reacts.
        if (valueChange != null) {
            valueChange.gcContext();
        }
        if (webView != null) {
            // Both `callHandler` and `callHandlerDs` fire, so a page on either bridge style
            // receives "onFronted".
            BaseApplication.getInstance().postRunnable(() -> {
                webView.callHandler("onFronted", null, null);
                webView.callHandlerDs("onFronted", null, null);
            });
        }
    }

    public void onAppBecomeActive() {
        // Same sequence as `front`, but the event sent to both bridge styles is
        // "onAppBecomeActive".
        if (valueChange != null) {
            valueChange.gcContext();
        }
        if (webView != null) {
            BaseApplication.getInstance().postRunnable(() -> {
                webView.callHandler("onAppBecomeActive", null, null);
                webView.callHandlerDs("onAppBecomeActive", null, null);
            });
        }
    }

    /**
     * 能否打开浏览器
     */
    public void canOpenBrowser(Object data, Object function) {
        // When no payload is given, a fixed default URL is tested instead. The reply is true if at
        // least one activity resolves an ACTION_VIEW intent for that URL.
        String url = data != null ? data.toString() : "https://www.portal.example/";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        PackageManager packageManager = webView.getContext().getPackageManager();
        List<ResolveInfo> listApp = packageManager.queryIntentActivities(intent, 0);
        if (listApp.size() > 0) {// 说明系统中存在这样的应用
            callBack(function, true);
        } else {
            callBack(function, false);
        }
    }

    public void speechText(Object data, Object function) {

    }

    /**
     * 震动
     */
    @SuppressLint("MissingPermission")
    public void beVibrate(Object data, Object function) {
        // Uses the application's current activity rather than the web view's context, and returns
        // without doing anything when there is none. The vibration lasts 30 ms and the page gets
        // no reply.
        BaseApplication.getInstance().postRunnable(() -> {
            Activity activity = BaseApplication.getInstance().getCurrentActivity();
            if (activity == null) {
                return;
            }
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(30);
        });
    }

    /**
     * Example: "Page:Home" becomes "page_home".
     */
    private String formatName(String name) {
        return name.replace(":", "_").toLowerCase();
    }

    /**
     * Builds an analytics Bundle whose keys have dots replaced by underscores and are lower-cased,
     * e.g. "user.ID" becomes "user_id". Values are kept unchanged. If two keys map to the same
     * name, as "a.b" and "a_b" do, the later entry wins.
     */
    private Bundle formatValue(Map<String, String> map) {
        Bundle bundle = new Bundle();
        Set<Map.Entry<String, String>> entrySet = map.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            String key = entry.getKey().replace(".", "_").toLowerCase();
            bundle.putString(key, entry.getValue());
        }
        return bundle;
    }

    /**
     * 统计页面状态
     */
    public void trackState(Object data, Object function) {
        // Parsing happens before the try, so malformed JSON throws to the caller. Inside the try
        // the reply is `result:true` whenever "state" is present, even when `data` is not a map
        // and nothing is recorded, and `result:false` when "state" is absent.
        Map map = gson.fromJson(data.toString(), Map.class);
        JSONObject backData = new JSONObject();
        try {
            if (map.containsKey("state")) {
                if (map.get("data") instanceof Map) {
                    if (model == null) {
                        model = new TUiDataModel();
                    }
                    Bundle bundle = formatValue((Map) map.get("data"));
                    // The context is cast to BaseActivity; if that fails, the exception is printed
                    // and no reply is sent.
                    model.analyticsData((BaseActivity) webView.getContext(), formatName(map.get("state").toString()), bundle);
                }
                backData.put("result", true);
            } else {
                backData.put("result", false);
            }
            callBack(function, backData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as `trackState`, keyed on "action": a present action answers true even when no
     * `data` map is sent.
     */
    public void trackAction(Object data, Object function) {
        Map map = gson.fromJson(data.toString(), Map.class);
        JSONObject backData = new JSONObject();
        try {
            if (map.containsKey("action")) {
                if (map.get("data") instanceof Map) {
                    if (model == null) {
                        model = new TUiDataModel();
                    }
                    Bundle bundle = formatValue((Map) map.get("data"));
                    model.analyticsData((BaseActivity) webView.getContext(), formatName(map.get("action").toString()), bundle);
                }
                backData.put("result", true);
            } else {
                backData.put("result", false);
            }
            callBack(function, backData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void copyText(Object data, Object function) {
        // A null payload changes nothing and gets no reply.
        if (data != null) {
            // Posted to the web view so the clipboard is written on its UI thread; the reply is
            // sent only after the clip is set.
            webView.post(() -> {
                ClipboardManager clipboard = (ClipboardManager) webView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", data.toString());
                clipboard.setPrimaryClip(clip);
                callBack(function, defaultBack);
            });
        }

    }

    /**
     * 获取安全区域
     */
    public void getSafearea(Object data, Object function) {
        // Converts status and navigation bar heights from pixels to dp by dividing by density.
        // Example: a 72 px status bar at density 3.0 gives top 24. The zero-density guard prevents
        // a division by zero. Left and right are always 0, and any failure answers `result:false`.
        try {
            JSONObject backData = new JSONObject();
            float density = webView.getContext().getResources().getDisplayMetrics().density;
            if (density == 0) {
                density = 1;
            }
            backData.put("top", ImmersionBar.getStatusBarHeight((Activity) webView.getContext()) / density);
            backData.put("bottom", ImmersionBar.getNavigationBarHeight((Activity) webView.getContext()) / density);
            backData.put("left", 0);
            backData.put("right", 0);
            callBack(function, backData);
        } catch (Exception e) {
            e.printStackTrace();
            callBack(function, defaultFailBack);
        }
    }

    /**
     * 获取当前屏幕的朝向
     */
    public void getCurrentScreenStatus(Object data, Object function) {
        // Maps the display rotation to an orientation name; any unexpected rotation value is
        // reported as an empty string.
        int rotation = ((Activity) webView.getContext()).getWindowManager().getDefaultDisplay().getRotation();
        String direction;
        switch (rotation) {
            case Surface.ROTATION_0:
                direction = "portrait";
                break;
            case Surface.ROTATION_90:
                direction = "landscapeLeft";
                break;
            case Surface.ROTATION_180:
                direction = "portraitUpsideDown";
                break;
            case Surface.ROTATION_270:
                direction = "landscapeRight";
                break;
            default:
                direction = "";
                break;
        }
        callBack(function, direction);
    }

    /**
     * Writes the payload to standard output; it takes no callback.
     */
    public void log(Object data) {
        System.out.println(data.toString());
    }

    public void temp(Object data, Object function) {

    }

    /**
     * 开关键盘弹出时的自动调整布局
     */
    public void openAutoResize(Object data, Object function) {
        // Only the exact string "true" enables auto-resize by registering the web view with
        // ActivityHelper. Anything else, including null, clears it. The focused view is reset and
        // the reply is always `result:true`.
        if (data != null && "true".equals(data.toString())) {
            ActivityHelper.setWebView(webView);
        } else {
            ActivityHelper.setWebView(null);
        }
        ContentLayoutHelper.focusView(null);
        callBack(function, defaultBack);
    }

    /**
     * Returns the MediaStore DATA column of the first row the query finds. Returns null when there
     * is no cursor or no rows. The cursor is closed in both cases.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = BaseApplication.instance.getCurrentActivity().getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private String handImage(Intent data) {
        String imagePath = "";
        if (data != null) {
            Uri uri = data.getData();
            if (DocumentsContract.isDocumentUri(BaseApplication.instance.getCurrentActivity(), uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    String id = docId.split(":")[1];
                    String selection = MediaStore.Images.Media._ID + "=" + id;
                    imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                }
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                imagePath = getImagePath(uri, null);
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                imagePath = uri.getPath();
            }
        }
        return imagePath;
    }

    /**
     * 申请存储权限后打开相册
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void initLoaderWithPermission() {
        // Posted 300 ms later, and only while the storage group is not yet granted; the delay
        // keeps the explanatory popup from showing when permission is already held.
        Runnable pickRunnable = new Runnable() {
            @Override
            public void run() {
                AppUtils2.showPermissionPopup(ChatPermissionType.PHOTO.toString(), webView, (BaseActivity) webView.getContext(), ((BaseActivity) webView.getContext()).getResources(), rootView);
            }
        };
        if (!PermissionUtils.isGroupGranted(webView.getContext(), PermissionUtils.storageCode)) {
            webView.postDelayed(pickRunnable, 300);
        }
        ((BaseActivity) webView.getContext()).requestUsePermissions(new BaseActivity.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                AppUtils2.dismissPopupDelayed(webView);
                openAlbum();
            }

            @Override
            public void onPermissionDenied() {
                super.onPermissionDenied();
                AppUtils2.dismissPopupDelayed(webView);
            }

            @Override
            public void onPermissionDeniedWithDoNotAskAgain() {
                super.onPermissionDeniedWithDoNotAskAgain();
                webView.removeCallbacks(pickRunnable);
                AppUtils2.dismissPopupDelayed(webView);
            }
        }, PermissionUtils.groupPermissions.get(PermissionUtils.groupNames.get(PermissionUtils.storageCode)));
    }

    private void openAlbum() {
        // Starts from the app's current activity with request code 2, so that activity receives
        // the result, not necessarily the web view's host.
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        BaseApplication.instance.getCurrentActivity().startActivityForResult(intent, 2);
    }

    /**
     * 行为日志埋点
     */
    public void trackBehaviorLogs(Object data, Object function) {
        // Wraps the parsed payload map in a TraceBean and hands it to the behavior log service,
        // then answers `result:true`. A parse error propagates to the caller.
        TraceBean bean = new TraceBean(gson.fromJson(data.toString(), Map.class));
        MKCBehaviorLogService.INSTANCE.put(bean);
        callBack(function, defaultBack);
    }

    /**
     * 打开原生页面
     */
    public void openNativeWebview(Object data, Object function) {
        // A tab widget host handles navigation itself; any other host goes through the global
        // NavigationHelper. The reply `result:true` is sent after the navigation call returns.
        BaseApplication.getInstance().postRunnable(() -> {
                    if (service instanceof TabWebPageWidget) {
                        ((TabWebPageWidget) service).dealNav(data.toString());
                    } else {
                        NavigationHelper.INSTANCE.navigate(data.toString());
                    }
                    callBack(function, defaultBack);
                }
        );
    }

    /**
     * 打开 schema 链接
     */
    public void openSchema(Object data, Object function) {
        BaseApplication.getInstance().postRunnable(() -> {
            // Only String payloads are acted on; any other type is ignored.
            if (data instanceof String) {
                String schema = data.toString();
                if (service instanceof TabWebPageWidget) {
                    ((TabWebPageWidget) service).dealNav(data.toString());
                } else {
                    MKCPageDispatchManager.INSTANCE.dealNav(schema, null);
                }
            }
        });
    }

    /**
     * 扫码
     */
    public void scanQRCode(Object data, Object function) {
        // The reply (null) is sent as soon as the delegate call returns, so it only confirms that
        // the request was handed off.
        JsApiViewModelDelegate.INSTANCE.scanQRCode(webView, data);
        callBack(function, null);
    }

    /**
     * 分享文字、图片或 base64 图片
     */
    public void share(Object data, Object function) {
        // Exactly one kind is shared, in this priority: `text`, then `image`, then `imageData`. A
        // payload carrying both text and image shares only the text. A null payload does nothing.
        if (data != null) {
            try {
                JSONObject jsonObject = new JSONObject(data.toString());
                String text = null;
                if (jsonObject.has("text")) {
                    text = jsonObject.getString("text");
                }
                String image = null;
                if (jsonObject.has("image")) {
                    image = jsonObject.getString("image");
                }
                String baseData = null;
                if (jsonObject.has("imageData")) {
                    baseData = jsonObject.getString("imageData");
                }
                AppCompatActivity currentActivity = (AppCompatActivity) webView.getContext();

                if (StringUtils2.isNotEmpty(text)) {
                    ShareUtils.shareText(currentActivity, text);
                    callBack(function, defaultBack);
                } else if (StringUtils2.isNotEmpty(image)) {
                    // An http(s) image is downloaded on a new thread and posted into a LiveData.
                    // The observer is tied to the activity's lifecycle, so sharing happens on the
                    // main thread only while the activity is active. This path sends no reply to
                    // the page.
                    if (image.startsWith("http")) {
                        MutableLiveData<File> data1 = new MutableLiveData<File>();

                        data1.observe(currentActivity, new Observer<File>() {
                            @Override
                            public void onChanged(File file) {
                                // A failed download gives no file, and nothing is shared.
                                if (file != null) {
                                    ShareUtils.shareFile(currentActivity, file.getAbsolutePath());
                                }
                            }
                        });
                        String imageUrl = image;
                        new Thread(() -> {
                            try {
                                File file = VideoImageFileUtils.downloadImageFile(currentActivity, imageUrl);
                                data1.postValue(file);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }).start();
                    } else {
                        // Any other image value is treated as a local path and shared directly.
                        ShareUtils.shareFile(currentActivity, image);
                        callBack(function, defaultBack);
                    }
                } else if (StringUtils2.isNotEmpty(baseData)) {
                    // Base64 data is decoded and written into the app's files dir as
                    // "base64-<millis>.<ext>", with the extension taken from the data itself, and
                    // that file is shared.
                    Bitmap bitmap = ImageMediaUtils.decodeBase64Bitmap(baseData);
                    File file = new File(BaseApplication.getInstance().getFilesDir().getAbsolutePath()
                            + File.separator + "base64-" + System.currentTimeMillis() + "." + VideoImageFileUtils.getImageExtension(baseData));
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    VideoImageFileUtils.saveCropBitmap(bitmap, file);
                    ShareUtils.shareFile(currentActivity, file.getAbsolutePath());
                    callBack(function, defaultBack);
                } else {
                    callBack(function, new JSONObject("不支持的分享类型;该方法只支持text，image，base64data"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                callBack(function, defaultFailBack);
            }
        }
    }

    /**
     * 调用拨打电话
     */
    public void callTelNumber(Object data, Object function) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. NEW_TASK lets this start from a context that is not an activity. The page gets
        // no reply.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data));
        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        webView.getContext().startActivity(dialIntent);
    }

    /**
     * 获取版本号
     */
    public void getAppVersion(Object data, Object function) {
        // The fixed literal is only a fallback, returned when the package lookup throws.
        String version = "1.1.0";
        try {
            PackageInfo pInfo = webView.getContext().getPackageManager().getPackageInfo(webView.getContext().getPackageName(), PackageManager.GET_CONFIGURATIONS);
            version = pInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();

        }
        callBack(function, version);

    }

    /**
     * 停止刷新
     */
    public void stopBusy(Object data, Object function) {
        // Posts `closeDialog`, which posts again, so the dismissal runs two queue turns later,
        // after any show request posted earlier.
        BaseApplication.getInstance().postRunnable(() -> closeDialog());
    }

    /**
     * 开始刷新
     */
    public void startBusy(Object data, Object function) {
        // Like `stopBusy`, this reaches `showDialog` through two posts; the page gets no reply.
        BaseApplication.getInstance().postRunnable(() -> showDialog());


    }

    /**
     * 隐藏刷新
     */
    public synchronized void closeDialog() {
        // The method lock only protects the posting. The dialog is set to null only when it was
        // actually showing, so a created but hidden dialog is kept and reused.
        BaseApplication.getInstance().postRunnable(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });
    }

    /**
     * 显示刷新
     */
    public synchronized void showDialog() {
        BaseApplication.getInstance().postRunnable(new Runnable() {
            @Override
            public void run() {
                // The dialog is created once from the web view's context and reused by later
                // calls; `show` runs only if it is not already visible.
                if (dialog == null) {
                    WebLoadingDialog.Builder builder = new WebLoadingDialog.Builder(webView.getContext());
                    dialog = builder.create();
                }

                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            }
        });
    }

    /**
     * 打开外部链接
     */
    public void openExternalUrl(Object data, Object function) {
        // The payload string is handed to the browser helper unchanged; there is no reply.
        AppUtils2.openUrlInBrowser((BaseActivity) webView.getContext(), data.toString());
    }

    /**
     * 关闭当前页面
     */
    public void closeNativeWebview(Object data, Object function) {
        String id = null;
        // A payload of "{}" or "null" counts as no id, and the host decides what that means.
        if (data != null && !"{}".equals(data.toString()) && !"null".equals(data.toString())) {
            id = data.toString();
        }
        String finalId = id;
        BaseApplication.getInstance().postRunnable(() -> {
            // Hosts are tried in this order: TopWebFragment, then TabWebPageWidget, then the Lua
            // service. The reply `result:true` is sent even when none of them handled the close.
            if (service instanceof TopWebFragment) {
                ((TopWebFragment) service).closeFragment(finalId);
            } else if (service instanceof TabWebPageWidget) {
                ((TabWebPageWidget) service).closeView(finalId);
            } else {
                if (luaService != null) {
                    luaService.closeFragment(service, finalId);
                }
            }
            callBack(function, defaultBack);
        });
    }

    /**
     * 打开浏览器；以 wechat 开头时启动微信
     */
    public void openBrowser(Object data, Object function) {
        if (data != null) {
            // A payload starting with "wechat" launches the fixed package's launcher activity.
            // `getLaunchIntentForPackage` returns null when that app is missing, which ends in the
            // catch and a `result:false` reply.
            if (data.toString().startsWith("wechat")) {
                PackageManager packageManager = BaseApplication.getInstance().getPackageManager();
                Intent intent;
                try {
                    intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    ((Activity) webView.getContext()).startActivity(intent);
                    callBack(function, defaultBack);
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack(function, defaultFailBack);
                }
            } else {
                try {
                    // Any other payload is opened as an ACTION_VIEW intent; if no activity can
                    // handle it, the start throws and the reply is `result:false`.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(data.toString()));
                    ((Activity) webView.getContext()).startActivity(intent);
                    callBack(function, defaultBack);
                } catch (Exception e) {
                    callBack(function, defaultFailBack);
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * 支付宝支付
     */
    public void aliPay(final Object data, final Object function) {
        // Needs a JSON payload with `signStr`; without one, nothing happens and no reply is sent.
        if (data != null) {
            Map params = gson.fromJson(data.toString(), Map.class);
            final Object signStr = params.get("signStr");
            final Object schema = params.get("scheme");
            if (signStr != null) {
                // `PayTask.pay` blocks until the payment finishes, so it runs on a new thread. The
                // result is parsed by ALPayResult and posted back through the web view before the
                // reply is sent.
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask((Activity) webView.getContext());
                    String result = alipay.pay(signStr.toString(), true);
                    ALPayResult payResult = new ALPayResult(result);
                    webView.post(() -> {
                                        try {
                                            callBack(function, payResult.toJson());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                    );
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }
    }

    /**
     * 获取用户地理位置
     */
    public void getLocation(Object data, Object function) {
        // The location result map is sent to the page as a JSON object.
        BaseActivity currentActivity = (BaseActivity) webView.getContext();

        LocationManager.INSTANCE.getLocation(webView, rootView, currentActivity, map -> {
            callBack(function, new JSONObject(map));

            return null;
        });
    }

    /**
     * 恢复竖屏
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public void resetToPortraitScreen(Object data, Object function) {
        // Switches only when the requested orientation is exactly LANDSCAPE; sensor-based or
        // unspecified orientations are left as they are.
        if (((Activity) webView.getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            ((Activity) webView.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 全屏横屏
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public void setFullScreen(Object data, Object function) {
        // On a TopWebFragment host the sensor manager is registered first. The orientation then
        // changes only when it is currently PORTRAIT.
        if (service instanceof TopWebFragment) {
            ((TopWebFragment) service).registerSensorManager(webView.getContext());
        }
        if (((Activity) webView.getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            ((Activity) webView.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * 是否允许转向
     */
    public void setAllowRotateScreen(Object data, Object function) {
        // `isSupport` true allows sensor rotation and false locks it. If the key is missing,
        // `getBoolean` throws and the orientation stays unchanged; there is no reply in any case.
        try {
            JSONObject json = new JSONObject(data.toString());
            if (json.getBoolean("isSupport")) {
                ((Activity) webView.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else {
                ((Activity) webView.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择图片，上传后或以 base64 返回结果
     */
    public void s3ImagePicker(final Object data, final Object function) {
        // Unset flags read as false and `maxPicSize` defaults to 1024. `maxCount` is required: if
        // it is missing, `getInt` throws, nothing opens and no reply is sent.
        try {
            JSONObject json = new JSONObject(data.toString());

            final boolean cameraEnable = json.optBoolean("takePhoto");// 是否有拍照功能
            final boolean previewEnable = json.optBoolean("photoBroswer");// 是否有预览功能
            final boolean emageEditor = json.optBoolean("editPhoto");//是否可以编辑图片-裁剪编辑
            final boolean isEcollege = json.optBoolean("isEcollege");//是否上传为头像资源
            final boolean isJustData = json.optBoolean("binary");//是否以 base64 返回
            final int ratio = json.optInt("maxPicSize", 1024);//缩放尺寸

            System.out.println("isEcollege = " + data);

            int maxCount = json.getInt("maxCount");

            //鸿蒙
            if (isHarmonyOs()) {
                initLoaderWithPermission();
            } else {
                ImageSelectorActivity
                        .composePostNavToMedia(webView.getContext(), maxCount, 1002, emageEditor, 1, cameraEnable);
            }

            // Registered as the app-wide result navigator after the picker starts; the result can
            // only arrive later, and it replaces any navigator set before.
            BaseApplication.getInstance().setNavigator((requestCode, resultCode, data1) -> {
                // Avatar mode takes and removes the first photo from the PSManager selection and
                // uploads it while the loading dialog shows. Success replies with a one-URL array
                // and failure with an empty array. An empty selection gets no reply.
                if (isEcollege) {
                    System.out.println("isEcollege = 2400" + data);
                    if (PSManager.getInstance().getPhotos().size() > 0) {
                        PSPhotoEntity entity = (PSPhotoEntity) PSManager.getInstance().getPhotos().remove(0);
                        BaseApplication.getInstance().postRunnable(() ->
                                showDialog()
                        );
                        MKCECollegeResourceManager.INSTANCE.upload(entity.getPath(), MKCECollegeResourceManager.ResourceType.AVATAR)
                                .subscribe(new CObserver<String>() {
                                    @Override
                                    public void onError(@NotNull Throwable e) {
                                        super.onError(e);
                                        callBack(function, new JSONArray());

                                        BaseApplication.getInstance().postRunnable(() ->
                                                closeDialog()
                                        );
                                    }

                                    @Override
                                    public void onNext(@NotNull String url) {
                                        callBack(function, new JSONArray(Arrays.asList(new String[]{url})));

                                        BaseApplication.getInstance().postRunnable(() ->
                                                closeDialog()
                                        );
                                    }
                                });
                    }
                } else {
                    // A path is read from the result intent only on Harmony; on other systems the
                    // empty string is passed to the helpers unchanged.
                    String path = "";
                    if (isHarmonyOs()) {
                        path = handImage(data1);
                    }

                    // `binary` makes the delegate compress the image using `maxPicSize` and return
                    // base64 strings; otherwise UploadHelper uploads and returns its list. Either
                    // list is sent to the page as a JSON array.
                    if (isJustData) {
                        JsApiViewModelDelegate.INSTANCE.compressSelectedImageToBase64(webView.getContext(), path, ratio, list -> {
                            callBack(function, new JSONArray(list));

                            return null;
                        });
                    } else {
                        System.out.println("isEcollege = 2426 path" + path);
                        System.out.println("isEcollege = 2426 data1" + data1);
                        UploadHelper uploadHelper = new UploadHelper();
                        uploadHelper.upload(path, webView.getContext(), list -> {
                            System.out.println("isEcollege = new JSONArray(success) = " + new JSONArray(list) + ", function = " + function);
                            callBack(function, new JSONArray(list));
                        });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads a build class by name through reflection and calls its static `getOsBrand`, so the
     * receiver passed to `invoke` is ignored. Any Throwable, such as the class being absent,
     * yields false.
     */
    public static boolean isHarmonyOs() {
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "Harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * One pending callback for the whole app. A newer `showEdit*` or `publish*` call overwrites an
     * older one before `laterCall` delivers it.
     */
    static Object lazyCallFunction;

    /**
     * 打开资料编辑：地址
     */
    public void showEditAddress(Object data, Object function) {
        // `Boolean.parseBoolean` returns true only for "true" in any case, so "yes" gives false
        // and opens the editor with "false". A null or empty payload keeps the default true, which
        // sends "address".
        try {
            Boolean editAddress = true;
            if (data != null && StringUtils2.isNotEmpty(data.toString())) {
                editAddress = Boolean.parseBoolean(data.toString());
            }
            ARouter.getInstance().build("/dash/PersonalEditActivity")
                    .withString("isJsEdit", editAddress ? "address" : "false")
                    .navigation();
            lazyCallFunction = function;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开资料编辑：昵称
     */
    public void showEditNickName(Object data, Object function) {
        // Unlike the sibling editors, the boolean itself is sent as the string "true" or "false".
        try {
            Boolean editNickName = true;
            if (data != null && StringUtils2.isNotEmpty(data.toString())) {
                editNickName = Boolean.parseBoolean(data.toString());
            }
            ARouter.getInstance().build("/dash/PersonalEditActivity")
                    .withString("isJsEdit", "" + editNickName)
                    .navigation();
            lazyCallFunction = function;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开资料编辑：操作指引
     */
    public void showEditOperationGuide(Object data, Object function) {
        // Same mapping as the address editor, but true sends "guide".
        try {
            Boolean editOperationGuide = true;
            if (data != null && StringUtils2.isNotEmpty(data.toString())) {
                editOperationGuide = Boolean.parseBoolean(data.toString());
            }
            ARouter.getInstance().build("/dash/PersonalEditActivity")
                    .withString("isJsEdit", editOperationGuide ? "guide" : "false")
                    .navigation();
            lazyCallFunction = function;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 打开资料编辑：签名
     */
    public void showEditSignature(Object data, Object function) {
        // Same mapping as the address editor, but true sends "signature".
        try {
            Boolean editSignature = true;
            if (data != null && StringUtils2.isNotEmpty(data.toString())) {
                editSignature = Boolean.parseBoolean(data.toString());
            }
            ARouter.getInstance().build("/dash/PersonalEditActivity")
                    .withString("isJsEdit", editSignature ? "signature" : "false")
                    .navigation();
            lazyCallFunction = function;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将延迟保存的回调结果返回给 js
     */
    public void laterCall() {
        // Delivers only when both a pending callback and a stored result exist. Both are cleared
        // afterwards either way, so each result is delivered at most once.
        if (lazyCallFunction != null && BaseApplication.jsCallBackData != null) {
            DriverManager.println("response ++ 11[${lazyCallFunction}]" + lazyCallFunction);
            DriverManager.println("BaseApplication.jsCallBackData ++ 12" + BaseApplication.jsCallBackData);
            callBack(lazyCallFunction, BaseApplication.jsCallBackData);
        }
        lazyCallFunction = null;
        BaseApplication.jsCallBackData = null;
        DriverManager.println("response ++ 9[${response}]");
    }

    /**
     * 发布图片话题
     */
    public void publishImageTopic(Object data, Object function) {
        if (data != null) {
            try {
                JSONObject json = new JSONObject(data.toString());
                String url = "mk:///Native?module=publish&publishtype=1&topicid=" + json.optString("id") + "&title="
                        + json.optString("title");
                if (json.has("license")) {
                    url = url + "&license=" + URLEncoder.encode(json.optString("license"));
                }
                NavigationHelper.INSTANCE.navigate(url);
                lazyCallFunction = function;
                DriverManager.println("response ++ 10[${response}]");
                BaseApplication.jsCallBackData = defaultFailBack;
            } catch (Exception e) {
                e.printStackTrace();
                callBack(function, defaultFailBack);
            }
        }
    }

    /**
     * 发布文字话题
     */
    public void publishTextTopic(Object data, Object function) {
        // Same flow as `publishImageTopic`, with publishtype 3.
        if (data != null) {
            try {
                JSONObject json = new JSONObject(data.toString());
                String url = "mk:///Native?module=publish&publishtype=3&topicid=" + json.optString("id") + "&title="
                        + json.optString("title");
                if (json.has("license")) {
                    url = url + "&license=" + URLEncoder.encode(json.optString("license"));
                }
                NavigationHelper.INSTANCE.navigate(url);
                lazyCallFunction = function;
                BaseApplication.jsCallBackData = defaultFailBack;
            } catch (Exception e) {
                e.printStackTrace();
                callBack(function, defaultFailBack);
            }
        }
    }

    /**
     * 发布视频话题
     */
    public void publishVideoTopic(Object data, Object function) {
        // Same flow as `publishImageTopic`, with publishtype 2.
        if (data != null) {
            try {
                JSONObject json = new JSONObject(data.toString());
                String url = "mk:///Native?module=publish&publishtype=2&topicid=" + json.optString("id") + "&title="
                        + json.optString("title");
                if (json.has("license")) {
                    url = url + "&license=" + URLEncoder.encode(json.optString("license"));
                }
                NavigationHelper.INSTANCE.navigate(url);
                lazyCallFunction = function;
                BaseApplication.jsCallBackData = defaultFailBack;
            } catch (Exception e) {
                e.printStackTrace();
                callBack(function, defaultFailBack);
            }
        }
    }

    /**
     * 录音
     */
    public void audioRecorder(Object data, Object function) {
        // The cast requires a String payload. "start" sends whatever `startRecord` reports. "stop"
        // turns the returned map into a JSON object. Any other value is ignored.
        String recorderState = (String) data;

        if (data.equals("start")) {  // 开始录音
            BaseActivity currentActivity = (BaseActivity) webView.getContext();
            AudioManager.INSTANCE.startRecord(currentActivity, a -> {
                callBack(function, a);
                return null;
            });
        } else if (data.equals("stop")){  // 结束录音
            AudioManager.INSTANCE.stopRecord(true, a -> {
                callBack(function, new JSONObject(a));
                return null;
            });
        }
    }

    /**
     * 检测微信是否安装
     */
    public void isWechatInstalled(Object data, Object function) {
        // `loadWXService` must run first, because `wxservice` is null until it does.
        loadWXService();
        callBack(function, wxservice.getInstalled());
    }

    /**
     * 切换语言
     */
    public void setCurrentLangCode(Object data, Object function) {
        // The server is updated first. Only a response code of 200 stores the code in preferences
        // and MKCSettings and answers true. Any other code answers false, and a request error
        // answers null.
        LanguageService.LanguageApi.setUserLanguage((String) data)
                .subscribe(new CObserver<SetUserLanguageResponse>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull SetUserLanguageResponse setUserLanguageResponse) {
                        if (setUserLanguageResponse.getCode() == 200) {
                            PreferenceUtils.putString("locale_select_index", (String) data);
                            MKCSettings.INSTANCE.setLang((String) data);
                            callBack(function, defaultBack);
                        } else {
                            callBack(function, defaultFailBack);
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        super.onError(e);
                        callBack(function, null);
                    }
                });
    }

    /**
     * 刷脸认证
     */
    public void faceAuthCode(Object data, Object function) {
        // A missing code and a missing or finishing activity are reported as plain message
        // strings, not as JSON objects.
        if (data == null) {
            callBack(function, "缺少 code");
            return;
        }

        String bizNo = data.toString();

        Activity currentActivity = BaseApplication.getInstance().getCurrentActivity();
        if (currentActivity == null || currentActivity.isFinishing()) {
            callBack(function, "当前无有效页面，无法进行刷脸");
            return;
        }

        // Success replies `{"result":true}`. Failure replies `error_msg`, with a default text when
        // none is given, plus `error_code`.
        EsignUtil.INSTANCE.startFaceVerify(currentActivity, bizNo, (success, errorCode, errorMsg) -> {
            JSONObject jsonObject = new JSONObject();

            try {
                if (success) {
                    jsonObject.put("result", success);
                } else {
                    jsonObject.put("error_msg", errorMsg == null ? "刷脸失败" : errorMsg);
                    jsonObject.put("error_code", errorCode);
                }

                callBack(function, jsonObject);
            } catch (JSONException e) {
                callBack(function, defaultFailBack);
            }

            return Unit.INSTANCE;
        });
    }

    /**
     * 微信授权并绑定账号
     */
    public void bindWechat(Object data, Object function) {
        // Pauses the top fragment, then starts WeChat auth with a state of "mkcommunity" followed
        // by a random long, e.g. "mkcommunity-42". The listener set here replaces any other
        // listener on the shared `wxservice`.
        if (topWebFragment != null)
            topWebFragment.setStop(true);
        loadWXService();
        HashMap<String, Object> authParams = new HashMap<String, Object>();
        authParams.put("scope", "snsapi_userinfo");
        authParams.put("state", "mkcommunity" + new SecureRandom().nextLong());

        wxservice.setCallBack(new WeixinService.WeiXinPayCallBack() {
            @Override
            public void beginRequest() {
            }

            @Override
            public void callBack(HashMap<String, Object> params) {
                Object code = params.get("code");
                // A non-empty code is exchanged through WeChatBindingViewModel, and the bound data
                // comes back as JSON. A missing code replies null.
                if (code != null && StringUtils2.isNotEmpty(code.toString())) {
                    WeChatBindingViewModel bindingModel = new WeChatBindingViewModel();
                    bindingModel.setMContext(webView.getContext());
                    bindingModel.setBindCallback(new WeChatBindingViewModel.BindingCallBack() {
                        @Override
                        public void bindSuccess(@Nullable WeChatJsBindingResponse.DataBean bean) {
                            try {
                                JsApiViewModel.this.callBack(function, new JSONObject(gson.toJson(bean)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    bindingModel.loginByWeiChat(code.toString());
                } else {
                    JsApiViewModel.this.callBack(function, null);
                }
            }
        });
        WeixinService.Companion.getService().auth(authParams);
    }

    /**
     * 微信授权，返回 code
     */
    public void getWXAuthCode(Object data, Object function) {
        // Same auth setup as `bindWechat`, but the raw code string is returned to the page instead
        // of being bound.
        if (topWebFragment != null)
            topWebFragment.setStop(true);
        //微信授权
        loadWXService();
        HashMap<String, Object> authParams = new HashMap<String, Object>();
        authParams.put("scope", "snsapi_userinfo");
        authParams.put("state", "mkcommunity" + new SecureRandom().nextLong());

        wxservice.setCallBack(new WeixinService.WeiXinPayCallBack() {
            @Override
            public void beginRequest() {
            }

            @Override
            public void callBack(HashMap<String, Object> params) {
                Object code = params.get("code");
                if (code != null && StringUtils2.isNotEmpty(code.toString())) {
                    JsApiViewModel.this.callBack(function, code.toString());
                } else {
                    JsApiViewModel.this.callBack(function, null);
                }
            }
        });
        WeixinService.Companion.getService().auth(authParams);
    }

    /**
     * 获取验证码
     */
    public void getCaptchaCode(Object data, Object function) {
        // Ensures a device record exists, then replies null.
        HttpUserApi.INSTANCE.createDeviceIfNotExistsThen(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                callBack(function, null);
                return null;
            }
        });


    }

    /**
     * 获取设备与环境设置
     */
    public void getSettings(Object data, Object function) {
        // Runs after the device record is ensured. Environment codes are upper-cased, and
        // `app_name` comes from the manifest meta-data "app_scheme". An exception is printed and
        // gets no reply.
        HttpUserApi.INSTANCE.createDeviceIfNotExistsThen(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                try {
                    SystemSettingInfo info = new SystemSettingInfo();
                    MKCSettings settings = MKCSettings.INSTANCE;
                    info.device_id = settings.getDeviceId();
                    info.env = settings.getEnvironmentCode().toUpperCase();
                    info.env_real = settings.getRawEnvironmentCode().toUpperCase();
                    info.multi = settings.getMulti();
                    info.device = new CheckUpdateRequest();
                    info.debug = settings.getDebug();
                    info.subsidiary = settings.getSubsidiary();
                    info.lang = settings.getLang();
                    info.app_name = MetaDataUtils.getMetaDataInApp("app_scheme");
                    callBack(function, new JSONObject(gson.toJson(info)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
    }

    /**
     * 打开微信小程序
     */
    public void launchMiniProgram(Object data, Object function) {
        // The payload is parsed into a HashMap and passed on. Whatever WeChat returns is sent to
        // the page as JSON.
        loadWXService();
        if (data != null) {
            HashMap<String, Object> param = gson.fromJson(data.toString(), HashMap.class);
            wxservice.setCallBack(new WeixinService.WeiXinPayCallBack() {
                @Override
                public void beginRequest() {

                }

                @Override
                public void callBack(@NotNull HashMap<String, Object> params) {
                    try {
                        webView.post(() -> {
                            ARouter.getInstance()
                                    .build("/main/DashboardActivity")
                                    .withBoolean("isLogin", true);
                        });

                        JsApiViewModel.this.callBack(function, new JSONObject(gson.toJson(params)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            wxservice.launchMiniProgram(param);
        }
    }

    /**
     * 分享给微信
     */
    public void shareToWechat(Object data, final Object function) {
        loadWXService();
        isHasShared = false;

        final HashMap<String, Object> params = new HashMap<String, Object>();
        try {
            // Copies every top-level key of the payload. A malformed payload leaves the map empty,
            // and then nothing is shared and no reply is sent.
            JSONObject nativeParams = new JSONObject(data.toString());
            Iterator iterator = nativeParams.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                params.put(key, nativeParams.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (params.size() > 0) {
            Runnable shareRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        // Once a share has started, later starts of the same runnable return at
                        // once.
                        if (isHasShared) {
                            return;
                        }
                        if (!wxservice.getInstalled()) {
                            if (function != null) {
                                callBack(function, "no install");
                            }
                            return;
                        }
                        // `this` is registered right after sharing, so WeChat's result reaches the
                        // page as a "weixinShareListener" event; the direct reply is null.
                        wxservice.share(params);
                        wxservice.setCallBack(JsApiViewModel.this);
                        isHasShared = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (function != null) {
                            callBack(function, "param parse error");
                        }
                    }
                    BaseApplication.getInstance().postRunnable(() ->
                            callBack(function, null)
                    );

                }
            };
            // Debug mode shares immediately. So does any payload whose `thumbnail_use_ecard` is
            // present but not "true", or whose `mediatype` is not "program". Only program shares
            // that want an ecard thumbnail reach the Glide branch.
            if (AppConfig.INSTANCE.getDebugMode()) {
                new Thread(shareRunnable).start();
            } else if (params.containsKey("thumbnail_use_ecard") && !"true".equals(String.valueOf(params.get("thumbnail_use_ecard")))
                    || !"program".equals(params.get("mediatype"))) {
                new Thread(shareRunnable).start();
            } else if (params.get("thumbnail") instanceof String) {
                // 小程序分享：用电子名片信息生成缩略图后再分享
                RequestOptions options = new RequestOptions();
                // Glide caches the decoded result on disk and uses the error drawable on failure.
                // `submit()` loads without a view target, and the listener does the work.
                options.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .error(DrawableIds.errorImage);
                Glide.with(webView.getContext())
                        .asBitmap()
                        .apply(options)
                        .load(params.get("thumbnail"))
                        .addListener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                // The share goes without the thumbnail that could not be loaded.
                                params.remove("thumbnail");
                                new Thread(shareRunnable).start();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                // With ecard info, the name is the nickname or, failing that, last
                                // name followed by first name with no space, e.g. "A" + "B" gives
                                // "AB". The tip from `thumbnail_use_ecard_tip` is drawn into the
                                // thumbnail.
                                ECardResponse.EcardBaseInfoBean ecardInfo =
                                        BaseApplication.getInstance().getEcardInfo();
                                if (ecardInfo != null) {
                                    String name1;
                                    if (TextUtils.isEmpty(ecardInfo.getNickName())) {
                                        name1 = ecardInfo.getLastName() + ecardInfo.getFirstName();
                                    } else {
                                        name1 = ecardInfo.getNickName();
                                    }

                                    String camID = "";
                                    if (params.containsKey("thumbnail_use_ecard_tip")) {
                                        camID = String.valueOf(params.get("thumbnail_use_ecard_tip"));
                                    }

                                    GetThumbDataUtil.INSTANCE.getThumbDatTa(webView.getContext(), name1, camID,
                                            ecardInfo.getHeadImageUrl(), "", resource, "", "", "", new GetThumbDataUtil.ThumbnailCallback() {
                                                @Override
                                                public void thumbnailSuccess(@Nullable byte[] byteData) {
                                                    // The remote thumbnail URL is replaced by the
                                                    // generated bytes only when bytes were produced;
                                                    // otherwise the original value stays.
                                                    if (byteData != null) {

                                                        params.put("thumbnail", byteData);
                                                    }
                                                    new Thread(shareRunnable).start();
                                                }
                                            });

                                } else {
                                    // Without ecard info, the stored profile's display name and a
                                    // fixed default avatar URL are used to build the thumbnail.
                                    String display_name = AppDatabase.Companion.getInstance().profileDao().getProfile().getDisplay_name();
                                    GetThumbDataUtil.INSTANCE
                                            .getThumbDatTa(webView.getContext(),
                                                    display_name,
                                                    "",
                                                    "https://cdn.example/img/default.png",
                                                    "",
                                                    resource,
                                                    "",
                                                    "",
                                                    "",
                                                    new GetThumbDataUtil.ThumbnailCallback() {
                                                        @Override
                                                        public void thumbnailSuccess(@Nullable byte[] bytes) {
                                                            if (bytes != null) {

                                                                params.put("thumbnail", bytes);
                                                            }
                                                            new Thread(shareRunnable).start();
                                                        }
                                                    });
                                }

                                return false;
                            }
                        }).submit();
            }
        }
    }

    /**
     * 分享给支付宝
     */
    public void shareToAlipay(Object data, final Object callback) {
        // A null payload returns without a reply. The service's result is passed to the page
        // unchanged.
        if (data == null) {
            return;
        }
        Map params = gson.fromJson(data.toString(), Map.class);
        AlipayService.Companion.getInstance().share(params, new ServiceCallBack() {
            @Override
            public void back(@NotNull Object result) {
                callBack(callback, result);
            }
        });
    }

    /**
     * 微信支付
     */
    public void wechatPay(Object data, Object function) {
        // All six keys are required: a missing one makes `getString` throw, and the reply is
        // `result:false`. The time key is read as "timeStamp" here but as "timestamp" in
        // `callWXPay`.
        loadWXService();
        if (data != null) {
            if (!wxservice.getInstalled()) {
                if (function != null) {
                    callBack(function, "no install");
                }
                return;
            }
            try {
                JSONObject nativeParams = new JSONObject(data.toString());
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("package", nativeParams.getString("package"));
                params.put("nonceStr", nativeParams.getString("nonceStr"));
                params.put("partnerId", nativeParams.getString("partnerId"));
                params.put("prepayId", nativeParams.getString("prepayId"));
                params.put("sign", nativeParams.getString("sign"));
                params.put("timeStamp", nativeParams.getString("timeStamp"));


                // The listener replaces any earlier one on the service. The payment result map is
                // sent to the page as JSON.
                WeixinService.Companion.getService().setCallBack(new WeixinService.WeiXinPayCallBack() {

                    @Override
                    public void beginRequest() {

                    }

                    @Override
                    public void callBack(@NotNull HashMap<String, Object> params) {
                        try {
                            JsApiViewModel.this.callBack(function, JsonUtils.toJsonObject(params));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                WeixinService.Companion.getService().pay(params);
            } catch (JSONException e) {
                e.printStackTrace();
                callBack(function, defaultFailBack);
            }
        } else {
            callBack(function, null);
        }
    }

    /**
     * 云闪付
     */
    public void cloudPay(Object data, Object function) {
        // Without `tn`, nothing happens and no reply is sent. The result listener is registered
        // before the payment UI starts, so it can receive the outcome.
        if (data != null) {
            try {
                JSONObject json = new JSONObject(data.toString());
                if (json.has("tn")) {
                    String tn = json.getString("tn");
                    CloudPayService.Companion.getInstance().setPayCallBack(new CloudPayService.CloudPayCallBack() {
                        @Override
                        public void beginRequest() {

                        }

                        @Override
                        public void callBack(@NonNull HashMap<String, Object> params) {
                            try {
                                JsApiViewModel.this.callBack(function, JsonUtils.toJsonObject(params));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    UnionPayUtils.startUnionPay((BaseActivity) webView.getContext(), tn);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                callBack(function, defaultFailBack);
            }
        }
    }

    /**
     * 注册云支付结果回调
     */
    public void cloudAliPay(Object data, Object function) {
        // Only registers the result listener, which sends later payment results to this callback.
        // The JSON parse just validates the payload, and a malformed one answers false.
        if (data != null) {
            try {
                JSONObject json = new JSONObject(data.toString());

                CloudPayService.Companion.getInstance().setPayCallBack(new CloudPayService.CloudPayCallBack() {
                    @Override
                    public void beginRequest() {

                    }

                    @Override
                    public void callBack(@NonNull HashMap<String, Object> params) {
                        try {
                            JsApiViewModel.this.callBack(function, JsonUtils.toJsonObject(params));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
                callBack(function, defaultFailBack);
            }
        }
    }


    /**
     * 微信支付
     */
    public void callWXPay(Object data, Object function) {
        // Runs on the posted queue. After `pay`, `this` becomes the listener, so the payment
        // result arrives as a "weixinPayListener" event. The JS callback only ever receives "no
        // install" or "param parse error".
        loadWXService();

        BaseApplication.getInstance().postRunnable(() -> {
            try {
                if (!wxservice.getInstalled()) {
                    if (function != null) {
                        callBack(function, "no install");
                    }
                    return;
                }
                JSONObject nativeParams = new JSONObject(data.toString());
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("package", nativeParams.getString("package"));
                params.put("nonceStr", nativeParams.getString("nonceStr"));
                params.put("partnerId", nativeParams.getString("partnerId"));
                params.put("prepayId", nativeParams.getString("prepayId"));
                params.put("sign", nativeParams.getString("sign"));
                params.put("timeStamp", nativeParams.getString("timestamp"));
                wxservice.pay(params);
                wxservice.setCallBack(JsApiViewModel.this);
            } catch (Exception e) {
                e.printStackTrace();
                if (function != null) {
                    callBack(function, "param parse error");
                }
            }
        });
    }


    /**
     * 微信授权
     */
    public void callWXAuth(Object data, Object function) {
        // Copies every payload key into the auth request. No listener is set here, so the result
        // goes to whichever listener the shared service already has.
        loadWXService();
        try {
            if (!wxservice.getInstalled()) {
                if (function != null) {
                    callBack(function, "no install");
                }
                return;
            }
            JSONObject nativeParams = new JSONObject(data.toString());
            HashMap<String, Object> params = new HashMap<String, Object>();
            Iterator iterator = nativeParams.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                params.put(key, nativeParams.get(key));
            }
            wxservice.auth(params);
        } catch (Exception e) {
            e.printStackTrace();
            if (function != null) {
                callBack(function, "param parse error");
            }
        }
    }

    /**
     * 保持或取消屏幕常亮
     */
    public void callKeepScreenOn(Object type, Object function) {
        // Only "keep" and "cancel" do anything; the flag lasts for the activity's window, and
        // there is no reply.
        if (type.equals("keep")) {
            ((Activity) webView.getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else if (type.equals("cancel")) {
            ((Activity) webView.getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * 检测微信是否安装
     */
    public void callIsWXInstalled(Object data, Object function) {
        loadWXService();
        // Same check as `isWechatInstalled`.
        callBack(function, wxservice.getInstalled());
    }

    /**
     * 发送短信
     */
    public void callSmsNumber(Object data, Object function) {
        // Missing `number` or `message` fields become empty strings. The intent starts even if
        // parsing failed, and there is no reply.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        try {
            JSONObject jsonObject = new JSONObject(data.toString());
            intent.setData(Uri.parse("smsto:" + jsonObject.optString("number")));
            intent.putExtra("sms_body", jsonObject.optString("message"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.getContext().startActivity(intent);
    }

    /**
     * 发送短信
     */
    public void sms(final Object data, Object function) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        try {
            JSONObject jsonObject = new JSONObject(data.toString());

            // The test looks at the raw text, so "phone" anywhere in the payload leads to reading
            // the `phone` key.
            if (data.toString().contains("phone")) {
                Object phones = jsonObject.get("phone");
                String phone = "";

                if (phones != null) {
                    // Array entries are joined with commas, e.g. ["100","200"] gives
                    // "smsto:100,200", and the trailing comma is removed.
                    if (phones instanceof JSONArray) {
                        int len = ((JSONArray) phones).length();
                        for (int i = 0; i < len; i++) {
                            phone += ((JSONArray) phones).getString(i) + ",";
                        }

                        if (phone.endsWith(",")) {
                            phone = phone.substring(0, phone.length() - 1);
                        }
                    } else {
                        phone = phones.toString();
                    }
                }

                if (!TextUtils.isEmpty(phone)) {
                    intent.setData(Uri.parse("smsto:" + phone));
                }
            } else {
                intent.setData(Uri.parse("smsto:"));
            }
            intent.putExtra("sms_body", jsonObject.optString("text"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.getContext().startActivity(intent);
    }


    /**
     * 判断支付宝是否安装
     */
    public void isAlipayInstalled(Object data, Object function) {
        // Checks a fixed package name; the reply is a boolean.
        callBack(function, AppUtils.isAppInstalled("com.eg.android.AlipayGphone"));
    }

    /**
     * 保存Base64
     */
    public void saveBase64Photo(final Object data, Object function) {
        if (data != null) {
            Runnable pickRunnable = new Runnable() {
                @Override
                public void run() {
                    AppUtils2.showPermissionPopup(ChatPermissionType.PHOTO.toString(), webView, (BaseActivity) webView.getContext(), ((BaseActivity) webView.getContext()).getResources(), rootView);
                }
            };
            // Same delayed popup as `initLoaderWithPermission`, but for the storage-save group.
            if (!PermissionUtils.isGroupGranted(webView.getContext(), PermissionUtils.storageSaveCode)) {
                webView.postDelayed(pickRunnable, 300);
            }
            ((BaseActivity) webView.getContext()).requestUsePermissions(new BaseActivity.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    AppUtils2.dismissPopupDelayed(webView);
                    // Decoding and writing run on the shared executor thread. Each reply is posted
                    // back through the app queue.
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Bitmap bitmap = ImageMediaUtils.decodeBase64Bitmap(data.toString());
                                // The file is named "<millis>.jpg" in the save path for type
                                // "photo". Missing parent folders are created first.
                                File baseFile = DownLoadTask.getSavePath("/" + System.currentTimeMillis() + ".jpg", "photo");
                                if (!baseFile.getParentFile().exists()) {
                                    baseFile.getParentFile().mkdirs();
                                }
                                ImageMediaUtils.saveBitmap(bitmap, baseFile, baseFile.getName());
                                // Success replies `result:true` with the saved `filepath`; any
                                // exception replies `result:false`.
                                JSONObject json = new JSONObject();
                                try {
                                    json.put("result", true);
                                    json.put("filepath", baseFile.getAbsolutePath());
                                    BaseApplication.getInstance().postRunnable(() ->
                                            callBack(function, json)
                                    );

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                JSONObject json = new JSONObject();
                                try {
                                    json.put("result", false);
                                    BaseApplication.getInstance().postRunnable(() ->
                                            callBack(function, json)
                                    );
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }
                    });

                }

                @Override
                public void onPermissionDenied() {
                    super.onPermissionDenied();
                    AppUtils2.dismissPopupDelayed(webView);
                    // A plain denial replies code 102. The "don't ask again" branch below replies
                    // code 101 and also cancels the pending popup.
                    JSONObject json = new JSONObject();
                    try {
                        json.put("result", false);
                        json.put("message", "已拒绝");
                        json.put("code", 102);
                        BaseApplication.getInstance().postRunnable(() ->
                                callBack(function, json)
                        );
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPermissionDeniedWithDoNotAskAgain() {
                    super.onPermissionDeniedWithDoNotAskAgain();
                    webView.removeCallbacks(pickRunnable);
                    AppUtils2.dismissPopupDelayed(webView);
                    JSONObject json = new JSONObject();
                    try {
                        json.put("result", false);
                        json.put("message", "已拒绝，并且选择不在询问");
                        json.put("code", 101);
                        BaseApplication.getInstance().postRunnable(() ->
                                callBack(function, json)
                        );
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, PermissionUtils.groupPermissions.get(PermissionUtils.groupNames.get(PermissionUtils.storageSaveCode)));
        }
    }

    /**
     * 保存文件
     */
    public void saveFile(Object data, Object function) {
        // Alias kept for pages that call the older name.
        saveFileV2(data, function);
    }

    /**
     * 保存文件
     */
    public void saveFileV2(final Object data, Object function) {
        Runnable pickRunnable = new Runnable() {
            @Override
            public void run() {
                AppUtils2.showPermissionPopup(ChatPermissionType.PHOTO.toString(), webView, (BaseActivity) webView.getContext(), ((BaseActivity) webView.getContext()).getResources(), rootView);
            }
        };
        // Same permission flow as `saveBase64Photo`. Here file work starts on a new thread, and
        // every denial simply replies `result:false`.
        if (!PermissionUtils.isGroupGranted(webView.getContext(), PermissionUtils.storageSaveCode)) {
            webView.postDelayed(pickRunnable, 300);
        }
        ((BaseActivity) webView.getContext()).requestUsePermissions(new BaseActivity.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                AppUtils2.dismissPopupDelayed(webView);
                new Thread() {
                    @Override
                    public void run() {
                        if (data != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(data.toString());
                                // `filePath` is required. Without `filetype`, the type is the
                                // top-level MIME type guessed from the extension, e.g. "a.mp4"
                                // gives "video/mp4" and then "video".
                                File file = new File(jsonObject.getString("filePath"));
                                String type = jsonObject.optString("filetype");
                                String needDelete  = jsonObject.optString("cache");
                                if (TextUtils.isEmpty(type)) {
                                    String filePath = file.getAbsolutePath();
                                    String filename = filePath.substring(filePath.lastIndexOf("/") + 1);
                                    type = MediaType.parse(DownLoadTask.guessMimeType(filename)).type();
                                }
                                // Only the app's downloads (its files folder) go to the gallery.
                                if (file.exists() && file.getCanonicalPath().startsWith(BaseApplication.getInstance().getFilesDir().getCanonicalPath() + File.separator)) {
                                    // Canonical paths resolve ".." and links before the prefix
                                    // test, and the trailing separator keeps a sibling folder such
                                    // as "files2" from matching.
                                    File baseFile = DownLoadTask.getSavePath(file.getAbsolutePath(), type);
                                    ImageMediaUtils.moveToGallery(file, baseFile);
                                    DownLoadTask.toast(baseFile);
                                    JSONObject json = new JSONObject();
                                    try {
                                        json.put("result", true);
                                        json.put("filepath", baseFile.getAbsolutePath());
                                        BaseApplication.getInstance().postRunnable(() ->
                                                callBack(function, json)
                                        );
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Unless `cache` is exactly "true", the source file is only marked
                                // to be deleted when the process exits.
                                if(!"true".equals(needDelete)){
                                    file.deleteOnExit();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                JSONObject json = new JSONObject();
                                try {
                                    json.put("result", false);
                                    BaseApplication.getInstance().postRunnable(() ->
                                            callBack(function, json)
                                    );

                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }

                    }

                }.start();
            }

            @Override
            public void onPermissionDenied() {
                super.onPermissionDenied();
                AppUtils2.dismissPopupDelayed(webView);

                JSONObject json = new JSONObject();
                try {
                    json.put("result", false);
                    BaseApplication.getInstance().postRunnable(() ->
                            callBack(function, json)
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPermissionDeniedWithDoNotAskAgain() {
                super.onPermissionDeniedWithDoNotAskAgain();
                webView.removeCallbacks(pickRunnable);
                AppUtils2.dismissPopupDelayed(webView);
                JSONObject json = new JSONObject();
                try {
                    json.put("result", false);
                    BaseApplication.getInstance().postRunnable(() ->
                            callBack(function, json)
                    );

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, PermissionUtils.groupPermissions.get(PermissionUtils.groupNames.get(PermissionUtils.storageSaveCode)));
    }

    /**
     * Alias kept for pages that call the older name.
     */
    public void downloadFile(Object data, Object function) {
        downloadFileV2(data, function);

    }

    /**
     * 下载文件
     */
    public void downloadFileV2(Object data, Object function) {
        // `url` is required. `overwrite` defaults to true, and a missing `type` is guessed from
        // the URL's last path segment the same way `saveFileV2` does.
        try {
            JSONObject jsonObject = new JSONObject(data.toString());
            String url = jsonObject.getString("url");
            boolean isCover = true;
            if (jsonObject.has("overwrite")) {
                isCover = jsonObject.getBoolean("overwrite");
            }
            String type = jsonObject.optString("type");
            if (TextUtils.isEmpty(type)) {
                String filename = url.substring(url.lastIndexOf("/") + 1);
                type = MediaType.parse(DownLoadTask.guessMimeType(filename)).type();
            }
            boolean enableProgress = jsonObject.optBoolean("enableProgress");
            DownLoadService.getInstance().startDownLoad(url, enableProgress, type, isCover, new DownLoadService.DownloadCallBack() {

                @Override
                public void complete(boolean result, String filepath, String url, String type) {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("result", result);
                        json.put("url", url);
                        json.put("complete", true);
                        if (result) {
                            json.put("filepath", filepath);
                        }
                        BaseApplication.getInstance().postRunnable(() ->
                                callBack(function, json)
                        );

                    } catch (JSONException e) {
                        e.printStackTrace();
                        BaseApplication.getInstance().postRunnable(() ->
                                callBack(function, defaultFailBack)
                        );
                    }
                }

                @Override
                public void onProgress(long length, long current, String url) {
                    JSONObject json = new JSONObject();

                    try {
                        json.put("totalSize", length);
                        json.put("url", url);
                        json.put("downloadedSize", current);
                        json.put("complete", false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (function instanceof CompletionHandler) {
                        ((CompletionHandler) function).setProgressData(json);
                    }
                    downPicProgress(json);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            BaseApplication.getInstance().postRunnable(() ->
                    callBack(function, defaultFailBack)
            );
        }
    }

    public void saveSharePoster(Object data, final Object function) {
        try {
            // `image`, `qrcode` and `name` are required; a missing one is printed and gets no
            // reply. `tips` is optional.
            JSONObject jsonObject = new JSONObject(data.toString());
            String imageUrl = jsonObject.getString("image");
            String qrUrl = jsonObject.getString("qrcode");
            String name = jsonObject.getString("name");
            String tip = jsonObject.optString("tips");
            createPoster(imageUrl, qrUrl, name, tip == null ? "" : tip, function);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a "saveSharePosterListener" event with the result, plus the path when it succeeded.
     */
    public void savePosterFileListener(boolean b, String absolutePath) {
        if (webView != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("result", b);
                if (b) {
                    json.put("filepath", absolutePath);
                }
                BaseApplication.getInstance().postRunnable(() ->
                        callJs("saveSharePosterListener", json)
                );

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same shape as `savePosterFileListener`, sent as "saveBase64PhotoListener".
     */
    public void saveBase64FileListener(boolean b, String absolutePath) {
        if (webView != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("result", b);
                if (b) {
                    json.put("filepath", absolutePath);
                }
                BaseApplication.getInstance().postRunnable(() ->
                        callJs("saveBase64PhotoListener", json)
                );

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Forwards download progress to the page as a "downloadFileProgress" event.
     */
    public void downPicProgress(final JSONObject json) {
        if (webView != null) {
            try {
                BaseApplication.getInstance().postRunnable(() ->
                        callJs("downloadFileProgress", json)
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on its own thread and draws on a fixed 750-px-wide canvas, scaling text by screen width
     * / 750. Example: a 1080 px screen gives d = 1.44, so the description text is 23.04 px.
     */
    public void createPoster(final String imageUrl, final String qrUrl, final String name, final String tip, final Object function) {
        new Thread() {
            @Override
            public void run() {
                Paint paint = null;
                Bitmap img = null;
                Bitmap qr = null;
                try {
                    paint = new Paint();
                    paint.setColor(Color.WHITE);
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    Float w = new Float(BaseApplication.getInstance().getResources().getDisplayMetrics().widthPixels);
                    float d = w / 750;
                    Paint desPaint = new Paint();
                    desPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    desPaint.setTextSize(16 * d);
                    desPaint.setColor(Color.parseColor("#999999"));

                    Paint paint3 = new Paint();
                    paint3.setTextSize(26 * d);
                    paint3.setColor(Color.parseColor("#333333"));
                    paint3.setFlags(Paint.ANTI_ALIAS_FLAG);
                    // The cover is loaded as a 670 px square with corner radius 10, and the QR as
                    // a 200 px square with no rounding.
                    img = ImageMediaUtils.loadRoundedBitmap(imageUrl, 10, 670, 670);

                    Bitmap logo = BitmapFactory.decodeResource(webView.getContext().getResources(), StringIds.posterLogo);
                    qr = ImageMediaUtils.loadRoundedBitmap(qrUrl, 0, 200, 200);
                    int needW = 670;
                    float rate = needW / img.getWidth();
                    // Example: QR 200, cover 670 at rate 1 and logo 40 give 200 + 80 + 670 + 12 +
                    // 40 + 5 = 1007 px.
                    int needH = (int) (qr.getHeight() + 80 + img.getHeight() * rate + 12 + logo.getHeight()) + 5;
                    Bitmap bitmap = Bitmap.createBitmap(750, needH,
                            Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(bitmap);
                    canvas.drawColor(Color.parseColor("#ffffff"));
                    Matrix matrix = new Matrix();
                    matrix.setScale(rate, rate);
                    // The cover is scaled by `rate` and then shifted to the 40 px margin.
                    matrix.postTranslate(40, 40);
                    canvas.drawBitmap(img, matrix, paint);

                    String des1 = tip;
                    String des2 = "";
                    // Only the first two lines of a multi-line tip are used: line two goes on the
                    // bottom row and line one above it.
                    if (des1 != null && des1.contains("\n")) {
                        String[] strings = tip.split("\n");
                        des1 = strings[0];
                        des2 = strings[1];
                    }
                    // Text is laid out upward from the bottom. Line two sits at needH − 56. Line
                    // one sits one text height plus 5 above it. The name is 30 plus its own size
                    // plus 5 higher, and the label is 54 above the name.
                    canvas.drawText(des2, 40, needH - 56, desPaint);
                    int des1Y = (int) (needH - 56 - (desPaint.getTextSize() + 5));
                    canvas.drawText(des1, 40, des1Y, desPaint);
                    int leanWidth = 30;

                    int nameY = (int) (des1Y - leanWidth - (paint3.getTextSize() + 5));
                    canvas.drawText(name, 40, nameY, paint3);

                    canvas.drawText("来自于", 40, nameY - 54, desPaint);


                    // The QR sits 40 px from the right edge, above the logo. Example: with QR 200
                    // and logo 40, the QR starts at x 510 and the logo at 510 + (200 − 40) / 2 =
                    // 590, centered under it.
                    canvas.drawBitmap(qr, 750 - 40 - qr.getWidth(), needH - 40 - qr.getHeight() - logo.getHeight(), paint);

                    canvas.drawBitmap(logo, 750 - 40 - qr.getWidth() + (qr.getWidth() - logo.getWidth()) / 2, needH - 40 - logo.getHeight(), paint);
                    canvas.save();
                    canvas.restore();
                    // The poster is saved as "<millis>.jpg" under the "photo" save path. The page
                    // receives both the poster event and the direct reply.
                    File baseFile = DownLoadTask.getSavePath("/" + System.currentTimeMillis() + ".jpg", "photo");
                    if (!baseFile.getParentFile().exists()) {
                        baseFile.getParentFile().mkdirs();
                    }
                    ImageMediaUtils.saveBitmap(bitmap, baseFile, baseFile.getName());
                    savePosterFileListener(true, baseFile.getAbsolutePath());
                    JSONObject json = new JSONObject();
                    try {
                        json.put("result", true);
                        json.put("filepath", baseFile.getAbsolutePath());
                        BaseApplication.getInstance().postRunnable(() ->
                                callBack(function, json)
                        );

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    img.recycle();
                    logo.recycle();
                } catch (Exception e) {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("result", false);

                        BaseApplication.getInstance().postRunnable(() ->
                                callBack(function, json)
                        );
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }

            }

        }.start();
    }


    /**
     * 读取剪切板文本
     */
    public void pasteText(Object data, Object function) {
        // Runs on the web view's thread and replies with the first item whose text is non-empty.
        // An empty clipboard gets no reply.
        webView.post(() -> {
            ClipboardManager clipboard = (ClipboardManager) webView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData == null) {
                return;
            }
            int count = clipData.getItemCount();
            for (int i = 0; i < count; ++i) {
                CharSequence text = clipData.getItemAt(i).getText();
                String copy = String.valueOf(text);
                if (!TextUtils.isEmpty(copy)) {
                    callBack(function, copy);
                    break;
                }
            }
        });

    }

    /**
     * 获取已安装的地图应用
     */
    public void getInstalledMaps(Object data, Object function) {
        // Replies `{"result":true,"maps":[...]}`; any failure replies `result:false`.
        try {
            BaseActivity currentActivity = (BaseActivity) webView.getContext();
            ArrayList<String> list = AppUtils2.getInstalledMapApps(currentActivity);
            JSONObject json = new JSONObject();
            json.put("result", true);
            json.put("maps", new JSONArray(list));
            String jsonStr = json.toString();
            callBack(function, json);
        } catch (Exception e) {
            callBack(function, defaultFailBack);
        }
    }


    /**
     * 打开 Lua 应用
     */
    public void showLuaApp(final Object data, final Object function) {
        // Parsing happens on the posted queue. The Lua app opens, a view behavior is logged when
        // `appId` is present, and the reply is null.
        BaseApplication.getInstance().postRunnable(new Runnable() {
            @Override
            public void run() {
                Map params = gson.fromJson(data.toString(), Map.class);
                if (params != null) {
                    BootstrapActivity.gotoCap(params);
                    if (params.get("appId") != null) {
                        MKCBehaviorLogService.INSTANCE.put("lua", params.get("appId").toString(), BehaviorTypes.USER_BEHAVIORS_VIEW, params);
                    }
                }
                callBack(function, null);
            }
        });
    }

    /**
     * webviewType
     */
    public void getWebviewType(Object data, Object function) {
        // Replies with the integer given to the constructor.
        callBack(function, serviceType);
    }

    /**
     * setPageStack
     */
    public void setPageStack(Object data, Object function) {
        // Expects a JSON array of StackNode objects, which replaces the whole stack. A null
        // payload still replies null, and a parse failure gets no reply.
        try {
            if (data != null) {
                List<StackNode> project = gson.fromJson(
                        data.toString(),
                        new TypeToken<List<StackNode>>() {
                        }.getType()
                );
                StackService.Companion.getInstance().setStack(project);
            }
            callBack(function, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取StackNode
     */
    public void getPageStack(Object data, Object function) {
        // The stored stack is sent back as a JSON array.
        List<StackNode> project = StackService.Companion.getInstance().getStack();
        try {
            String json = gson.toJson(project);
            JSONArray jsonArray = new JSONArray(json);
            callBack(function, jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * getAppSandbox
     */
    public void getAppSandbox(Object data, Object function) {
        // Requires a key payload and a Lua service; otherwise there is no reply. `appSandbox` is
        // null unless the third constructor was used.
        if (data != null && luaService != null) {
            callBack(function, luaService.getAppSandbox(appSandbox, data.toString()));
        }
    }

    /**
     * setAppSandbox
     */
    public void setAppSandbox(Object data, Object function) {
        // The key is turned into text with "" +, so a missing key becomes "null". The value keeps
        // its parsed type.
        if (data != null && luaService != null) {
            Map params = gson.fromJson(data.toString(), Map.class);
            callBack(function, luaService.setAppSandbox(appSandbox, "" + params.get("key"), params.get("value")));
        }
    }


    /**
     * getGlobalSandbox
     */
    public void getGlobalSandbox(Object data, Object function) {
        // The payload string is used as the key.
        if (data != null) {
            callBack(function, luaService.getGlobalSandbox(data.toString()));
        }
    }

    /**
     * setGlobalSandbox
     */
    public void setGlobalSandbox(Object data, Object function) {
        if (data != null) {
            // Stores `value` under the stringified `key`; Gson turns numbers into Double, so 5 is
            // stored as 5.0.
            Map params = gson.fromJson(data.toString(), Map.class);
            callBack(function, luaService.setGlobalSandbox("" + params.get("key"), params.get("value")));
        }
    }

    /**
     * setSessionValue
     */
    public void setSessionValue(Object data, Object function) {
        // Both `key` and `value` must be present, and both are cast to String. A numeric value
        // throws ClassCastException, and the reply is false.
        try {
            Map params = gson.fromJson(data.toString(), Map.class);
            if (params.containsKey("key") && params.containsKey("value")) {
                callBack(function, SessionValueService.getInstance().setSessionValue((String) params.get("key"), (String) params.get("value")));
            } else {
                callBack(function, defaultFailBack);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callBack(function, false);
        }
    }

    /**
     * getSessionValue
     */
    public void getSessionValue(Object data, Object function) {
        // A missing `key` replies `result:false`, and a parse or cast error replies null.
        try {
            Map params = gson.fromJson(data.toString(), Map.class);
            if (params.containsKey("key")) {
                callBack(function, SessionValueService.getInstance().getSessionValue((String) params.get("key")));
            } else {
                callBack(function, defaultFailBack);
            }
        } catch (Exception e) {
            callBack(function, null);
        }
    }

    /**
     * 获取userProfile
     */
    public void getUserProfile(Object data, Object function) {
        // `display_name` is added through its getter on top of the serialized fields. Without a
        // profile, or if serializing fails, an empty JSON object is sent.
        Map<String, String> iosUserInfo = new HashMap<String, String>();
        try {
            try {
                ProfileBean profile = BaseApplication.getInstance().getProfile2();
                if (profile != null) {
                    JSONObject json = new JSONObject(gson.toJson(profile));
                    json.put("display_name", profile.getDisplay_name());
                    callBack(function, json);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            callBack(function, JsonUtils.toJsonObject(iosUserInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重新拉取用户资料
     */
    public void refreshUserProfile(Object data, Object function) {
        // Outside debug mode the profile is fetched by contact id. A 200 response with data is
        // saved and set, then the app's current profile is returned.
        AppConfig config = AppConfig.INSTANCE;
        if (!config.getDebugMode()) {
            RequestManagerKt.request(HttpUserApi.INSTANCE.getProfile3(config.getContactId()), new CObserver<BaseResponse<ProfileBean>>() {
                @Override
                public void onError(@NotNull Throwable e) {
                    super.onError(e);
                    callBack(function, null);
                }

                @Override
                public void onNext(@io.reactivex.annotations.NonNull BaseResponse<ProfileBean> response) {
                    if (response.getCode() == 200) {
                        ProfileBean profile = response.getData();
                        if (profile != null) {
                            ProfileBean.save(profile);
                            BaseApplication.getInstance().setProfile(profile);
                            ProfileBean current = BaseApplication.getInstance().getProfile2();
                            try {
                                callBack(function, new JSONObject(gson.toJson(current)));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            callBack(function, null);
                        }
                    }
                }
            });
        } else {
            // In debug mode the contact id is parsed from `contact_id`, or from `customer_id` when
            // that is empty. The raw response is also cached as the session value "userProfile".
            ProfileRequest request = new ProfileRequest();
            RequestManagerKt.request(LoginApi.INSTANCE.fetchProfile(request), new CObserver<ProfileResponse>() {
                @Override
                public void onError(@NotNull Throwable e) {
                    super.onError(e);
                    callBack(function, null);
                }

                @Override
                public void onNext(@NonNull ProfileResponse response) {
                    ProfileBean.clear();
                    ProfileBean profile = new ProfileBean();
                    if (StringUtils2.isNotEmpty(response.contact_id)) {
                        profile.setContact_id(Long.parseLong(response.contact_id));
                    } else {
                        profile.setContact_id(Long.parseLong(response.customer_id));
                    }
                    profile.setOauth_customer_id(response.customer_id);
                    profile.setUnit_id(response.union_id);
                    profile.setMobile_phone_number(response.mobile);
                    profile.setFirst_name(response.nick_name);
                    ProfileBean.save(profile);
                    BaseApplication.getInstance().setProfile(profile);
                    String json = gson.toJson(response);
                    SessionValueService.getInstance().setSessionValue("userProfile", json);
                    try {
                        callBack(function, new JSONObject(json));
                    } catch (JSONException e) {
                        callBack(function, null);
                    }
                }
            });
        }
    }

    /**
     * setSharedValue
     */
    public void setSharedValue(Object data, Object function) {
        // The whole parsed map is passed to the shared value service, and its result is the reply.
        try {
            Map params = gson.fromJson(data.toString(), Map.class);
            callBack(function, ShareValueService.getInstance().setSharedValue(params));
        } catch (Exception e) {
            e.printStackTrace();
            callBack(function, false);
        }
    }

    /**
     * getSharedValue
     */
    public void getSharedValue(Object data, Object function) {
        // Replies with the looked-up values as a JSON object, or null on any failure.
        try {
            Map params = gson.fromJson(data.toString(), Map.class);
            JSONObject backData = new JSONObject(gson.toJson(ShareValueService.getInstance().getSharedValue(params)));
            callBack(function, backData);
        } catch (Exception e) {
            callBack(function, null);
        }
    }

    /**
     * setStorageValue
     */
    public void setStorageValue(Object data, Object function) {
        // Same rules as `setSessionValue`, applied to persistent storage.
        try {
            Map params = gson.fromJson(data.toString(), Map.class);
            if (params.containsKey("key") && params.containsKey("value")) {
                callBack(function, StorageValueService.getInstance().setStorageValue((String) params.get("key"), (String) params.get("value")));
            } else {
                callBack(function, defaultFailBack);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callBack(function, false);
        }
    }

    /**
     * getStorageValue
     */
    public void getStorageValue(Object data, Object function) {
        // Same rules as `getSessionValue`, applied to persistent storage.
        try {
            Map params = gson.fromJson(data.toString(), Map.class);
            if (params.containsKey("key")) {
                callBack(function, StorageValueService.getInstance().getStorageValue((String) params.get("key")));
            } else {
                callBack(function, defaultFailBack);
            }
        } catch (Exception e) {
            callBack(function, null);
        }
    }

    /**
     * setLoginUserName
     */
    public void setLoginUserName(Object data, Object function) {
        try {
            // The payload must be a JSON string: "\"abc\"" becomes abc, while an object payload
            // fails and replies false.
            String loginUserName = gson.fromJson(data.toString(), String.class);
            callBack(function, ShareValueService.getInstance().setLoginUserName(loginUserName));
        } catch (Exception e) {
            e.printStackTrace();
            callBack(function, false);
        }
    }

    /**
     * setCellPhone
     */
    public void setCellPhone(Object data, Object function) {
        try {
            // A null payload replies false without touching the service.
            callBack(function, data != null ? ShareValueService.getInstance().setCellPhone(data.toString()) : false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getCellPhone
     */
    public void getCellPhone(Object data, Object function) {
        try {
            callBack(function, ShareValueService.getInstance().getCellPhone());
        } catch (Exception e) {
            callBack(function, null);
            e.printStackTrace();
        }
    }

    /**
     * setDisplayName
     */
    public void setDisplayName(Object data, Object function) {
        try {
            if (data != null) {
                // Replies true even for a null payload, because only a parse failure replies
                // false.
                HashMap name = gson.fromJson(data.toString(), HashMap.class);
                ShareValueService.getInstance().setDisplayName(name);
            }
            callBack(function, true);
        } catch (Exception e) {
            e.printStackTrace();
            callBack(function, false);
        }
    }

    /**
     * getDisplayName
     */
    public void getDisplayName(Object data, Object function) {
        try {
            // Replies with the stored name map as JSON, or false on failure.
            JSONObject backData = new JSONObject(gson.toJson(ShareValueService.getInstance().getDisplayName()));
            callBack(function, backData);
        } catch (Exception e) {
            callBack(function, false);
            e.printStackTrace();
        }
    }


    /**
     * 是否有权限
     */
    public void checkPermission(Object data, Object function) {
        // Requires a String payload. Only "camera" and "audio" are checked; any other type replies
        // false.
        String permissionType = (String) data;
        String type = data.toString();

        boolean result = false;
        if ("camera".equals(type)) {
            result = PermissionUtils.hasAllPermissions(webView.getContext(), Manifest.permission.CAMERA);

        } else if ("audio".equals(type)) {
            result = PermissionUtils.hasAllPermissions(webView.getContext(), Manifest.permission.RECORD_AUDIO);
        }
        callBack(function, result);
    }

    /**
     * 调用权限申请
     */
    public void requestPermission(Object data, Object function) {
        // The payload is converted to text with String.valueOf, so null becomes "null".
        JsApiViewModelDelegate.INSTANCE.requestPermission(webView, String.valueOf(data), a -> {
            callBack(function, a);

            return null;
        });
    }

    /**
     * getEcardInfo
     */
    public void getEcardInfo(Object data, Object function) {
        // The delegate's result map is sent as a JSON object.
        JsApiViewModelDelegate.INSTANCE.getEcardInfo(data, function, map -> {
            callBack(function, new JSONObject(map));
            return null;
        });
    }

    /**
     * loginWithAccount
     */
    public void loginWithAccount(Object data, Object function) throws JSONException {
        // The delegate's result is passed to the page unchanged.
        JsApiViewModelDelegate.INSTANCE.loginWithAccount(data, result -> {
            callBack(function, result);
            return null;
        });
    }

    /**
     * 获取access token
     */
    public void getAccessToken(Object data, Object function) {
        // Only a real Boolean payload can force a refresh, so the string "true" does not. Results
        // are delivered on the main thread.
        Boolean needRefresh = false;
        if (data instanceof Boolean) {
            needRefresh = (Boolean) data;
        }
        AppConfig.INSTANCE.getTokenManager().getToken(needRefresh)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CObserver<String>() {
                    @Override
                    public void onError(@NotNull Throwable e) {
                        super.onError(e);
                        callBack(function, null);
                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        callBack(function, s);
                    }
                });
    }

    /**
     * 刷新access token
     */
    public void refreshAccessToken(Object data, Object function) {
        // Unlike `getAccessToken`, there is no observeOn here, so the reply runs on whatever
        // thread the refresh emits from.
        AppConfig.INSTANCE.getTokenManager()
                .asyncRefreshToken()
                .subscribe(new CObserver<String>() {
                    @Override
                    public void onError(@NotNull Throwable e) {
                        super.onError(e);
                        callBack(function, null);
                    }

                    @Override
                    public void onNext(@NotNull String accessToken) {
                        callBack(function, accessToken);
                    }
                });
    }

    /**
     * 清除access token
     */
    public void clearAccessToken(Object data, Object function) {
        // Clears the stored token; there is no reply.
        AppConfig.INSTANCE.getTokenManager()
                .clearAccessToken();
    }

    /**
     * 退出登录
     */
    public void logout(Object data, Object function) {
        // Signs the analytics profile off before the local session is cleared.
        MobclickAgent.onProfileSignOff();
        jumpLogin();
    }

    public void refreshPage(Object data, Object function) {
        // Both this and `setHomeComplete` send a plain broadcast by action name and give no reply.
        webView.getContext().sendBroadcast(new Intent("refresh_message_page"));
    }

    public void setHomeComplete(Object data, Object function) {
        webView.getContext().sendBroadcast(new Intent("home_complete"));
    }

    /**
     * 设置导航栏
     */
    public void setNavigationBar(Object data, Object function) {
        // Nav bar JSON is parsed into JsNavigationBarModel only for the two host types. Every call
        // replies null.
        BaseApplication.getInstance().postRunnable(() -> {
            if (service instanceof TopWebFragment && data != null) {
                JsNavigationBarModel barModel = gson.fromJson(data.toString(), JsNavigationBarModel.class);
                ((TopWebFragment) service).setNavigationBar(barModel);
            } else if (service instanceof TabWebPageWidget && data != null) {
                JsNavigationBarModel barModel = gson.fromJson(data.toString(), JsNavigationBarModel.class);
                ((TabWebPageWidget) service).setNavigationBar(barModel);
            }
            callBack(function, null);
        });
    }

    /**
     * 设置页面是否不透明
     */
    public void setOpaque(Object data, Object function) {
        // Runs only when a listener has been set and a payload is given. A missing `opaque` key
        // means opaque.
        if (data != null && opaqueListener != null) {
            try {
                JSONObject json = new JSONObject(data.toString());
                boolean finalOpaque = json.has("opaque") ? json.getBoolean("opaque") : true;
                BaseApplication.getInstance().postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        opaqueListener.setOpaque(finalOpaque);
                        callBack(function, defaultBack);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                callBack(function, defaultFailBack);
            }
        }
    }

    public void setOpaqueListener(TopWebFragment.OpaqueListener opaqueListener) {
        this.opaqueListener = opaqueListener;
    }

    /**
     * 设置状态栏样式
     */
    public void setStatusBarStyle(Object data, Object function) {
        // Only the exact string "light" gives light mode. The current activity's window is used,
        // and a TopWebFragment host also records the choice.
        boolean light = data.toString().equals("light");
        VisibilityUtils.setSystemBarsLightMode(BaseApplication.getInstance().getCurrentActivity().getWindow(), light);
        if (service instanceof TopWebFragment) {
            ((TopWebFragment) service).statusBarLightContentParam = light;
        }
        callBack(function, defaultBack);
    }

    /**
     * 设置 tabbar 显示状态
     */
    public void setTabbarHidden(Object data, Object function) {
        // The parsed boolean is passed unchanged to `setTabVisibility`. Only a TabWebPageWidget
        // host reacts, but every call replies `result:true`.
        try {
            webView.post(() -> {
                if (service instanceof TabWebPageWidget) {
                    ((TabWebPageWidget) service).setTabVisibility(Boolean.parseBoolean(data.toString()));
                }
                callBack(function, defaultBack);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置页面 id
     */
    public void setWebViewId(Object data, Object function) {
        // A null payload or another host type changes nothing; the reply is always null.
        if (service instanceof TopWebFragment && data != null) {
            ((TopWebFragment) service).setPageId(data.toString());
        } else if (service instanceof TabWebPageWidget && data != null) {
            ((TabWebPageWidget) service).setPageId(data.toString());
        }
        callBack(function, null);
    }

    /**
     * 日历授权
     */
    public void calendarAuthorize(Object data, Object function) {
        // The grant result is sent to the page as a boolean.
        CalendarService.getInstance().authorize(new CalendarService.CalendarCallBack() {
            @Override
            public void authorizeBack(boolean granted) {
                if (function != null) {
                    JsApiViewModel.this.callBack(function, granted);
                }
            }
        });
    }

    /**
     * 删除日历事件
     */
    public void calendarRemoveEvent(Object data, Object function) {
        // The listener is registered before deleting, so a result reported during `delEvent` still
        // reaches it. A null payload leaves the listener set and deletes nothing.
        CalendarService.getInstance().setCalendarCallBack(new CalendarService.CalendarCallBack() {
            @Override
            public void removeBack(boolean removed) {
                if (function != null) {
                    JsApiViewModel.this.callBack(function, removed);
                }
            }
        });
        if (data != null) {
            CalendarService.getInstance().delEvent(data.toString(), new CHashMap<>());
        }
    }

    /**
     * 保存日历事件
     */
    public void calendarSaveEvent(Object data, Object function) {
        // `saveEvent` returns the event id directly, and it is sent to the page as a string.
        // `title` is required, and without a `settings` map there is no reply.
        CalendarService.getInstance().setCalendarCallBack(new CalendarService.CalendarCallBack() {
            @Override
            public void addBack(int id) {
                super.addBack(id);
            }
        });
        Map params = gson.fromJson(data.toString(), HashMap.class);
        if (params.get("settings") instanceof Map) {
            HashMap settings = new HashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) params.get("settings")).entrySet()) {
                settings.put(entry.getKey(), entry.getValue());
            }
            callBack(function, String.valueOf(CalendarService.getInstance()
                    .saveEvent(params.get("title").toString(), settings, new HashMap<>()).intValue()));
        }
    }

    /**
     * 获取缓存大小
     */
    public void cacheSize(Object data, Object function) {
        // Runs on the shared executor thread, and the reply is sent from that thread.
        executor.execute(new Runnable() {
                             @Override
                             public void run() {
                                 callBack(function, CacheUtils.INSTANCE.getTotalCacheSize(webView.getContext()));
                             }
                         }
        );
    }

    /**
     * 清除登录信息并跳转登录页面
     */
    private void jumpLogin() {
        // Runs on the main looper. It clears notifications, cached config, stored profiles and the
        // in-memory profile, then opens the dashboard. Debug mode uses the logout action with ads
        // off; otherwise the login action is used and privacy is marked accepted.
        Handler singleTonHandler = new Handler(Looper.getMainLooper());
        singleTonHandler.post(() -> {
                    NotificationUtils.cancelAll();
                    AppConfig.cachedValues.clear();
                    AppDatabase.Companion.getInstance().profileDao().clearAll();
                    BaseApplication.getInstance().setProfile(null);
                    if (AppConfig.INSTANCE.getDebugMode()) {
                        ARouter.getInstance()
                                .build("/main/DashboardActivity")
                                .withBoolean("showAd", false)
                                .withAction("com.dashboard.logout.rc")
                                .navigation();
                        AppUtils2.resetState();
                    } else {
                        ARouter.getInstance()
                                .build("/main/DashboardActivity")
                                .withAction("com.dashboard.login")
                                .navigation();
                        AppUtils2.resetState();
                        BaseApplication.getInstance().setPrivacyAccepted(true);
                    }
                }

        );
    }

    /**
     * 清空所有缓存
     */
    public void cleanupAllCache(Object data, Object function) {
        // Clearing runs on the shared executor; the reply `result:true` follows once it is done.
        executor.execute(new Runnable() {
                             @Override
                             public void run() {
                                 CacheUtils.INSTANCE.clearCache(webView.getContext());
                                 callBack(function, defaultBack);
                             }
                         }
        );
    }

    /**
     * 分享远程文件；mp4 文件申请存储权限后下载
     */
    public void shareRemoteFile(Object data, final Object function) {
        if (data != null) {
            try {
            final HashMap param = (HashMap) gson.fromJson(data.toString(), HashMap.class);
                // A `file` name ending in ".mp4" takes the permission-and-download path; anything
                // else shows the share dialog.
                if (param.containsKey("file") && param.get("file").toString().endsWith(".mp4")) {
                    Runnable pickRunnable = new Runnable() {
                        @Override
                        public void run() {
                            AppUtils2.showPermissionPopup(ChatPermissionType.PHOTO.toString(), webView, (BaseActivity) webView.getContext(), ((BaseActivity) webView.getContext()).getResources(), rootView);
                        }
                    };
                    long requestTime = System.currentTimeMillis();
                    if (!PermissionUtils.isGroupGranted(webView.getContext(), PermissionUtils.storageSaveCode)) {
                        webView.postDelayed(pickRunnable, 300);
                    }
                    ((BaseActivity) webView.getContext()).requestUsePermissions(new BaseActivity.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            AppUtils2.dismissPopupDelayed(webView);
                            // The download runs on its own thread, and `true` is posted right
                            // away, so the reply means the download started, not that it finished.
                            new Thread() {
                                @Override
                                public void run() {
                                    VideoDownloader videoDownloader = new VideoDownloader();
                                    videoDownloader.download(param.get("url").toString());
                                }
                            }.start();
                            webView.post(new Runnable() {
                                @Override
                                public void run() {
                                    callBack(function, true);
                                }
                            });
                        }

                        @Override
                        public void onPermissionDenied() {
                            super.onPermissionDenied();
                            AppUtils2.dismissPopupDelayed(webView);
                            webView.post(new Runnable() {
                                @Override
                                public void run() {
                                    callBack(function, false);
                                }
                            });
                        }

                        @Override
                        public void onPermissionDeniedWithDoNotAskAgain() {
                            super.onPermissionDeniedWithDoNotAskAgain();
                            webView.removeCallbacks(pickRunnable);
                            AppUtils2.dismissPopupDelayed(webView);
                            webView.post(new Runnable() {
                                @Override
                                public void run() {
                                    callBack(function, false);
                                }
                            });
                            // Only a denial that arrives within 200 ms of the request calls
                            // `permissionDenied` on the current activity.
                            if (System.currentTimeMillis() - requestTime < 200)
                                BaseApplication.getInstance().getCurrentActivity().permissionDenied(MiscIds.permissionKey, false);
                        }
                    }, PermissionUtils.groupPermissions.get(PermissionUtils.groupNames.get(PermissionUtils.storageSaveCode)));
                    return;
                }
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Requires `url` starting with "http"; otherwise it replies false.
                        // Optional `size` and `coverImageUrl` are passed to the dialog, and the
                        // dialog's success flag is the reply.
                        if (param.containsKey("url") && param.get("url").toString().startsWith("http")) {
                            FileShareDialog.Builder builder =
                                    new FileShareDialog.Builder(BaseApplication.getInstance().getCurrentActivity(), BaseApplication.getInstance().getCurrentActivity(), param.get("url").toString(), param.get("file").toString(), new FileShareDialog.ShareResultListener() {
                                        @Override
                                        public void onSuccess(boolean isSuc) {
                                            if (isSuc) {
                                                callBack(function, true);
                                            } else {
                                                callBack(function, false);
                                            }
                                        }
                                    });
                            if (param.containsKey("size") && param.get("size") != null) {
                                builder.setSizes(param.get("size").toString());
                            }
                            if (param.containsKey("coverImageUrl") && param.get("coverImageUrl") != null) {
                                builder.setCover(param.get("coverImageUrl").toString());
                            }
                            builder.show();
                        } else {
                            callBack(function, false);
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                if (webView != null) {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack(function, false);
                        }
                    });
                }
            }
        }
    }

    /**
     * 分享本地文件
     */
    public void shareLocalFile(Object data, Object function) {
        if (data != null) {
            Intent share = new Intent(Intent.ACTION_SEND);
            String filePath = data.toString();
            String filename = filePath.substring(filePath.lastIndexOf("/") + 1);
            // The MIME type is guessed from the file name. The provider authority is package name
            // + ".fileprovider", and `getUriForFile` throws for files outside that provider's
            // configured paths.
            share.setType(MediaType.parse(DownLoadTask.guessMimeType(filename)).toString());
            File saveFile = new File(filePath);
            Uri imageUri = FileProvider.getUriForFile(webView.getContext(),
                    BaseApplication.getInstance().getPackageName() + ".fileprovider",
                    saveFile);
            share.putExtra(Intent.EXTRA_STREAM, imageUri);
            ((Activity) webView.getContext()).startActivity(Intent.createChooser(share, "分享"));
            callBack(function, defaultBack);
        }
    }


    /**
     * 保存搜索关键字到搜索历史
     */
    public void saveSearchKeyword(Object captchaKey, Object callback) {
        // Appends every value of the payload map to the stored JSON list. Example: stored ["a"]
        // and payload {"k":"b"} give ["a","b"]; duplicates are kept. `commit` writes
        // synchronously.
        try {
            Map params = gson.fromJson(captchaKey.toString(), Map.class);
            List projects = new ArrayList<>();
            SharedPreferences server_temp = BaseApplication.getInstance().getSharedPreferences("search_history_list", Context.MODE_PRIVATE);
            String str = server_temp.getString("search_history_list_value", "");
            if (!TextUtils.isEmpty(str)) {
                projects = gson.fromJson(
                        str,
                        new TypeToken<List<String>>() {
                        }.getType()
                );
            }
            for (Object key : params.keySet()) {
                projects.add(params.get(key.toString()));
            }
            SharedPreferences server_tsemp = BaseApplication.getInstance().getSharedPreferences("search_history_list", Context.MODE_PRIVATE);
            server_tsemp.edit().putString("search_history_list_value", gson.toJson(projects)).commit();
        } catch (Exception e) {
        }
        callBack(callback, false);
    }

    /**
     * 发送数据
     */
    public void callJs(String functionName, Object data) {
        // "ds" calls use the argument-array form: null sends no arguments, an array is passed as
        // is, and any other value is wrapped in a one-element array. Otherwise the value goes to
        // `callHandler` unchanged.
        if ("ds".equals(callType)) {
            if (data == null) {
                webView.callHandlerDs(functionName, null, null);
            } else if (data instanceof Object[]) {
                webView.callHandlerDs(functionName, (Object[]) data, null);
            } else {
                webView.callHandlerDs(functionName, new Object[]{data}, null);
            }
        } else {
            webView.callHandler(functionName, data, null);
        }
    }

    /**
     * Set by the host; any value other than "ds", including null, selects `callHandler`.
     */
    public String callType;


    /**
     * Dispatches to whichever callback type the bridge supplied; any other object, including null,
     * is ignored.
     */
    public void callBack(Object function, Object param) {
        if (function instanceof WVJBWebView.WVJBResponseCallback) {
            ((WVJBWebView.WVJBResponseCallback) function).onResult(param);
        } else if (function instanceof CompletionHandler) {
            ((CompletionHandler) function).complete(param);
        }
    }

    @Override
    public void callBack(HashMap<String, Object> params) {
        if (this.webView != null) {
            // Type "1" is sent as a pay event, "2" as a share event and "3" as an auth event, each
            // with the params as a Gson JSON string. Other types are dropped.
            if ("1".equals(params.get("type"))) {
                this.callJs("weixinPayListener", JsApiViewModel.gson.toJson(params));
            } else if ("2".equals(params.get("type"))) {
                this.callJs("weixinShareListener", JsApiViewModel.gson.toJson(params));
            } else if ("3".equals(params.get("type"))) {
                this.callJs("weixinAuthListener", JsApiViewModel.gson.toJson(params));
            }
        }
    }

    @Override
    public void beginRequest() {
        if (this.webView != null) {
            // Sends an empty JSON object to the share listener event.
            this.callJs("weixinShareListener", "{}");
        }
    }

    private synchronized void loadWXService() {
        // Fetched once and cached in the static field; callers must run this before using
        // `wxservice`.
        if (wxservice == null) {
            wxservice = WeixinService.Companion.getService();
        }
    }

}
