/*
 * Turns caller requests for initialization, phone-info lookup, login and authentication into
 * helper-driven operations whose results come back through the four notify methods. Each request
 * method passes a NetCheckHelper gate, adds its listener to a per-operation list, takes a
 * wall-clock and an uptime start time, and hands off to a helper. Each notify method later posts a
 * task that calls every waiting listener, sends one report per listener and then empties the list.
 * Login and authentication also queue work on a lazily built thread pool, while the remaining
 * methods set SdkConfig flags or read and clear shared-preference values through the context that
 * init stores.
 */
package app.fenronia;

import android.content.Context;
import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.listener.AuthenticationExecuteListener;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.LoginAuthListener;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import config.SdkConfig;
import config.SdkContextHolder;
import task.TaskHelper;
import helper.AuthHelper;
import helper.DeviceInfoHelper;
import helper.InitHelper;
import helper.LoginAuthHelper;
import helper.PhoneInfoHelper;
import helper.ReportManager;
import helper.ScripCacheHelper;

import util.CacheValidator;
import util.NetCheckHelper;
import util.ProcessHelper;
import util.SdkLogger;
import util.SpCacheHelper;
import util.SpUtils;

public class FenroNiaManager {
    /**
     * Volatile so that a thread skipping the lock in getInstance sees a fully constructed object
     * rather than a half-written reference.
     */
    private static volatile FenroNiaManager instance;
    /**
     * Assigned only by init after its gate check passes; every later request, status and clear
     * method reads it, so it stays null until init has succeeded.
     */
    private Context context;//全局context
    /**
     * Built on first use by startBackgroundTask and replaced whenever it is found null or shut
     * down.
     */
    private ExecutorService executor;

    private FenroNiaManager() {
    }

    /**
     * Double-checked locking: the unlocked null test keeps later calls cheap, and the second test
     * inside the lock stops two racing first callers from each creating an instance.
     */
    public static FenroNiaManager getInstance() {
        if (instance == null) {
            synchronized (FenroNiaManager.class) {
                if (instance == null) {
                    instance = new FenroNiaManager();
                }
            }
        }
        return instance;
    }

    //是否开启自采集oaid
    public void setOaidEnable(boolean isEnable) {
        SdkLogger.info("ProcessFenroNiaLogger", "getOaidEnable", isEnable);
        // SdkConfig fields are static, so this flag applies to every user of SdkConfig in the
        // process, not just this manager.
        SdkConfig.oaidEnable = isEnable;
    }

    //只记录日志
    public void setImeiEnable(boolean isEnable) {
        SdkLogger.info("ProcessFenroNiaLogger", "getImeiEnable", isEnable);
    }

    //只记录日志
    public void setMacEnable(boolean isEnable) {
        SdkLogger.info("ProcessFenroNiaLogger", "getMacEnable", isEnable);
    }

    //ip采集开关
    public void setIpEnable(boolean isEnable) {
        SdkLogger.info("ProcessFenroNiaLogger", "getIpEnable", isEnable);
        SdkConfig.ipEnable = isEnable;
    }

    //只记录日志
    public void setSiEnable(boolean isEnable) {
        SdkLogger.info("ProcessFenroNiaLogger", "getSiEnable", isEnable);
    }

    //只记录日志
    public void setSinbEnable(boolean isEnable) {
        SdkLogger.info("ProcessFenroNiaLogger", "getSinbEnable", isEnable);
    }

    // 进程检测开关
    public void setCheckProcessesEnable(boolean isEnable) {
        SdkLogger.info("ProcessFenroNiaLogger", "checkProcessesEnable", isEnable);
        // Like the other stored switches, this only records the value; the code that reads it
        // lives elsewhere.
        SdkConfig.checkProcessesEnable = isEnable;
    }

    /**
     * Logs the flag, then stores it in SdkConfig.runningAppProcessesEnable.
     */
    public void setRunningAppProcessesEnable(boolean isEnable) {
        SdkLogger.info("ProcessFenroNiaLogger", "setRunningAppProcessesEnable", isEnable);
        SdkConfig.runningAppProcessesEnable = isEnable;
    }

    /**
     * A copy-on-write list lets init add listeners while a posted notify task is iterating; the
     * iterator walks a snapshot taken when it is created.
     */
    private volatile CopyOnWriteArrayList<InitListener> initListeners = new CopyOnWriteArrayList<>();

