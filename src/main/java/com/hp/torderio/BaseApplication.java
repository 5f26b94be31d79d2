/*
 * onCreate publishes the instance, registers ActivityTracker, then runs MKCSpec's configure. From
 * then on the tracker keeps activityStack in creation order and makes each BaseActivity current as
 * it is created or resumed. Pages share state through the instance: the profile, properties and
 * e-card holders, the session flags, and a single Navigator slot that each delivered result
 * empties. A count of started activities drives inBackground and foreground, so a return from the
 * background is noticed when that count rises from zero.
 */
package com.hp.torderio;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.hp.eos.android.page.LuaService;
import com.hp.torderio.db.AppDatabase;
import com.hp.torderio.model.dashboard.ECardResponse;
import com.hp.torderio.model.dashboard.PropertiesBean;
import com.hp.torderio.model.user.ProfileBean;
import com.hp.torderio.trace.MKCBehaviorLogService;
import com.hp.torderio.ui.MKCPageDispatchManager;
import com.hp.torderio.utils.SdkInitializer;
import com.hp.torderio.widget.LoadingDialog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Stack;

/**
 * The application: holds the activity that is on top, the signed-in user's profile and the
 * session flags that the pages share, and sets the app up when the process starts.
 */
public class BaseApplication extends Application {

    /**
     * Null until onCreate runs; code that runs earlier, such as a ContentProvider's onCreate, gets
     * null from getInstance.
     */
    public static BaseApplication instance;

    /** The activity on top, set as each activity is created or resumed. */
    public static BaseActivity currentActivity;

    /** A page callback's answer kept until the page that asked for it is shown again. */
    public static Object jsCallBackData;

    /** Receives the result of an activity started for a page. */
    public interface Navigator {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public final Gson gson = new Gson();
    /**
     * Read once when the application object is built, so later changes to the default locale do
     * not alter it.
     */
    public final Locale systemLocale = Locale.getDefault();
    public String tempString;
    /** The version code of the privacy terms this build shows (see AppUtils2.formatVersion). */
    public int mode = 1;
    public String lastRoute = "";
    public boolean dirty;
    public boolean debugMode;
    public boolean started = true;
    public boolean coldStart;
    /** True until the splash screen hands on to the dashboard. */
    public boolean freshSession = true;
    /**
     * Set only by ActivityTracker. Nothing in this class sets foreground back to false, so it
     * stays true until a caller clears it.
     */
    public boolean foreground;
    public boolean inBackground;
    public boolean showUnreadAnimation = true;

    private boolean privacyAccepted;
    private ProfileBean profile;
    /**
     * Starts as an empty PropertiesBean, so getProperties returns non-null unless setProperties is
     * given null.
     */
    private PropertiesBean properties = new PropertiesBean();
    private ECardResponse.EcardBaseInfoBean ecardInfo;
    private Navigator navigator;
    private final LuaService luaService = new LuaService();
    /**
     * Kept in creation order. A removal on destroy can take an activity from the middle when
     * activities close out of order, so peek gives the newest survivor, not necessarily the one on
     * screen.
     */
    private final Stack<Activity> activityStack = new Stack<>();
    /**
     * Bound to the main looper, so postRunnable runs its work on the UI thread whichever thread
     * posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int startedActivities;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static BaseActivity getTopActivity() {
        return currentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the tracker and MKCSpec run, so code they reach can already use getInstance.
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityTracker());
        MKCSpec.INSTANCE.configure(this);
    }

    public BaseActivity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(BaseActivity activity) {
        currentActivity = activity;
    }

    public Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public void postRunnable(Runnable runnable) {
        handler.post(runnable);
    }

    public LuaService getLuaService() {
        return luaService;
    }

    /** Shows the user's check-in QR code. */
    public void initServices(Context context) {
        SdkInitializer.QRCodeHelperCompanion.showQrCodeDialog(context);
    }

    public boolean isPrivacyAccepted() {
        return privacyAccepted;
    }

