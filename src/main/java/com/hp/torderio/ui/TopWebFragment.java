/*
 * Hosts one web page as a stacked fragment, with a native title bar, progress bar, error screen
 * and status-bar spacer around a bridged WebView. onCreateView builds the view once, configures
 * the WebView through initWebview, reads the fragment arguments and loads either the given URL or
 * a preloaded copy, then applies the bar style with setStyle. Page scripts talk back through the
 * JsApiViewModel and the JS objects registered in initWebview, and they can reshape the bar
 * through setNavigationBar. The static helpers and closeFragment walk the filtered fragment stack,
 * so that each page pauses its WebView when covered and resumes it when it reaches the top again.
 * File choosers, camera capture and fullscreen video are bridged between the WebView clients and
 * the fragment's activity results.
 */
package com.hp.torderio.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.hp.torderio.AppConfig;
import com.hp.torderio.BaseActivity;
import com.hp.torderio.BaseApplication;
import com.hp.torderio.ImJsBridge;
import com.hp.torderio.config.MKCSettings;
import com.hp.torderio.cus.jsbridge.DsJsApi;
import com.hp.torderio.cus.jsbridge.JsApiViewModel;
import com.hp.torderio.cus.jsbridge.JsNavigationBarModel;
import com.hp.torderio.cus.jsbridge.OnReturnValue;
import com.hp.torderio.cus.jsbridge.WVJBWebView;
import com.hp.torderio.cus.widget.HtmlInterface;
import com.hp.torderio.service.CObserver;
import com.hp.torderio.service.PreLoadManager;
import com.hp.torderio.service.StackService;
import com.hp.torderio.utils.AppUtils2;
import com.hp.torderio.utils.CameraUriHelper;
import com.hp.torderio.utils.ChatPermissionType;
import com.hp.torderio.utils.ContentLayoutHelper;
import com.hp.torderio.utils.NavigationHelper;
import com.hp.torderio.utils.OrientationUtils;
import com.hp.torderio.utils.PermissionUtils;
import com.hp.torderio.utils.PreferenceUtils;
import com.hp.torderio.utils.VisibilityUtils;
import com.hp.torderio.utils.GlideUtil;
import com.mk.live.R;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URLDecoder;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import res.ViewIds;

import app.resources.AttrIds;
import resources.DimenIds;
import app.resources.IdIds;
import app.resources.MiscIds;
import app.resources.RawIds;

/**
 * Implements BasePage so that the stack helpers below can pause, resume and look up this page by
 * its id without knowing its concrete type.
 */