    /**
     * Every waiting init listener receives the same Code and jsonString, followed by one report
     * per listener. isAdd turns true after the first listener if more than one is registered, so
     * it is already true for the first report. With two listeners both reports carry true; with
     * one, the report carries false.
     */
    public void notifyInitCallBack(final int Code, final int Action, final String jsonString,
                                   final String Reserved, final String mProvider, final int from, final int Step,
                                   final long InitStartTime, final long Duration, final long End) {

        NetCheckHelper.post(new Runnable() {
            @Override
            public void run() {

                try {
                    Iterator<InitListener> iterator = initListeners.iterator();
                    boolean isAdd = false;
                    while (iterator.hasNext()) {
                        InitListener init_listener = iterator.next();
                        String myJson = jsonString;

                        SdkLogger.info("ProcessFenroNiaLogger", "initCallBack code", Code, "processName", from, SdkContextHolder.resultLabel, myJson, "operator", mProvider);
                        // The listener is called before its report is sent, so a slow report does
                        // not delay this caller but does delay the next listener.
                        init_listener.getInitStatus(Code, myJson);
                        if (initListeners.size() > 1) {
                            isAdd = true;
                        }
                        ReportManager.getInstance().report(Code, Action, jsonString, Reserved, mProvider, from, 1, Step, InitStartTime, Duration, End, isAdd, 1);
                    }
                    // Clearing after delivery means each listener hears one result; a later init
                    // must register again. If a listener or report throws, control jumps to the
                    // catch, later listeners in that pass are skipped, and the list keeps its
                    // entries.
                    initListeners.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                    SdkLogger.error("ExceptionFenroNiaTask", "initCallBack Exception", e);
                }
            }
        });
    }

    private volatile CopyOnWriteArrayList<GetPhoneInfoListener> phoneInfoListeners = new CopyOnWriteArrayList<>();

    /**
     * Same delivery pattern as notifyInitCallBack, for listeners added by getPhoneInfo.
     */
    public void notifyPhoneInfoCallBack(final int Code, final int Action, final String jsonString,
                                        final String Reserved, final String mProvider, final int from, final int Step,
                                        final int Reserved1, final long phoneStartTime, final long Duration, final long End) {

        NetCheckHelper.post(new Runnable() {
            @Override
            public void run() {

                try {
                    Iterator<GetPhoneInfoListener> iterator = phoneInfoListeners.iterator();
                    boolean isAdd = false;
                    while (iterator.hasNext()) {
                        GetPhoneInfoListener phone_info_listener = iterator.next();
                        String myJson = jsonString;

                        // isAdd is logged before it is updated, so the first listener's log line
                        // always shows false.
                        SdkLogger.info("ProcessFenroNiaLogger", "getPhoneInfoCallBack code", Code, "processName", from, SdkContextHolder.resultLabel, myJson, "operator", mProvider, "isAdd", isAdd);


                        phone_info_listener.getPhoneInfoStatus(Code, myJson);
                        if (phoneInfoListeners.size() > 1) {
                            isAdd = true;
                        }
                        // Unlike the init path, Step and Reserved1 are passed in the two slots
                        // where init passes the constant 1 and Step.
                        ReportManager.getInstance().report(Code, Action, jsonString, Reserved, mProvider, from, Step, Reserved1, phoneStartTime, Duration, End, isAdd, 1);
                    }
                    phoneInfoListeners.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                    SdkLogger.error("ExceptionFenroNiaTask", "getPhoneInfoCallBack Exception", e);
                }
            }
        });
    }

    private volatile CopyOnWriteArrayList<LoginAuthListener> loginAuthListeners = new CopyOnWriteArrayList<>();

