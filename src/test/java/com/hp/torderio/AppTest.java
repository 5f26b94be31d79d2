/*
 * Base class for the app's end-to-end tests under Robolectric. Each test starts the app from its
 * launcher activity and drives it through Screen and Page against one backend server that the
 * whole test class shares. Before each test, app-wide state left by the previous test is cleared
 * and the app is pointed at that server. After each test, the app's outstanding requests are given
 * time to finish before its screens close. The helpers build on each other: startLoggedOut,
 * startLoggedIn and openStore run one after another. servedSince reads the backend's request log,
 * and the helpers snapshot that log's size so they can tell new requests from old ones.
 */
package com.hp.torderio;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.lifecycle.MutableLiveData;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.hp.torderio.config.MKCSettings;
import com.hp.torderio.model.user.ProfileBean;
import com.hp.torderio.service.TokenManager;
import com.hp.torderio.ui.MKCPageDispatchManager;
import com.hp.torderio.ui.activity.SplashActivity;
import com.hp.torderio.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.MediaStoreStandIn;
import standin.StandIn;
import standin.WebEndpoints;

/** A test of the app run from its start against the server stand-in (one per test class). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Created by the first test of a class and reused by the rest; stopBackend clears it after the
     * class so the next class starts its own.
     */
    protected static StandIn backend;

    static {
        // Libraries that pick their platform by the VM's name (Retrofit delivers callbacks on
        // Android's main thread) are to see Android's.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void pointAppAtBackend() throws Exception {
        Screen.reset();
        // The app's statics (token manager, database, stored values) outlive a test, as a process
        // does: a session that an earlier test left is ended first.
        AppConfig.INSTANCE.getTokenManager().clear();
        ProfileBean.clear();
        // The app ignores a link opened again within a second; the last test's links are not
        // this start's.
        MKCPageDispatchManager.INSTANCE.setLastUrl("");
        // A new, empty LiveData, so a login value set during an earlier test is not delivered to
        // this test's observers.
        TokenManager.INSTANCE.setLoginListener(new MutableLiveData<>());
        // Robolectric gives each test a new application, while ARouter, set up once, keeps the
        // first one to open the pages it is asked for without an activity.
        Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, BaseApplication.getInstance());
        if (backend == null) {
            backend = StandIn.start(0);
        }
        // Runs for every test, because each test's application, and with it the external files
        // directory, is new.
        backend.pointAppAt(BaseApplication.getInstance().getExternalFilesDir(""), MKCSettings.INSTANCE.getEnvironmentCode());
        // The carrier terms address is built from the backend's page URL with an empty path, so
        // the same server serves it.
        OneKeyLoginManager.carrierTermsAt(WebEndpoints.pageUrl(backend.server, ""));
    }

    @After
    public void closeApp() {
        // The calls this test's app still has under way end first, with this test's session: one
        // answered in the next test, after its start cleared the session, would open the login page.
        int[] served = {backend.server.log().size()};
        long[] quietSince = {System.currentTimeMillis()};
        // The wait ends once the log has kept the same size for over 500 ms. Each new entry
        // restarts the count, so a request logged 300 ms in stretches the wait past 800 ms.
        Screen.waitUntil("the app's calls to end", () -> {
            if (backend.server.log().size() != served[0]) {
                served[0] = backend.server.log().size();
                quietSince[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quietSince[0] > 500;
        });
        // The activities close only after that quiet period.
        Screen.closeAll();
    }

    @AfterClass
    public static void stopBackend() {
        if (backend != null) {
            backend.stop();
            backend = null;
        }
    }

    /** From the start: agrees to the privacy terms and waits for the login page. */
    protected void startLoggedOut() {
        launch();
        Screen.click("同意");
        Screen.waitUntil("the login page", () -> Screen.view(R.id.login_account) != null);
    }

    /**
     * From the start: agrees to the privacy terms and logs in on the password page (a user of
     * stubs/server/standin/users.json), then waits for the home page's first load.
     */
    protected void startLoggedIn(String account, String password) {
        startLoggedOut();
        // The log's size before logging in, so only a dashboard request made by this login counts,
        // not one left from earlier.
        int served = backend.server.log().size();
        Screen.type(R.id.login_account, account);
        Screen.type(R.id.login_password, password);
        Screen.tap(R.id.login_agreement_check);
        Screen.click("登录");
        Screen.waitUntil("the home page", () -> servedSince(served, "GET /api/dashboard_api_v2"));
    }

    /** From the home page: logs out in the personal page's account settings and waits for the login page. */
    protected static void logOut() {
        Screen.tap(R.id.dashboard_user_name);
        Screen.waitUntil("the personal page", () -> Screen.texts().contains("账号设置"));
        Screen.click("账号设置");
        Screen.waitUntil("the settings page", () -> Screen.view(R.id.logout) != null);
        Screen.tap(R.id.logout);
        Screen.click("确认");
        Screen.waitUntil("the login page", () -> Screen.view(R.id.login_account) != null);
    }

    /** From the start: logs in and opens the store page, a web page, from the home page's store section. */
    protected Page openStore(String account, String password) {
        startLoggedIn(account, password);
        // The section is waited for before the tap, since the home page's first request can be
        // served before it is laid out.
        Screen.waitUntil("the store section", () -> Screen.view(com.mk.module.dashboard.R.id.llMoreProduct) != null);
        Screen.tap(com.mk.module.dashboard.R.id.llMoreProduct);
        return Page.waitForTop(null);
    }

    /** A page's argument, written as JSON. */
    protected static JSONObject json(String text) {
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            // The checked JSONException becomes an AssertionError, so tests can write arguments
            // inline and a malformed one fails the test.
            throw new AssertionError(e);
        }
    }

    /** Puts a photo in the device's gallery ("Camera") and lets the app read it. */
    protected static File galleryPhoto(String name, int color) throws Exception {
        File photo = new File(BaseApplication.getInstance().getCacheDir(), name);
        // A 40 by 40 image in a single colour. PNG is lossless, so the quality of 100 has no
        // effect, and the file's bytes are what an upload must reproduce.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registers MediaStoreStandIn as the provider for the MediaStore authority, so the app's
        // gallery queries reach it and find the photo in the Camera album.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        MediaStoreStandIn.addImage(photo, "Camera");
        // The media read permissions of newer Android versions, granted up front so the app's
        // picker reads without a prompt.
        shadowOf(BaseApplication.getInstance()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        // Returned so that a test can compare the uploaded bytes with the file's bytes.
        return photo;
    }

    /**
     * The WeChat app answers the app's request as WeChat does: an intent to the app's entry
     * activity (wxapi.WXEntryActivity) carrying the answer, built by the SDK's own classes. The
     * entry activity runs; the page under it comes back at the next Screen.idle().
     */
    protected static void fromWechat(BaseResp answer) {
        Bundle bundle = new Bundle();
        answer.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = BaseApplication.getInstance().getPackageName();
        args.bundle = bundle;
        // The sending context reports WeChat's package name, so the message appears to come from
        // WeChat rather than from this app.
        MMessageActV2.send(new ContextWrapper(BaseApplication.getInstance()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // Sending starts an activity, which Robolectric only records; the recorded intent is taken
        // here and its activity is run through Screen.
        Screen.start(WXEntryActivity.class, shadowOf(BaseApplication.getInstance()).getNextStartedActivity());
        // Runs the entry activity's queued main-thread work, so its answer is handed on before the
        // test reads it.
        ShadowLooper.idleMainLooper();
    }

    /** True when the server stand-in has served the request ("METHOD /path") since its log held `from` entries. */
    protected static boolean servedSince(int from, String request) {
        List<String> log = backend.server.log();
        // Counts only entries from index from onwards, so from must not exceed the log's current
        // size. Entries are compared as whole strings, so "GET /api/dashboard_api_v2" must match
        // exactly.
        return log.subList(from, log.size()).contains(request);
    }

    /** Starts the launcher activity, as the user does. */
    protected ActivityController<SplashActivity> launch() {
        // A MAIN intent with the LAUNCHER category, the same one the home screen sends.
        ActivityController<SplashActivity> splash = Screen.start(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setClass(BaseApplication.getInstance(), SplashActivity.class));
        // Lets the splash activity run its first queued work before the caller goes on.
        Screen.idle();
        return splash;
    }
}