public  class TopWebFragment extends Fragment implements BasePage {
    WVJBWebView webView;
    HtmlInterface htmlInterface;
    WebSettings webSettings;
    ImageView back;
    TextView textView;
    ProgressBar progressBar;
    View action_bar;
    View empty_content;
    View opaqueSpace;
    View container;
    PopupWindow popupWindow;
    /**
     * Set from the arguments in setStyle. It is never reset to false here, and when true, closing
     * without a target also finishes the whole activity.
     */
    boolean isPrivacy = false;
    /**
     * True when the URL argument carried the search-screen marker. Closing the page then also
     * calls the activity's back handling.
     */
    boolean isSearchScreen = false;
    /**
     * Checked on each progress callback. Fullscreen pages start with it set, and an explicit
     * progress_hidden argument overrides it in either direction.
     */
    boolean isProgressHidden = false;
    JsApiViewModel api;
    /**
     * Title taken from the arguments. While it is empty, titles reported by the page itself are
     * shown instead.
     */
    String title = "";
    String face_auth = "";
    /**
     * Also read by the refresh button so that a reload keeps the action bar hidden on fullscreen
     * pages.
     */
    boolean isFullscreen;
    /**
     * Static, so it is shared by every instance. It is cleared in onDestroy and when fullscreen
     * video ends.
     */
    public static VideoWebChromeClient videoWebChromeclient;
    /**
     * Static holder of the single fullscreen video view. While it is non-null, any further
     * fullscreen request from any instance is refused at once.
     */
    public static View xCustomView;
    private WebChromeClient.CustomViewCallback xCustomViewCallback;
    /**
     * angle holds the latest reading and rotation the previous one. The listener compares the two
     * so that the page is notified only when the orientation bucket changes.
     */
    private int angle = 0;
    private int rotation = 0;
    private String pageId;
    private SensorManager sensorManager = null;
    /**
     * Turns accelerometer readings into orientation names for the page. It is registered only
     * through registerSensorManager.
     */
    private SensorEventListener sensorEventListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (Sensor.TYPE_ACCELEROMETER != event.sensor.getType()) {
                return;
            }
            // OrientationUtils reduces the x and y acceleration to an angle. Only 0, 90, 180 and
            // 270 get their own name, and any other value keeps "portrait".
            angle = OrientationUtils.getAngle(event.values[0], event.values[1]);
            String screenOrientation = "portrait";
            switch (angle) {
                case 0:
                    screenOrientation = "portrait";
                    break;
                case 90:
                    screenOrientation = "landscapeRight";
                    break;
                case 270:
                    screenOrientation = "landscapeLeft";
                    break;
                case 180:
                    screenOrientation = "portraitUpsideDown";
                    break;
                default:
                    break;
            }
            // Fires only on a change: a reading of 90 after 0 posts "landscapeRight" once, and
            // further readings of 90 post nothing until the angle moves.
            if (webView != null && rotation != angle) {
                final String tempOrientation = screenOrientation;
                // Sensor callbacks can arrive off the UI thread, so the calls are posted through
                // the application, and webView is checked again because it may have been destroyed
                // by then.
                BaseApplication.getInstance().postRunnable(() -> {
                    if (webView != null) {
                        // Both bridge styles are notified, the WVJB handler and the DS handler, so
                        // a page listening on either one gets the event.
                        webView.callHandler("screenRotationNotification", tempOrientation, null);
                        webView.callHandlerDs("screenRotationNotification", new Object[]{tempOrientation}, null);
                    }
                });
            }
            // Updated even when webView is null, so a change seen before the page exists is not
            // reported later.
            rotation = angle;
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };
    /**
     * Set from the status_bar_style argument and reported through isLightStatusBarText.
     */
    public boolean statusBarLightContentParam = false;
    /**
     * Handed to the JS API in initWebview, so a page script can show or hide the status-bar spacer
     * at run time.
     */
    private OpaqueListener opaqueListener = opaque -> {
        if (!opaque) {
            opaqueSpace.setVisibility(View.GONE);
        } else {
            opaqueSpace.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Random per instance and returned by getFragmentUUID. It is regenerated whenever the fragment
     * object is recreated.
     */
    public String uuid = UUID.randomUUID().toString();

    @Override
    public String getPageId() {
        return pageId;
    }

    @Override
    public void setPageId(String targetId) {
        this.pageId = targetId;
    }

    /**
     * Puts the topmost page of the current activity's filtered stack into the background state,
     * which pauses its WebView if it is a BasePage.
     */
    public static void callBackEnd() {
        FragmentActivity fragmentActivity = BaseApplication.getInstance().getCurrentActivity();
        if (fragmentActivity == null) return;
        FragmentManager manager = fragmentActivity.getSupportFragmentManager();
        // StackService filters the manager's fragments into the page stack. The last element is
        // treated as the page on top.
        List<Fragment> fragments = StackService.Companion.filter(manager);
        if (fragments != null) {
            int len = fragments.size();
            if (len > 0) {
                Fragment fragmentBackgound = fragments.get(len - 1);
                if (fragmentBackgound instanceof BasePage) {
                    ((BasePage) fragmentBackgound).setBackend();
                }
            }
        }

    }

    /**
     * Brings the page under the given fragment to the front. For a stack [A, B, C], passing C
     * resumes B, while a fragment that is not in the stack resumes the top page C.
     */
    public static void callFront(Fragment fragment) {
        FragmentActivity fragmentActivity = BaseApplication.getInstance().getCurrentActivity();
        if (fragmentActivity == null) return;
        FragmentManager manager = fragmentActivity.getSupportFragmentManager();

        List<Fragment> fragments = StackService.Companion.filter(manager);

        if (fragments != null) {
            int len = fragments.size();
            if (fragments.contains(fragment)) {
                int idx = fragments.indexOf(fragment);
                // At index 0 there is no page below, so nothing is resumed.
                if (idx > 0) {
                    Fragment fragmentback = fragments.get(idx - 1);
                    if (fragmentback instanceof BasePage) {
                        ((BasePage) fragmentback).onFront();
                    }
                }
            } else {
                if (len > 0) {
                    Fragment fragmentback = fragments.get(len - 1);
                    if (fragmentback instanceof BasePage) {
                        ((BasePage) fragmentback).onFront();
                    }
                }
            }
        }
    }

    /**
     * Resumes the page just below the given stack index. Position 0, or a position at or past the
     * end of the stack, does nothing.
     */
    public static void callFront(int position) {
        FragmentActivity fragmentActivity = BaseApplication.getInstance().getCurrentActivity();
        if (fragmentActivity == null) return;
        FragmentManager manager = fragmentActivity.getSupportFragmentManager();
        List<Fragment> fragments = StackService.Companion.filter(manager);
        if (fragments != null) {
            int len = fragments.size();
            if (position > 0 && len > position) {
                Fragment pageBack = fragments.get(position - 1);
                if (pageBack instanceof BasePage) {
                    ((BasePage) pageBack).onFront();
                }
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the application asks for a recreate and the user is logged in, a blank view is
        // returned and none of the page setup runs.
        if (BaseApplication.getInstance().isPageRecreateRequired(inflater.getContext()) && AppConfig.tokenManager.isLoggedIn()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            return new View(inflater.getContext());
        }
        // The inflated layout is cached in container, so a second onCreateView on the same
        // instance reuses it. The web page then keeps its state instead of loading again.
        if (this.container == null) {
            try {
                // A failed inflate is only logged, and the findViewById calls that follow then
                // fail because container is still null.
                this.container = LayoutInflater.from(inflater.getContext()).inflate(LayoutIds.fragment_top_web, container, false);

            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            opaqueSpace = this.container.findViewById(ViewIds.opaqueSpace);
            textView = this.container.findViewById(ViewIds.textView);
            action_bar = this.container.findViewById(ViewIds.action_bar);
            empty_content = this.container.findViewById(ViewIds.empty_content);
            empty_content.setVisibility(View.GONE);
            progressBar = this.container.findViewById(ViewIds.progressBar);
            back = this.container.findViewById(ViewIds.back);
            ViewGroup.LayoutParams layoutParams = opaqueSpace.getLayoutParams();
            // The spacer is sized to the status bar height, so content starts below the status bar
            // whenever the spacer is visible.
            layoutParams.height = AppUtils2.getStatusBarHeight();
            opaqueSpace.setLayoutParams(layoutParams);

            // Must run before the load below, because it assigns webView and installs the clients
            // and JS bridges the page relies on.
            initWebview();

            TextView refresh = this.container.findViewById(ViewIds.refresh);

            Bundle bundle = getArguments();
            String question = "";
            if (bundle.get("url") != null){
                question = bundle.get("url").toString();
                if (question.contains("&isSearchScreen=true")){
                    isSearchScreen = true;
                    question = question.substring(0, question.indexOf("&isSearchScreen=true"));
                }
            } else if (bundle.get("bundle") != null){
                question = "file:///android_asset/" + bundle.get("bundle").toString();
            }
            try {
                if (bundle.get("preload") == null) {
                    webView.loadUrl(question);
                } else {
                    String url = question;
                    // Fetches the page through PreLoadManager on an IO thread and delivers the
                    // result on the main thread. The subscription is disposed with this fragment's
                    // lifecycle, so a late result never reaches a destroyed WebView.
                    PreLoadManager.Companion.getInstance().catchUrl(question, (String) bundle.get("preload"))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                            .subscribe(new CObserver<String>() {
                                // Only the first emitted URL is loaded and later emissions are
                                // ignored. An error loads the original URL only when nothing was
                                // loaded yet.
                                boolean isLoad = false;

                                @Override
                                public void onNext(String s) {
                                    if (!isLoad) {
                                        if (s.startsWith("file")) {
                                        }
                                        webView.loadUrl(s);
                                    }
                                    isLoad = true;
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    if (!isLoad) {
                                        webView.loadUrl(url);
                                    }
                                }

                            });
                }
                if (MKCSettings.INSTANCE.getDebug()) {
                    Toast.makeText(getContext(), "native webview  ->" + question, Toast.LENGTH_LONG).show();
                }
                // Applied after starting the load, so the title, bar and spacer are set while the
                // page is still loading.
                setStyle(bundle);

                back.setOnClickListener(v -> {
                    closeFragment(null);
                });

                // Copied into an effectively final local so the lambda can capture it, already
                // stripped of the search marker.
                String finalQuestion = question;
                // The refresh button on the error screen undoes onReceivedError: it shows the
                // WebView again, reloads the original URL, reapplies the argument styling and
                // hides the error view.
                refresh.setOnClickListener(view -> {
                    webView.setVisibility(View.VISIBLE);

                    webView.loadUrl(finalQuestion);

                    setStyle(bundle);

                    // setStyle has already made the bar visible, and it is hidden again here for
                    // fullscreen pages.
                    if (isFullscreen) action_bar.setVisibility(View.GONE);
                    empty_content.setVisibility(View.GONE);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // A cached view may still be attached to the parent from an earlier creation. It is
            // detached first, because a view that already has a parent cannot be added again.
            if (this.container.getParent() instanceof ViewGroup) {
                ((ViewGroup) this.container.getParent()).removeView(this.container);
            }
        }
        // Keeps the keyboard hidden on entry and resizes the window around it, so page inputs stay
        // visible when it opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return this.container;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Uri[] results = null;
        // A camera result counts only when a capture URI was prepared by toCamera and the capture
        // succeeded. The prepared URI is then the answer, since the camera returns no data of its
        // own.
        if (CameraUriHelper.imageCaptureRequestCode == requestCode && cameraUrl != null && resultCode == Activity.RESULT_OK) {
            results = new Uri[]{cameraUrl};
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(results);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(cameraUrl);
            }
            cameraUrl = null;
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_PICTURE) {
                // The gallery returns the picked item in the intent data. A missing intent or data
                // answers the array callback with null rather than with an empty array.
                Uri result = data == null ? null : data.getData();
                if (mUploadCallbackAboveL != null) {
                    results = result == null ? null : new Uri[]{result};
                    mUploadCallbackAboveL.onReceiveValue(results);
                } else if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(result);
                }
            }
        } else {
            // Cancelled or failed results still answer the page with null. Otherwise the page's
            // file input would keep waiting and ignore later selections.
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
        }
        // Both callbacks are cleared before the popup is dismissed. Its dismiss listener then
        // finds nothing to answer, so the page is answered only once.
        mUploadMessage = null;
        mUploadCallbackAboveL = null;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Applies the argument bundle to the page chrome. It is called on creation and on every
     * refresh, so each key is set again from the same bundle each time.
     */
    public void setStyle(Bundle bundle) {
        if (bundle.get("id") != null) {
            face_auth = bundle.get("id").toString();
        }

        if (bundle.get("title") != null) {
            title = bundle.get("title").toString();
            // Only titles containing a percent sign are URL-decoded, so "My%20Page" shows as "My
            // Page" while plain titles are left alone.
            if (title.contains("%")) {
                title = URLDecoder.decode(title);
            }
            textView.setText(dealTitle(title));
        }

        // An empty click listener makes the root view consume touches, so taps on its blank areas
        // are not passed on to views behind it.
        container.setOnClickListener(view -> {

        });

        Object objectIsFull = bundle.get("fullscreen");
        // Only a value whose text parses as true turns fullscreen on, and any other value or a
        // missing key shows the action bar.
        if (objectIsFull != null && Boolean.parseBoolean(objectIsFull.toString())) {
            action_bar.setVisibility(View.GONE);
            this.isFullscreen = true;
            this.isProgressHidden = true;
        } else {
            action_bar.setVisibility(View.VISIBLE);
            this.isFullscreen = false;
            this.isProgressHidden = false;
        }
        Object progressHiddenObj = bundle.get("progress_hidden");
        if (progressHiddenObj != null) this.isProgressHidden = Boolean.parseBoolean(progressHiddenObj.toString());
        if (isProgressHidden) {
            progressBar.setVisibility(View.GONE);
        }
        Object isPrivacyObj = bundle.get("isPrivacy");
        if (isPrivacyObj != null && Boolean.parseBoolean(isPrivacyObj.toString())) {
            isPrivacy = true;
        }

        Object opaqueObj = bundle.get("opaque");
        // The spacer is hidden only by an explicit false. A missing key or any other value keeps
        // it visible.
        if (opaqueObj != null && !Boolean.parseBoolean(opaqueObj.toString())) {
            opaqueSpace.setVisibility(View.GONE);
        } else {
            opaqueSpace.setVisibility(View.VISIBLE);
        }

        Object busyhidden = bundle.get("busy_hidden");
        // Both spellings of the key are accepted, and busy_hidden wins when both are present.
        if (busyhidden == null) busyhidden = bundle.get("busyhidden");
        // The loading dialog is shown only when the key is present and not true. A missing key
        // shows no dialog, and onPageFinished closes the dialog again.
        if (busyhidden != null ? !Boolean.parseBoolean(busyhidden.toString()) : false) {
            if (htmlInterface != null) {
                htmlInterface.showDialog();
            }
        }
        // The title is re-centered against whatever buttons are currently in the left and right
        // slots.
        setTitleLocation(container.findViewById(ViewIds.left), container.findViewById(ViewIds.right));
        // Only a value equal to the string "light" turns light status-bar text on, and any other
        // value or a missing key turns it off.
        statusBarLightContentParam = Objects.equals(bundle.get("status_bar_style"), "light");
        VisibilityUtils.applyWithDelay(getActivity(), 0);
    }

    /**
     * Capture target created by toCamera and consumed once by onActivityResult, which resets it to
     * null.
     */
    Uri cameraUrl = null;

    /**
     * Starts answering a page file chooser. With capture requested it goes straight to the camera,
     * otherwise it shows a bottom popup offering camera, gallery or cancel.
     */
    public void take(boolean isToCamera) {
        if (isToCamera) {
            toCamera();
        } else {
            View contentView = LayoutInflater.from(getContext()).inflate(LayoutIds.popup_take_photo, null);
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // 入场出场动画
            popupWindow.setAnimationStyle(R.style.pop_down_to_up);
            //设置 popup 获取焦点
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            // Any dismissal answers the waiting chooser with null and clears it. After a real
            // result, onActivityResult has already cleared the callbacks, so this answers nothing
            // further.
            popupWindow.setOnDismissListener(() -> {
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                } else if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                }
                mUploadMessage = null;
                mUploadCallbackAboveL = null;
            });
            popupWindow.setContentView(contentView);
            popupWindow.update();
            popupWindow.showAtLocation(container, Gravity.BOTTOM, 0, 0); // 显示在view的底部
            contentView.findViewById(ViewIds.take_camera).setOnClickListener(view -> {
                toCamera();
            });

            contentView.findViewById(ViewIds.picture).setOnClickListener(view -> {
                toPhoto();
            });

            contentView.findViewById(ViewIds.cancel).setOnClickListener(view -> {
                // Dismissing first lets the dismiss listener answer the page with no file, and
                // only then is the reference dropped.
                popupWindow.dismiss();
                popupWindow = null;
            });
        }
    }

    /**
     * Asks for the camera permission and, once it is granted, starts the capture through
     * CameraUriHelper, keeping the returned URI for onActivityResult.
     */
    public void toCamera() {
        Runnable showPermissionTip = new Runnable() {
            @Override
            public void run() {
                AppUtils2.showPermissionPopup(ChatPermissionType.CAMERA.toString(), webView, getActivity(), getResources(), container);
            }
        };
        // When the permission is missing, an explanation popup is shown 300 ms later, so a grant
        // that arrives at once avoids showing it at all.
        if (!PermissionUtils.hasAllPermissions(webView.getContext(), Manifest.permission.CAMERA)) {
            webView.postDelayed(showPermissionTip, 300);
        }
        final long requestTime = System.currentTimeMillis();
        new PermissionUtils().requestPermissions(BaseApplication.getInstance().getCurrentActivity(), new PermissionUtils.PermissionCallback() {
            @Override
            public void getPermissionSuccess(int requestCode) {
                AppUtils2.dismissPopupDelayed(webView);
                // The request is started on this fragment, so the result arrives in this
                // fragment's onActivityResult.
                cameraUrl = CameraUriHelper.captureImage(getContext(), TopWebFragment.this);
            }

            @Override
            public void getPermissionFail(int requestCode) {
                AppUtils2.dismissPopupDelayed(webView);
                answerChooserWithoutPopup();
            }

            @Override
            public void onPermissionDeniedWithDoNotAskAgain() {
                // The pending tip is cancelled in case it has not been shown yet. The delayed
                // dismiss handles the case where it already was.
                webView.removeCallbacks(showPermissionTip);
                AppUtils2.dismissPopupDelayed(webView);
                answerChooserWithoutPopup();
                // Only a denial reported less than 200 ms after the request is passed on to the
                // activity's permissionDenied. A slower denial is just answered with no file.
                if (System.currentTimeMillis() - requestTime < 200) {
                    ((BaseActivity) getActivity()).permissionDenied(MiscIds.cameraPermissionCode, false);
                }
            }
        }, PermissionUtils.cameraCode);
    }

    /** Without the chooser popup, whose dismissal answers the page, the page is answered with no file. */
    private void answerChooserWithoutPopup() {
        if (popupWindow == null || !popupWindow.isShowing()) {
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = null;
            mUploadCallbackAboveL = null;
        }
    }

    /**
     * Asks for the storage permission group and then opens the gallery for a result, which
     * onActivityResult matches by SELECT_PICTURE.
     */
    public void toPhoto() {
        Runnable showPermissionTip = new Runnable() {
            @Override
            public void run() {
                AppUtils2.showPermissionPopup(ChatPermissionType.PHOTO.toString(), webView, getActivity(), getResources(), container);
            }
        };
        if (!PermissionUtils.isGroupGranted(webView.getContext(), PermissionUtils.storageCode)) {
            webView.postDelayed(showPermissionTip, 300);
        }
        final long requestTime = System.currentTimeMillis();
        new PermissionUtils().requestPermissions(BaseApplication.getInstance().getCurrentActivity(), new PermissionUtils.PermissionCallback() {
            @Override
            public void getPermissionSuccess(int requestCode) {
                AppUtils2.dismissPopupDelayed(webView);
                try {
                    // Picks from the shared image collection first. If no app can handle that, a
                    // generic content request for any type is used under the same request code.
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, SELECT_PICTURE);
                } catch (Exception e) {
                    e.printStackTrace();
                    Intent intent = new Intent();
                    intent.setType("*/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(intent, SELECT_PICTURE);
                }
            }

            @Override
            public void getPermissionFail(int requestCode) {
                AppUtils2.dismissPopupDelayed(webView);
            }

            @Override
            public void onPermissionDeniedWithDoNotAskAgain() {
                webView.removeCallbacks(showPermissionTip);
                AppUtils2.dismissPopupDelayed(webView);
                if (System.currentTimeMillis() - requestTime < 200) {
                    ((BaseActivity) getActivity()).permissionDenied(MiscIds.photoPermissionCode, false);
                }
            }
        }, PermissionUtils.storageCode);
    }

    /**
     * Hook applied to every title before it is shown. It returns the title unchanged here.
     */
    public String dealTitle(String title) {
        return title;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the page on top of the filtered stack resumes its WebView. A covered page stays
        // paused even though its fragment resumes.
        if (!canResume()){
            return;
        }
        // isStop marks a return after onStop, meaning the app or activity was left and is now
        // visible again. Only then is the page told that it came back to the front and that the
        // app became active.
        if (isStop) {
            if (htmlInterface != null) {
                htmlInterface.front();
            }
            if (htmlInterface != null) {
                // A stored preference string is passed to the page and then removed, so it is
                // delivered on one return only.
                String referId = PreferenceUtils.getStringWithContext(getContext(), "sfa_back_from_alipay_key");
                htmlInterface.onAppBecomeActive(referId);
                //清除 sfa_back_from_alipay_key 缓存
                PreferenceUtils.remove("sfa_back_from_alipay_key");
            }
        }
        // Cleared before doResume so that later resumes without a stop do not repeat the front
        // notifications.
        setStop(false);
        doResume();
        if (htmlInterface != null) {
            htmlInterface.laterCall();

        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {

        super.onStop();

        // Read by the next onResume to tell a return from the background apart from an ordinary
        // resume.
        isStop = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the WebView whenever the fragment pauses halts page timers and media while the
        // page is not visible.
        if (webView != null) {
            setBackend();
        }
    }

    /**
     * Resumes the WebView once. isResume makes repeated calls harmless and keeps WebView.onResume
     * and onPause strictly alternating.
     */
    public void doResume(){
        if (!isResume){
            WebView currentWebView = webView;
            if (currentWebView != null){
                currentWebView.onResume();
            }
            isResume = true;
        }
    }


    boolean isResume;
    boolean isStop = false;

    public void setStop(boolean isStop) {
        this.isStop = isStop;
    }

    @Override
    public void setBackend() {
        if (isResume) {
            WebView currentWebView = webView;
            if (currentWebView != null) {
                currentWebView.onPause();
            }
            isResume = false;
        }
    }


    @Override
    public void onFront() {
        doResume();
        if (htmlInterface != null) {
            htmlInterface.front();
            ContentLayoutHelper.focusView(webView);
        }
    }

    /**
     * Builds one navigation-bar button. The icon is loaded from the network when it starts with
     * "http", known names map to bundled images, and any other value leaves the button without an
     * image.
     */
    public View addBtn(JsNavigationBarModel.ButtonStyle buttonStyle) {
        ImageView view = new ImageView(getContext());
        LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        view.setLayoutParams(imageViewLayoutParams);
        String ico = buttonStyle.getIcon();
        if (ico != null) {
            if (ico.startsWith("http")) {
                GlideUtil.loadImage(webView.getContext(), view, ico);
            } else if ("back".equals(ico)) {
                view.setImageResource(RawIds.back_icon);
            } else if ("message".equals(ico)) {
                view.setImageResource(DrawableIds.messageIcon);
            } else if ("service".equals(ico)) {
                view.setImageResource(DrawableIds.serviceIcon);
            } else if ("home".equals(ico)) {
                view.setImageResource(DrawableIds.homeIcon);
            }
        }
        // All buttons share one listener, and the model stored in the view tag tells it what the
        // tapped button should do.
        view.setOnClickListener(clickListener);
        view.setTag(IdIds.buttonStyleTag, buttonStyle);
        int padding = (int) container.getResources().getDimension(DimenIds.buttonPadding);
        view.setPadding(padding, 0, padding, 0);
        return view;
    }

    /**
     * Runs the action described by the tapped button's model: a bridge call, a scheme navigation
     * or a script.
     */
    View.OnClickListener clickListener = view -> {
        JsNavigationBarModel.ButtonStyle buttonStyle = (JsNavigationBarModel.ButtonStyle) view.getTag(IdIds.buttonStyleTag);
        if (buttonStyle != null) {
            if ("bridge".equals(buttonStyle.getType())) {
                Map<String, WVJBWebView.WVJBHandler> map = webView.getMessageHandlers();
                // A handler registered on the WVJB side is called directly. A String argument is
                // passed as is, any other object is serialized with Gson, and null stays null.
                if (map.containsKey(buttonStyle.getMethod())) {
                    Object argObj = buttonStyle.getArg();
                    if (argObj instanceof String) {
                        map.get(buttonStyle.getMethod()).handler((String) argObj, null);
                    } else {
                        if (argObj != null) {
                            map.get(buttonStyle.getMethod()).handler(JsApiViewModel.gson.toJson(argObj), null);
                        } else {
                            map.get(buttonStyle.getMethod()).handler(null, null);
                        }
                    }
                } else {
                    // Without a WVJB handler the call falls back to the inner JS interface, and a
                    // missing argument becomes an empty string there instead of null.
                    if (webView.innerJavascriptInterface != null) {
                        String args;
                        Object argObj = buttonStyle.getArg();
                        if (argObj instanceof String) {
                            args = (String) argObj;
                        } else {
                            if (argObj != null) {
                                args = JsApiViewModel.gson.toJson(argObj);
                            } else {
                                args = "";
                            }
                        }
                        try {
                            webView.innerJavascriptInterface.call(buttonStyle.getMethod(), args);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            } else if ("scheme".equals(buttonStyle.getType())) {
                String schemeUrl = buttonStyle.getTarget_uri();
                if (!TextUtils.isEmpty(schemeUrl)) {
                    NavigationHelper.INSTANCE.navigate(schemeUrl);
                }
            } else if ("javascript".equals(buttonStyle.getType())) {
                String scriptTxt = buttonStyle.getScript();
                if (!TextUtils.isEmpty(scriptTxt)) {
                    webView.evaluateJavascript(scriptTxt);
                }
            }
        }

    };

    /**
     * 设置标题位置，居中需要考虑左右两侧按钮对空间的占用
     *
     * @param left  isLeft
     * @param right isRight
     */
    public void setTitleLocation(View left, View right) {
        // len is the measured width of the left slot and leftLen that of the right slot. The title
        // gets padding on the narrower side so it stays centered on the bar.
        int len = 0;
        // UNSPECIFIED specs measure each slot at its natural width, whether or not it has been
        // laid out yet.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        left.measure(w, h);
        len = left.getMeasuredWidth();
        right.measure(w, h);
        int leftLen = right.getMeasuredWidth();
        // Example: left 120 px and right 40 px gives 80 px of right padding to the title. Equal
        // widths leave the padding as it was before.
        if (len > leftLen) {
            textView.setPadding(0, 0, len - leftLen, 0);
        } else if (len < leftLen) {
            textView.setPadding(leftLen - len, 0, 0, 0);
        }
    }

    /**
     * Restyles the bar from a model sent by the page. Each part changes only when the model
     * supplies it.
     */
    public void setActionbar(JsNavigationBarModel navigationBarModel) {
        if (navigationBarModel.getBackgroundcolor() != null) {
            // Colors are applied only when they start with "#". Color.parseColor still throws on
            // text such as "#xyz" that starts with "#" but is not a valid color.
            if (navigationBarModel.getBackgroundcolor().startsWith("#")) {
                action_bar.setBackgroundColor(Color.parseColor(navigationBarModel.getBackgroundcolor()));
            }
        }

        if (navigationBarModel.getColor() != null) {
            if (navigationBarModel.getColor().startsWith("#")) {
                textView.setTextColor(Color.parseColor(navigationBarModel.getColor()));
            }
        }

        String title = navigationBarModel.getTitle();
        if (!TextUtils.isEmpty(title)) {
            this.textView.setText(title);
        }

        LinearLayout left = (LinearLayout) container.findViewById(ViewIds.left);
        List<JsNavigationBarModel.ButtonStyle> leftL = navigationBarModel.getLeft();
        // A non-null left list replaces the left buttons, and an empty list clears them.
        if (leftL != null) {
            left.removeAllViews();
            for (JsNavigationBarModel.ButtonStyle buttonStyle : leftL) {
                left.addView(addBtn(buttonStyle));
            }
        }

        LinearLayout right = (LinearLayout) container.findViewById(ViewIds.right);
        List<JsNavigationBarModel.ButtonStyle> rightL = navigationBarModel.getRight();
        // The right buttons are replaced only by a non-empty list, so an empty list keeps the
        // current ones.
        if (rightL != null && rightL.size() > 0) {
            right.removeAllViews();
            for (JsNavigationBarModel.ButtonStyle buttonStyle : rightL) {
                right.addView(addBtn(buttonStyle));
            }
        }

        // Runs after the buttons change, since their widths decide the title padding.
        setTitleLocation(left, right);
    }

    public void setNavigationBar(JsNavigationBarModel navigationBarModel) {
        // Shown before styling, so a script can bring the bar back even on a fullscreen page.
        this.action_bar.setVisibility(View.VISIBLE);
        setActionbar(navigationBarModel);
    }

    @Override
    public String getFragmentUUID() {
        return uuid;
    }

    @Override
    public String getStackFlag() {
        return "";
    }

    @Override
    public boolean isLightStatusBarText() {
        return statusBarLightContentParam;
    }

    /**
     * Routes app-specific links to native navigation, hands other schemes and PDFs to outside
     * apps, and drives the progress bar, loading dialog and error screen.
     */
    private final class TheWebViewClient extends WebViewClient {
        private Context context;

        public String getString(int stringID) {
            return context.getResources().getString(stringID);
        }

        public TheWebViewClient(Context context) {
            this.context = context;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                if (url.toLowerCase().startsWith("mk:///WebView".toLowerCase())) {
                    NavigationHelper.INSTANCE.navigate(url);
                    return true;
                }
                if (url.toLowerCase().startsWith("mk:///Intouch".toLowerCase())) {
                    NavigationHelper.INSTANCE.navigate(url);
                    return true;
                }

                if (url.toLowerCase().startsWith("mk://action".toLowerCase())) {
                    NavigationHelper.INSTANCE.navigate(url);
                    return true;
                }

                if (url.toLowerCase().startsWith("http://localapp/Intouch".toLowerCase())) {
                    NavigationHelper.INSTANCE.navigate(url);
                    return true;
                }

                // Any URL that carries a fullscreen parameter anywhere opens as a new native page
                // rather than inside the current one.
                if (url.toLowerCase().contains("fullscreen=")) {
                    NavigationHelper.INSTANCE.navigate(url);
                    return true;
                }
                // URLs ending in ".pdf" are decoded and handed to an outside viewer. The check is
                // case-sensitive, so ".PDF" does not match.
                if (url.endsWith(".pdf")) {
                    url = URLDecoder.decode(url);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    context.startActivity(intent);
                    return true;
                } else {
                    try {
                        // Every URL except the one containing this exact string is percent-decoded
                        // first. The decoded text is used only for the outside intent below, and
                        // web URLs still load in their original form.
                        if (!url.contains("alipays://platformapi/startapp?appId=20000067")) {
                            url = URLDecoder.decode(url, "UTF-8");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Schemes other than file, content and http(s) are opened by another app. The
                    // page is never sent to them, even when no app can handle the URL.
                    if (!url.startsWith("file") && !url.startsWith("content") && !url.startsWith("http")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // false lets the WebView load the URL itself, which is also the outcome when any check
            // above throws.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the bar and the busy dialog once the page finishes, whatever its progress was.
            progressBar.setVisibility(View.GONE);
            if (htmlInterface != null) {
                htmlInterface.closeDialog();
            }
        }


        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (empty_content != null) {

                TextView error_message = container.findViewById(ViewIds.error_message);
                error_message.setText(errorCode == -2 ? MiscIds.errorHostLookup : StringIds.loadError);

                empty_content.setVisibility(View.VISIBLE);
                // The action bar is forced visible so the back button stays reachable on
                // fullscreen pages.
                action_bar.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                // The error screen sits below the status bar because the container is padded by
                // its height.
                container.setPadding(0, AppUtils2.getStatusBarHeight(), 0, 0);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load, so the page or resource with the error is not shown.
            handler.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            unregisterSensorManager(webView.getContext());
            videoWebChromeclient = null;

            // The view is tagged before it is destroyed, so code that reads this tag can tell a
            // destroyed WebView apart.
            webView.setTag(ViewIds.homeWebview, "destory");
            webView.destroy();
            webView = null;
        }
        if (api != null) {
            api.destory();
        }

    }

    //WebView支持视频播放的代码，当网页中含有video标签时，需要对视频播放相关事件进行处理。
    //WebChromeClient是辅助WebView去处理Javascript的对话框、网站图标、网站标题、加载进度等
    public class VideoWebChromeClient extends WebChromeClient {

        @Nullable
        @Override
        public Bitmap getDefaultVideoPoster() {
            // When the WebView supplies no poster, a bundled image is shown instead, as a poster
            // placeholder before playback starts.
            if (super.getDefaultVideoPoster() == null) {
                return BitmapFactory.decodeResource(getContext().getResources(), DrawableIds.videoPoster);
            }
            return super.getDefaultVideoPoster();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (!isProgressHidden) {
                progressBar.setProgress(newProgress);
            }
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // Popup windows requested by the page become a child WebView that is added inside the
            // main one and returned through the transport message. Every URL that child tries to
            // load is sent to NavigationHelper instead.
            WebView newWebView = new WebView(getContext());
            webView.addView(newWebView);
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();

            newWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(@NonNull WebView view, @NonNull String url) {

                    NavigationHelper.INSTANCE.navigate(url);
                    return true;
                }
            });
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {

            // Posted so the title view is touched on the main thread. A page title is shown only
            // when the arguments gave none, since an argument title takes precedence.
            BaseApplication.getInstance().postRunnable(() -> {
                if (TextUtils.isEmpty(TopWebFragment.this.title)) {
                    if (container != null) {
                        TextView textView = container.findViewById(ViewIds.textView);
                        textView.setText(dealTitle(title));
                    }
                }
            });
            super.onReceivedTitle(view, title);
        }


        //播放视频全屏调用的方法
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            ((Activity) webView.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // The fullscreen client is recorded statically while a video is shown, and
            // onHideCustomView clears it again.
            videoWebChromeclient = VideoWebChromeClient.this;
            // A second fullscreen request while one is showing is refused at once through its
            // callback, and the orientation still switches to landscape.
            if (xCustomView != null) {

                callback.onCustomViewHidden();
                return;
            }
            ((ViewGroup) webView.getRootView()).addView(view);
            xCustomView = view;
            view.setBackgroundColor(Color.parseColor("#000000"));
            xCustomViewCallback = callback;
        }

        //视频播放退出全屏
        @Override
        public void onHideCustomView() {
            // Nothing happens unless this client's callback and the static view both exist.
            if (xCustomView == null || xCustomViewCallback == null)
                return;
            ((Activity) webView.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            xCustomViewCallback.onCustomViewHidden();
            ((ViewGroup) webView.getRootView()).removeView(xCustomView);
            xCustomView = null;
            videoWebChromeclient = null;
        }

        /**
         * The page's array callback is kept until onActivityResult or the popup dismissal answers
         * it, and returning true promises that one of them will.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            mUploadCallbackAboveL = filePathCallback;
            take(fileChooserParams.isCaptureEnabled());
            return true;
        }

        /**
         * Older single-URI chooser entry points, which always show the choice popup.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            take(false);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            take(false);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            // A capture value of "camera" goes straight to the camera, and any other value shows
            // the popup.
            take(capture.equals("camera"));
        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            ((Activity) webView.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            if (xCustomView != null) {

                callback.onCustomViewHidden();
                return;
            }
            ((ViewGroup) webView.getRootView()).addView(view);
            xCustomView = view;
            view.setBackgroundColor(Color.parseColor("#000000"));
            xCustomViewCallback = callback;
        }
    }

    /**
     * At most one of these is set for a chooser request. Each answer path checks the array
     * callback first and clears both afterwards.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Request code for gallery picks, which onActivityResult matches to tell them apart from
     * camera captures.
     */
    final int SELECT_PICTURE = 111;

    /**
     * Registers the accelerometer listener once per instance, and only for a logged-in user. A
     * second call while registered does nothing.
     */
    public void registerSensorManager(Context context) {
        if (!AppConfig.INSTANCE.getTokenManager().isLoggedIn()) return;
        if (sensorManager != null) {
            return;
        }
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // 加速度传感器
        sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Skips unregistering when the user is not logged in at the time of the call.
     */
    void unregisterSensorManager(Context context) {
        if (!AppConfig.INSTANCE.getTokenManager().isLoggedIn()) return;
        if (sensorManager == null) {
            return;
        }
        sensorManager.unregisterListener(sensorEventListener);
    }

    /**
     * Configures the WebView and wires in the clients and JS bridges. It needs container to be
     * inflated first and must run before any load.
     */
    public void initWebview() {
        webView = container.findViewById(ViewIds.homeWebview);
        webSettings = webView.getSettings();
        // A fixed 100 percent text zoom keeps the system font size from rescaling page text.
        webSettings.setTextZoom(100);
        String ua = webSettings.getUserAgentString();
        // The app suffix is appended to the default user agent, so pages can detect that they run
        // inside this app.
        webSettings.setUserAgentString(ua + AppUtils2.getUserAgent());

        if (MKCSettings.INSTANCE.getDebug()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webView.setFocusable(true);
        webView.requestFocus();

        try {
            webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setAllowUniversalAccessFromFileURLs(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ContentLayoutHelper.focusView(webView);

        // Enables window requests from the page, which reach onCreateWindow in the chrome client.
        webSettings.setSupportMultipleWindows(true);

        webView.setWebViewClient(new TheWebViewClient(webView.getContext()));

        //这个WebView主要的作用是当WebView需要加载的内容有JavaScript等代码，或者有alert对等式弹出框使，WebView需要WebChromClient对该功能进行实现，不然网页上的很多交互功能就不能使用
        webView.setWebChromeClient(videoWebChromeclient = new VideoWebChromeClient());

        // The JS API gets this fragment as page and as context, so page scripts can drive
        // setNavigationBar, closing and the spacer.
        api = new JsApiViewModel(webView, container, null,1,this, this,getActivity());
        api.setOpaqueListener(opaqueListener);
        htmlInterface = new HtmlInterface(webView, api);
        // Both objects are registered with a null namespace, so their methods are exposed to
        // scripts under the default name.
        webView.addJavascriptObject(new DsJsApi(api), null);
        webView.addJavascriptObject(new ImJsBridge(webView), null);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

    }

    @Override
    public boolean canResume() {
        List<Fragment> frgs = StackService.Companion.filter(getParentFragmentManager());
        return frgs.indexOf(this) == frgs.size() - 1;
    }


    /**
     * Gives the page a chance to handle back itself through an onNavBack function, and closes the
     * fragment only when the page has none.
     */
    public void closeBackKeyFragment(Object targetPageId) {

        if (webView == null) {
            closeFragment(targetPageId);
            return;
        }

        webView.hasJavascriptMethod("onNavBack", (WVJBWebView.WVJBMethodExistCallback) exists -> {
            // When WVJB reports no handler and callInfoList is null, the DS bridge is asked as
            // well. Its handler is called if present, and otherwise the fragment closes.
            if (!exists) {
                if (webView.callInfoList == null) {
                    webView.hasJavascriptMethod("onNavBack", (OnReturnValue<Boolean>) value -> {
                        if (!value) {
                            closeFragment(targetPageId);
                        } else {
                            webView.callHandlerDs("onNavBack", null, null);
                        }
                    });
                } else {
                    closeFragment(targetPageId);
                }
            } else {
                // A WVJB handler exists, so the page decides what happens and the fragment stays
                // open.
                webView.callHandler("onNavBack");
            }
        });
    }

    /**
     * Closes this page, or with a target page id closes every page above that target and brings
     * the target to the front.
     */
    public void closeFragment(Object targetPageId) {
        BaseApplication.getInstance().dirty  = false;
        BaseApplication.getInstance().debugMode = true;
        {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // Restores system bar visibility after a 300 ms delay, matching the close
                // animation.
                VisibilityUtils.applyWithDelay(activity, 300);
            }
        }
        try {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // 隐藏软键盘
            imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        BasePage pageTarget = null;
        BaseActivity activity = BaseApplication.getInstance().getCurrentActivity();
        // Clears the remembered focus target so input focus does not stay with a page that is
        // closing.
        ContentLayoutHelper.focusView(null);

        if (targetPageId != null && !TextUtils.isEmpty(targetPageId.toString())) {
            if (activity == null) return;
            try {
                FragmentManager manager = activity.getSupportFragmentManager();

                List<Fragment> fragments = StackService.Companion.filter(manager);

                Iterator<Fragment> iterator = fragments.iterator();
                //1 是否存在
                Fragment f = null;
                while (iterator.hasNext()) {
                    f = iterator.next();
                    if (f instanceof BasePage) {
                        BasePage basePage = (BasePage) f;
                        if (targetPageId != null && targetPageId.equals(basePage.getPageId())) {
                            break;
                        }
                    }
                    f = null;
                }
                // An id that matches no page falls back to closing just this page.
                if (f == null) {
                    closeFragment(null);
                    return;
                }

                FragmentTransaction fragmentTransaction = manager.beginTransaction();

                // Walks from the top down, removing each page until the target is reached. For
                // [A(id a), B, C, D] and target "a", D, C and B are removed and A is brought to
                // the front.
                Collections.reverse(fragments);
                fragmentTransaction.setCustomAnimations(AttrIds.enterAnim, AttrIds.exitAnim);
                iterator = fragments.iterator();
                while (iterator.hasNext()) {
                    Fragment fragment = iterator.next();
                    if (fragment instanceof BasePage) {
                        BasePage pg = (BasePage) fragment;
                        if (targetPageId != null && targetPageId.equals(pg.getPageId())) {
                            pageTarget = pg;
                            break;
                        }
                    }
                    // Glide's request-manager fragment stays in place, since it belongs to image
                    // loading and not to the page stack.
                    if (!(fragment instanceof SupportRequestManagerFragment)){
                        fragmentTransaction.remove(fragment);
                    }
                }
                // Allowing state loss lets the close also happen after the activity has saved its
                // state, where commit would throw.
                fragmentTransaction.commitAllowingStateLoss();
                if (pageTarget != null) {
                    pageTarget.onFront();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (activity != null) {
                try {
                    FragmentManager manager = activity.getSupportFragmentManager();

                    FragmentTransaction fragmentTransaction = manager.beginTransaction();
                    fragmentTransaction.setCustomAnimations(AttrIds.enterAnim, AttrIds.exitAnim);
                    // 从返回堆栈中删除最顶层的 Fragment
                    fragmentTransaction.remove(this);
                    fragmentTransaction.commitAllowingStateLoss();
                    // The commit runs later, so the stack still holds this fragment here, and
                    // callFront resumes the page directly below it.
                    callFront(this);
                    if (isSearchScreen){
                        // A search-screen page also passes back to the activity, which closes
                        // whatever sits under it.
                        activity.onBackPressed();
                    }
                    if (isPrivacy){
                        activity.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return;
    }


    /**
     * Callback used by the JS API to show or hide the status-bar spacer at run time.
     */
    public interface OpaqueListener {
        void setOpaque(boolean opaque);

    }
}