    public void notifyLoginTokenCallBack(final int Code, final int Action, final String jsonString,
                                         final String Reserved, final String mProvider, final int from, final int Step,
                                         final long LoginStartTime, final long Duration, final long End) {

        NetCheckHelper.post(new Runnable() {
            @Override
            public void run() {

                try {

                    // Runs once before any login listener is called; only the login notify path
                    // calls it.
                    ProcessHelper.prepare();
                    Iterator<LoginAuthListener> iterator = loginAuthListeners.iterator();
                    boolean isAdd = false;
                    while (iterator.hasNext()) {
                        LoginAuthListener loginAuthListener = iterator.next();
                        String myJson = jsonString;
                        SdkLogger.info("ProcessFenroNiaLogger", "getLoginTokenCallBack code", Code, "processName", SdkContextHolder.resultLabel, myJson, "operator", mProvider);
                        loginAuthListener.getLoginTokenStatus(Code, myJson);
                        if (loginAuthListeners.size() > 1) {
                            isAdd = true;
                        }
                        // Passes the constant 4 ahead of from, and the current list size as the
                        // last argument. The list is not cleared until after the loop, so with
                        // three listeners every report carries 3.
                        ReportManager.getInstance().report(Code, Action, jsonString, Reserved, mProvider, 4, from, Step, LoginStartTime, Duration, End, isAdd, loginAuthListeners.size());
                    }
                    loginAuthListeners.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                    SdkLogger.error("ExceptionFenroNiaTask", "getLoginTokenCallBack Exception", e);
                }
            }
        });
    }

    private volatile CopyOnWriteArrayList<AuthenticationExecuteListener> authListeners = new CopyOnWriteArrayList<>();

    public void notifyAuthTokenCallBack(final int Code, final int Action, final String jsonString,
                                        final String Reserved, final String mProvider, final int from, final int Step,
                                        final long AuthStartTime, final long Duration, final long End) {

        NetCheckHelper.post(new Runnable() {
            @Override
            public void run() {

                try {
                    Iterator<AuthenticationExecuteListener> iterator = authListeners.iterator();
                    boolean isAdd = false;
                    while (iterator.hasNext()) {
                        AuthenticationExecuteListener authListener = iterator.next();
                        String myJson = jsonString;
                        SdkLogger.info("ProcessFenroNiaLogger", "getAuthTokenCallBack code", Code, "processName", "operator", mProvider, "isAdd", isAdd);
                        // Every authentication listener gets the same Code and jsonString through
                        // authenticationRespond.
                        authListener.authenticationRespond(Code, myJson);
                        if (authListeners.size() > 1) {
                            isAdd = true;
                        }
                        // The constant 11 matches the gate and start code used by
                        // startAuthentication.
                        ReportManager.getInstance().report(Code, Action, jsonString, Reserved, mProvider, 11, from, Step, AuthStartTime, Duration, End, isAdd, 1);
                    }
                    authListeners.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                    SdkLogger.error("ExceptionFenroNiaTask", "getAuthTokenCallBack Exception", e);
                }
            }
        });
    }


    /**
     * 初始化，结果通过监听回调
     */
    public void init(final int timeStore, final Context context, final String appId, final InitListener initListener) {
        try {
            SdkLogger.info("ProcessFenroNiaLogger", "initialization");
            // The gate uses the context passed in, because the field is not set yet. If it fails,
            // the method returns silently and the listener is never registered or called.
            if (!NetCheckHelper.check(1, context)) {
                return;
            }

            // Context and timeStore are stored before the helper runs, so later requests and the
            // helper's work see them.
            this.context = context;
            SdkConfig.timeStore = timeStore;
            // Added before the helper starts, so the list already holds this listener when a
            // result is posted.
            initListeners.add(initListener);
            InitHelper.getInstance().init(context, appId);
            long currentTime = System.currentTimeMillis();
            // Although the variable is named elapsedRealTime, it holds SystemClock.uptimeMillis(),
            // which counts from boot, leaves out deep sleep and does not jump when the wall clock
            // is changed.
            long elapsedRealTime = SystemClock.uptimeMillis();
            InitHelper.getInstance().start(currentTime, elapsedRealTime);


            // Logs a fixed version string along with the package signature and package name.
            SdkLogger.info("ProcessFenroNiaLogger", "initialization version", "2.4.5.2", "appId", appId, "packageSign", DeviceInfoHelper.getInstance().getPackageSign(context), "packageName", DeviceInfoHelper.getInstance().getPackageName(context));


        } catch (Exception e) {
            // Exceptions are logged and swallowed, so the caller learns of them only from the log.
            e.printStackTrace();
            SdkLogger.error("ExceptionFenroNiaTask", "initialization Exception", e);
        }
    }

