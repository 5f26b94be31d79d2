package com.hp.torderio;

import android.content.Intent;

import com.hp.torderio.config.MKCSettings;
import com.hp.torderio.model.user.ProfileBean;
import com.hp.torderio.ui.activity.SplashActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandIn;

/** A test of the app run from its start against the server stand-in (one per test class). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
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
        if (backend == null) {
            backend = StandIn.start(0);
        }
        backend.pointAppAt(BaseApplication.getInstance().getExternalFilesDir(""), MKCSettings.INSTANCE.getEnvironmentCode());
    }

    @AfterClass
    public static void stopBackend() {
        if (backend != null) {
            backend.stop();
            backend = null;
        }
    }

    /**
     * From the start: agrees to the privacy terms and logs in on the password page (a user of
     * stubs/server/standin/users.json), then waits for the home page's first load.
     */
    protected void startLoggedIn(String account, String password) {
        launch();
        Screen.click("同意");
        Screen.waitUntil("the login page", () -> Screen.view(R.id.login_account) != null);
        Screen.type(R.id.login_account, account);
        Screen.type(R.id.login_password, password);
        Screen.tap(R.id.login_agreement_check);
        Screen.click("登录");
        Screen.waitUntil("the home page", () -> backend.server.log().contains("GET /api/dashboard_api_v2"));
    }

    /** Starts the launcher activity, as the user does. */
    protected ActivityController<SplashActivity> launch() {
        ActivityController<SplashActivity> splash = Screen.start(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setClass(BaseApplication.getInstance(), SplashActivity.class));
        Screen.idle();
        return splash;
    }
}