    public void setPrivacyAccepted(boolean privacyAccepted) {
        this.privacyAccepted = privacyAccepted;
    }

    /** Starts the behaviour logs, once the user has accepted the privacy terms. */
    public void initAnalytics() {
        // The flag is set before logging starts, so isPrivacyAccepted is already true when start
        // runs.
        privacyAccepted = true;
        MKCBehaviorLogService.INSTANCE.start();
    }

    public ProfileBean getProfile() {
        return profile;
    }

    public void setProfile(ProfileBean profile) {
        this.profile = profile;
    }

    /** The signed-in user's profile, read from the database when none is held yet. */
    public ProfileBean getProfile2() {
        // Reads the database only while nothing is held. A profile that is found is kept and
        // returned from then on, while a null result means the next call queries again.
        if (profile == null) {
            profile = AppDatabase.getInstance().profileDao().getProfile();
        }
        return profile;
    }

    public PropertiesBean getProperties() {
        return properties;
    }

    public void setProperties(PropertiesBean properties) {
        this.properties = properties;
    }

    /** The signed-in user's e-card, as last loaded. */
    public ECardResponse.EcardBaseInfoBean getEcardInfo() {
        return ecardInfo;
    }

    public void setEcardInfo(ECardResponse.EcardBaseInfoBean ecardInfo) {
        this.ecardInfo = ecardInfo;
    }

    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
    }

    /** Hands an activity result to the page that asked for it, once. */
    public boolean dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        // The slot is emptied before calling out, so each setNavigator gets at most one result,
        // and a navigator set again inside onActivityResult is kept. Returns false when no page
        // was waiting.
        Navigator target = navigator;
        navigator = null;
        if (target == null) {
            return false;
        }
        target.onActivityResult(requestCode, resultCode, data);
        return true;
    }

    public void navigateTo(String url) {
        MKCPageDispatchManager.INSTANCE.dealNav(url, null);
    }

    public void navigateWithParams(String url, Map<String, ? extends Serializable> params) {
        // The map is copied into a new HashMap, so later changes to the caller's map do not reach
        // it; null stays null.
        MKCPageDispatchManager.INSTANCE.dealNav(url,
                params == null ? null : new HashMap<String, Serializable>(params));
    }

    /** Completes a page address against the endpoint, as AppConfig.resolveUrl does. */
    public String resolveString(String url) {
        return url == null ? null : AppConfig.INSTANCE.resolveUrl(url);
    }

    public Dialog createLoadingDialog(Context context) {
        return new LoadingDialog(context);
    }

    /**
     * A page restored by the system in a process that has not gone through the splash screen
     * (freshSession is cleared there) lacks the state it relies on, so it is not built.
     */
    public boolean isPageRecreateRequired(Context context) {
        return freshSession;
    }

    private class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Every activity is pushed, BaseActivity or not, but only BaseActivity instances can
            // become current.
            activityStack.push(activity);
            if (activity instanceof BaseActivity) {
                currentActivity = (BaseActivity) activity;
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The check uses the count from before this start. foreground turns true only when the
            // first activity starts after all had stopped, so the very first launch leaves it
            // false, because inBackground starts false. For example, a count of 0 with
            // inBackground true gives foreground true and a count of 1.
            if (startedActivities++ == 0 && inBackground) {
                foreground = true;
            }
            inBackground = false;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (activity instanceof BaseActivity) {
                currentActivity = (BaseActivity) activity;
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The check uses the count after this stop; reaching zero marks the app as in the
            // background.
            if (--startedActivities == 0) {
                inBackground = true;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activityStack.remove(activity);
            // The last one stays current when none is left: its callers read it without a check,
            // and a view's timer may still tick after its activity has gone.
            if (currentActivity == activity && !activityStack.isEmpty() && activityStack.peek() instanceof BaseActivity) {
                currentActivity = (BaseActivity) activityStack.peek();
            }
        }
    }
}