    /**
     * 号码认证接口
     *
     * @param sdkAuthenticationExecuteListener 回调监听
     */
    public void startAuthentication(AuthenticationExecuteListener sdkAuthenticationExecuteListener) {
        try {
            SdkLogger.info("ProcessFenroNiaLogger", "startAuthentication");
            // Uses the stored context from init; the gate code 11 is also passed to the helper as
            // its start code.
            if (!NetCheckHelper.check(11, context)) {
                return;
            }
            authListeners.add(sdkAuthenticationExecuteListener);
            long currentTime = System.currentTimeMillis();
            long elapsedRealTime = SystemClock.uptimeMillis();
            AuthHelper.getInstance().start(11, currentTime, elapsedRealTime);

            // Starts only after AuthHelper.start has been called, adding one more TaskHelper run
            // to the pool.
            startBackgroundTask(context);

        } catch (Exception e) {
            e.printStackTrace();
            SdkLogger.error("ExceptionFenroNiaTask", "startAuthentication Exception", e);
        }
    }


    /**
     * 获取号码信息
     *
     * @param getPhoneInfoListener 回调监听
     */
    public void getPhoneInfo(GetPhoneInfoListener getPhoneInfoListener) {
        try {
            SdkLogger.info("ProcessFenroNiaLogger", "getPhoneInfo");
            if (!NetCheckHelper.check(2, context)) {
                return;
            }
            phoneInfoListeners.add(getPhoneInfoListener);
            long currentTime = System.currentTimeMillis();
            long elapsedRealTime = SystemClock.uptimeMillis();
            // Passes null as the second argument and, unlike login and authentication, queues no
            // background task.
            PhoneInfoHelper.getInstance().start(2, null, currentTime, elapsedRealTime);
        } catch (Exception e) {
            e.printStackTrace();
            SdkLogger.error("ExceptionFenroNiaTask", "getPhoneInfo Exception", e);
        }
    }

    /**
     * 一键登录接口
     *
     * @param loginAuthListener 回调监听
     */
    public void loginAuth(LoginAuthListener loginAuthListener) {
        try {
            SdkLogger.info("ProcessFenroNiaLogger", "loginAuth");
            if (!NetCheckHelper.check(4, context)) {
                return;
            }
            loginAuthListeners.add(loginAuthListener);
            long currentTime = System.currentTimeMillis();
            long elapsedRealTime = SystemClock.uptimeMillis();
            // The login code 4 is the same value that notifyLoginTokenCallBack passes to its
            // reports.
            LoginAuthHelper.getInstance().start(4, currentTime, elapsedRealTime);
            startBackgroundTask(context);

        } catch (Exception e) {
            e.printStackTrace();
            SdkLogger.error("ExceptionFenroNiaTask", "loginAuth Exception", e);
        }
    }

