/*
 * Gathers static helpers for screens: opening other apps or web pages, permission popups and a
 * one-button dialog, device and app details, and small conversions such as MD5 hex. openRoute
 * picks a package by route number and goes through openAppOrDownload or openAppByUri, both of
 * which check installation with isPackageInstalled first. The static popupWindow is shared:
 * showPermissionPopup stores the popup it shows there, and dismissPopupDelayed closes and clears
 * it. getStatusBarHeight scales its result by statusBarScaler and is also used by ActivityHelper
 * to correct keyboard heights.
 */
package com.hp.torderio.utils;

import app.report.TokenAuthenticator;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.hp.torderio.AppConfig;
import com.hp.torderio.BaseApplication;
import com.hp.torderio.config.EnvironmentEnum;
import com.hp.torderio.config.MKCGlobal;
import com.hp.torderio.config.MKCSettings;
import com.hp.torderio.widget.CommonDialog;

import app.resources.LayoutIds;
import app.resources.MiscIds;
import app.resources.RawIds;
import resources.ViewIds;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public class AppUtils2 {
    /**
     * Package names checked by openRoute, openAppByUri and openAppOrDownload; openAppOrDownload
     * also picks its download page by comparing against them.
     */
    public static String xiaofuPackage = "com.torderio.cn.xiaofu";
    public static String rcappPackage = "cn.com.marykayebiz.rcapp";
    public static String collegePackage = "com.torderio.china.ecollege";
    public static String alipayPackage = "com.eg.android.AlipayGphone";

    /**
     * @param targetView       要设置大小的view
     * @param targetViewWidth  view的宽度
     * @param targetViewHeight view的高度
     */
    public static void setViewSize(final View targetView, final int targetViewWidth, final int targetViewHeight) {
        // Null views are ignored; a view without layout params throws inside the try, the
        // exception is printed and the size stays unchanged.
        if (targetView == null) {
            return;
        }
        try {
            ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
            layoutParams.width = targetViewWidth;
            layoutParams.height = targetViewHeight;
            targetView.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The external apps that dealNav hands their links to. */
    public static final int ROUTE_SKIN = 1;
    public static final int ROUTE_RC = 2;
    public static final int ROUTE_COLLEGE = 3;
    public static final int ROUTE_ALIPAY = 4;

    /**
     * Opens the link in the app that the route names: the skin, RC and college apps, or their
     * download pages when missing (see openAppOrDownload); Alipay through openAppByUri.
     */
    public static void openRoute(int route, String url, Context context) {
        if (route == ROUTE_ALIPAY) {
            openAppByUri(alipayPackage, context, url);
            return;
        }
        // Route 1 maps to xiaofuPackage and 2 to rcappPackage; 3 or any unknown number falls
        // through to collegePackage.
        String packageName = route == ROUTE_SKIN ? xiaofuPackage
                : route == ROUTE_RC ? rcappPackage : collegePackage;
        openAppOrDownload(packageName, url, context);
    }

    public static void openRouteWithActivity(int route, Activity activity, String url) {
        openRoute(route, url, activity);
    }

    /** The session ended without a way to renew it: what it kept is dropped. */
    public static void onLoginInvalid() {
        resetState();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /** The height of the navigation bar below the content, 0 when there is none. */
    public static int getBottomInset() {
        Resources resources = BaseApplication.getInstance().getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension does not exist, so that case gives 0 instead
        // of a failed lookup.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    public static void  resetState(){
        TokenAuthenticator.lastTokenTime = 0;
        LegacyPrefs.clearSession();
    }

    public static String getAppLabel(Context context) {
        String labelStr = null;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            ApplicationInfo ai = pi.applicationInfo;
            // labelStr stays null when the package lookup fails.
            labelStr = ai.loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return labelStr;
    }
    /**
     * Read on each getStatusBarHeight call; setting it to null leaves heights unscaled.
     */
    public static DeviceScale statusBarScaler = new DeviceScale();
    public static String formatVersion(int versionCode) {
        // Only code 1 has a mapped name; any other code is returned as its decimal text, e.g. 42
        // gives "42".
        if (versionCode == 1) {  // versionCode=1 对应 Version 5.4.0
            return "5.4.0";
        }
        return String.valueOf(versionCode);
    }
    public static String getUserAgent() {
        MKCSettings settings = MKCSettings.INSTANCE;
        // Starts with a space so it can be appended to an existing user agent; it ends with the
        // version name and the code in parentheses, e.g. 5.4.0(12).
        return " AppVendor/IntouchAPP/Android/" + settings.getAppVersionName() + "(" + settings.getAppVersionCode() + ")";
    }
    public static String getDeviceId() {
        // Any environment code other than the production one gets the test id.
        if(!EnvironmentEnum.PROD.environmentCode().equals(MKCSettings.INSTANCE.getEnvironmentCode()))
        {
            return "TEST_DEVICE_ID_PLACEHOLDER";
        }else {
            return "DEVICE_ID_PLACEHOLDER";
        }
    }
    public static ArrayList<String> getInstalledMapApps(Context context) {
        ArrayList<String> installedMapApps = new ArrayList<>();

        // Checked in a fixed order, so the list order is stable; the list is empty when none is
        // installed.
        if (isPackageInstalled(context, "com.baidu.BaiduMap")) {
            installedMapApps.add("baidu");  // 百度地图
        }

        if (isPackageInstalled(context, "com.autonavi.minimap")) {
            installedMapApps.add("gaode"); // 高德地图
        }

        if (isPackageInstalled(context, "com.tencent.map")) {
            installedMapApps.add("qq");   // 腾讯地图
        }

        return installedMapApps;
    }
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
    /**
     * Shared by showPermissionPopup, which stores each popup it shows here, and
     * dismissPopupDelayed, which closes and clears it.
     */
    public static PopupWindow popupWindow;
    public static String getOrCreateUuid() {
        MKCGlobal global = MKCGlobal.INSTANCE;
        String uuid = global.getLocalStorage().getString("uuid");
        // An empty stored value counts as missing; a new random id is written back, so later calls
        // return that same value.
        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        }
        uuid = UUID.randomUUID().toString();
        global.getLocalStorage().put("uuid", uuid);
        return uuid;
    }
    public static int getStatusBarHeight() {
        int result = 0;
        try {
            Resources resources = BaseApplication.getInstance().getResources();
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            // The pixel size is multiplied by the scale factor and truncated, e.g. 72 times 1.5
            // gives 108; any failure, such as a missing resource, leaves 0.
            result = resources.getDimensionPixelSize(resourceId);
            if (statusBarScaler != null) {
                result = (int)(result * statusBarScaler.getScaleFactor());
            }
        }catch (Exception e){

        }
        return result;
    }

    public static void dismissPopupDelayed(final  View  v){
        // Posted to the view's message queue, so the popup closes after the current UI-thread
        // work; the field is read when the runnable runs, not when it is posted.
        v.post(new Runnable() {
            @Override
            public void run() {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });
    }
    public  static boolean isPackageInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }

        try {
            // MATCH_UNINSTALLED_PACKAGES also finds packages that were removed but kept their
            // data; a missing package throws NameNotFoundException and gives false.
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.MATCH_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
    public static boolean isAppForeground(Context context) {
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is requested; if the list is empty, the exception from get(0) is
        // caught and false is returned.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        try {
            if (context.getPackageName().equalsIgnoreCase(
                    tasks.get(0).baseActivity.getPackageName())) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    public static String md5(String text) {
        MessageDigest digest = null;
        byte[] bytes = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            // MD5 and UTF-8 are required on every Java platform, so these catches are not expected
            // to run; a null text throws before hashing.
            bytes = digest.digest(text.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException ex) {
            throw new RuntimeException("Huh, MD5 should be supported?", ex);
        } catch (UnsupportedEncodingException ex) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", ex);
        }
        StringBuilder md5Str = new StringBuilder(bytes.length * 2);
        for (byte aByte : bytes) {
            int tempInt = aByte & 0xff;
            // Bytes below 0x10 get a leading zero so each byte gives two hex digits, e.g. 0x0a
            // gives "0a"; the result always has 32 characters.
            if (tempInt < 0x10) {
                md5Str.append("0");
            }
            md5Str.append(Integer.toHexString(tempInt));
        }
        return md5Str.toString();
    }
    public static void openAppByUri(String packageName, Context context, String url) {
        if (isPackageInstalled(context, packageName)) {
            try {
                // The link is parsed as an intent: URI with BROWSABLE added and its component and
                // selector cleared, so the system resolves it by action and data instead of
                // launching a component the link names.
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.setComponent(null);
                intent.setSelector(null);
                context.startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            // When the target app is missing, its web page opens instead.
            openWebUrl(context, "https://mobile.alipay.com/index.htm");
        }
    }

    public static void openUrlInBrowser(Context context, String url){
        try {
           // An encoded link such as "https%3A%2F%2F..." (no scheme) is decoded first, so it opens;
           // a plain link keeps its encoded query values. Any failure shows a toast.
           context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Uri.parse(url).getScheme() == null ? URLDecoder.decode(url) : url)));
        }catch (Exception e){
            ToastUtil2.showShortToast("无法打开APP");
            e.printStackTrace();
        }
    }

    public   static void openAppOrDownload(String packageName,String url,Context context){
        boolean  installed = isPackageInstalled(context,packageName);
        // isPackageInstalled returns false for a null or empty name, so a null packageName reaches
        // the else branch and throws at equals. Two packages share one download page, and any
        // other gets the second.
        if(installed){
            openUrlInBrowser(context,url);
        }else {
            //下载
            if(packageName.equals(xiaofuPackage) ||packageName.equals(collegePackage)) {
                openWebUrl(context,"https://www.mobile-site.example");
            }else {
                openWebUrl(context,"https://mall.vendor.example/downloads/rcapp");
            }
        }
    }
    public static void openWebUrl(Context context, String path) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(path));
        // Unlike openUrlInBrowser, nothing is caught here, so a missing handler throws to the
        // caller.
        context.startActivity(intent);
    }
    public static   void showPermissionPopup(String type, View v, Context context, Resources resources, View parent) {
        if (ChatPermissionType.MICROPHONE.toString().equals(type)) {
           dismissPopupDelayed(v);
        }
        View popupView = LayoutInflater.from(context).inflate(LayoutIds.permissionPopup, null);
        ImageView imageView = popupView.findViewById(ViewIds.permissionIcon);
        TextView tvTitle = popupView.findViewById(ViewIds.permissionTitle);
        TextView tvContent = popupView.findViewById(ViewIds.permissionContent);
        // The type is matched against the toString of the ChatPermissionType values; any other
        // type, including null, gets the generic texts.
        if (ChatPermissionType.MICROPHONE.toString().equals(type)) {
            tvTitle.setText(resources.getString(MiscIds.microphoneTitle));
            imageView.setImageDrawable(resources.getDrawable(RawIds.microphoneIcon));
            tvContent.setText(resources.getString(MiscIds.microphoneHint));
        } else if (ChatPermissionType.CAMERA.toString().equals(type)) {
            tvTitle.setText(resources.getString(MiscIds.cameraTitle));
            imageView.setImageDrawable(resources.getDrawable(RawIds.cameraIcon));
            // The camera text depends on whether the token manager reports a login.
            if(AppConfig.INSTANCE.getTokenManager().isLoggedIn()) {
                tvContent.setText(resources.getString(MiscIds.cameraHintLoggedIn));
            } else {
                tvContent.setText(resources.getString(MiscIds.cameraHintLoggedOut));
            }

        } else if (ChatPermissionType.LOCATION.toString().equals(type)) {
            tvTitle.setText(resources.getString(MiscIds.locationTitle));
            imageView.setImageDrawable(resources.getDrawable(RawIds.locationIcon));
            tvContent.setText(resources.getString(MiscIds.locationHint));
        }else{
            tvTitle.setText(resources.getString(MiscIds.otherPermissionTitle));
            imageView.setImageDrawable(resources.getDrawable(RawIds.otherPermissionIcon));
            tvContent.setText(resources.getString(MiscIds.otherPermissionHint));
        }
        // Full-screen and focusable with outside touches off, so input stays with the popup until
        // it is dismissed; the instance is kept in popupWindow for dismissPopupDelayed.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setContentView(popupView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#20000000")));
        popupWindow.update();
        popupWindow.showAtLocation(parent, Gravity.TOP, 0, 50);
    }
    public static void showSingleButtonDialog(@NotNull Context context, @NotNull String content) {
        CommonDialog commonDialog= new CommonDialog(context);
        commonDialog.setHintTitle(content);
        commonDialog.setHintButtonSingle(MiscIds.singleButtonText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only while showing, so a tap after the dialog has closed does nothing.
                if (null != commonDialog && commonDialog.isShowing()) {
                    commonDialog.dismiss();
                }
            }
        });
        commonDialog.show();
    }
}