    /**
     * The core size is 8 and the queue is unbounded, so ThreadPoolExecutor queues extra work
     * instead of adding threads. The pool never grows past 8 threads, and the 120-second idle
     * timeout has no threads above the core size to end.
     */
    private void startBackgroundTask(final Context context) {
        ExecutorService executor = this.executor;
        // The field is read once into a local and replaced when it is null or shut down. Execution
        // then goes through the field, so a replacement made here is the one used.
        if (executor == null || executor.isShutdown()) {
            this.executor = new ThreadPoolExecutor(8, Integer.MAX_VALUE, 120L, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>());
        }
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                // Each call queues one more TaskHelper.execute run, using the context captured
                // when the task was queued.
                TaskHelper.getInstance().execute(context);
            }
        });
    }

    /**
     * 检测预取号缓存是否存在且未过期
     */
    public boolean isPreInitCached(Context context) {
        // Each check below returns false as soon as it fails, in this order: flag cl_jm_f4, a
        // non-empty cl_jm_f8, SpCacheHelper.isInvalid, then expiry. Only when all pass is the
        // cached value itself checked.
        boolean isCached = false;
        try {
            boolean preInitStatus = SpUtils.getBoolean(context, "cl_jm_f4", false);
            SdkLogger.info("ProcessFenroNiaLogger", "preInitStatus", preInitStatus);
            if (!preInitStatus) {
                return isCached;
            }
            String lastNumber = SpUtils.getString(context, "cl_jm_f8", "");
            SdkLogger.info("ProcessFenroNiaLogger", "lastNumber", lastNumber);
            if (CacheValidator.isEmpty(lastNumber)) {
                return isCached;
            }
            boolean operator = SpCacheHelper.isInvalid(context, "scripCache_sub");
            SdkLogger.info("ProcessFenroNiaLogger", "operator", operator);
            if (operator) {
                return isCached;
            }
            long currentTime = System.currentTimeMillis();
            // The default of 1 makes a missing timestamp count as expired, because any real
            // current time is greater than 1. If cl_jm_d8 holds 5000, a current time of 4000 or
            // 5000 passes, while 5001 returns false. clearScripCache writes 0, which is expired
            // the same way.
            long preInitTimeStamp = SpUtils.getLong(context, "cl_jm_d8", 1l);
            SdkLogger.info("ProcessFenroNiaLogger", "currentTime", currentTime, preInitTimeStamp);
            if (currentTime > preInitTimeStamp) {
                return isCached;
            }


            String sp_mno = SpUtils.getString(context, "cl_jm_f6", "");
            int sp_isChinaUnom = SpUtils.getInt(context, "cl_jm_d5", 0);
            int sp_telecom = SpUtils.getInt(context, "cl_jm_d6", 0);
            // Calling equals on the literal avoids a NullPointerException if the stored value is
            // null. Any of the three conditions sends the lookup to ScripCacheHelper; otherwise
            // the value comes from cl_jm_f7.
            if (sp_isChinaUnom == 1 || sp_telecom == 1 || "CMCC".equals(sp_mno)) {
                // ScripCacheHelper is initialized with the context immediately before its
                // getString, so the read works even if nothing has initialized it earlier.
                ScripCacheHelper.init(context);
                String scripCache = ScripCacheHelper.getString("phonescripcache", "null");
                SdkLogger.info("ProcessFenroNiaLogger", "phonescripcache", scripCache);
                return (CacheValidator.isNotEmpty(scripCache));
            } else {
                String scripCache = SpUtils.getString(context, "cl_jm_f7", "");
                SdkLogger.info("ProcessFenroNiaLogger", SdkContextHolder.scripCacheLabel, scripCache);
                return CacheValidator.isNotEmpty(scripCache);
            }

        } catch (Exception e) {
            // Any exception here reports no cache rather than propagating.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the same flag that isPreInitCached checks first, through the context stored by init
     * rather than one passed in.
     */
    public boolean getPreIntStatus() {
        SdkLogger.info("ProcessFenroNiaLogger", "getPreIntStatus");
        return SpUtils.getBoolean(context, "cl_jm_f4", false);
    }

    /**
     * 清除初始化缓存
     */
    public void clearInitCache() {
        try {
            // These two keys are written here but not read anywhere in this class.
            SpUtils.putLong(context, "cl_jm_b2", 0l);
            SpUtils.putBoolean(context, "cl_jm_f2", false);

        } catch (Exception e) {
            e.printStackTrace();
            SdkLogger.error("ExceptionFenroNiaTask", "clearInitCache Exception=", e);
        }
    }

    /**
     * 清除所有缓存
     */
    public void clearAllCache() {
        try {

            // The init cache is cleared first, then the scrip cache. Each has its own catch, so a
            // failure in the first does not stop the second, and this outer catch logs under the
            // clearInitCache label.
            clearInitCache();
            clearScripCache();

        } catch (Exception e) {
            e.printStackTrace();
            SdkLogger.error("ExceptionFenroNiaTask", "clearInitCache Exception=", e);
        }
    }

    /**
     * 清除预取号缓存
     */
    public void clearScripCache() {
        try {
            SdkLogger.info("ProcessFenroNiaLogger", "clearScripCache");
            // Setting cl_jm_f4 to false alone makes isPreInitCached and getPreIntStatus return
            // false. Writing 0 to cl_jm_d8 also makes the timestamp count as expired.
            SpUtils.putBoolean(context, "cl_jm_f4", false);
            SpUtils.putLong(context, "cl_jm_d8", 0L);
        } catch (Exception e) {
            e.printStackTrace();
            SdkLogger.error("ExceptionFenroNiaTask", "clearScripCache Exception", e);
        }
    }
}
