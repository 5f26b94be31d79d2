/*
 * Runs a background thread, started when the singleton is created, that posts device and caller
 * parameters to a version-check endpoint and passes the parsed MobileUpdateResponse to a callback.
 * The thread sleeps on this object's monitor for wait_check_time and can be woken early by
 * checkUpdate, which stores a one-shot callBack. After each wake the check runs only if more than
 * Limit milliseconds have passed since last_check_time. The request parameters come only from
 * keepaliveCallBack, so nothing is sent while it is null.
 */
package com.mk.lib.libcheckupdate.service

import android.os.Build
import com.google.gson.Gson
import com.mk.lib.libcheckupdate.http.OkHttpManager
import com.mk.lib.libcheckupdate.model.MobileUpdateResponse
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders

class UpdateCheckService {
    companion object {
        val instance: UpdateCheckService by lazy { UpdateCheckService() }
    }

    var isDebug = false
    var callBack: CheckUpdateCallBack? = null
    var keepaliveCallBack: CheckUpdateCallBack? = null

    private var isStart = false
    private var isStop = false

    //间隔，默认六十分钟
    private var wait_check_time: Long = 60 * 60 * 1000L

    //最短检查间隔，默认三十分钟
    private var Limit: Int = 30 * 60 * 1000
    private var last_check_time: Long = 0
    private val URL: String = "https://mobileapp-cms-api-latest.{{env}}.pcf.update-service.example/v1/apps/version/check"
    private var thread: Thread
    init {
        thread = Thread(Runnable {
            while (!isStop) {
                // 等待定时唤醒或 checkUpdate 唤醒
                synchronized(this@UpdateCheckService) {
                    (this@UpdateCheckService as java.lang.Object).wait(wait_check_time)
                }
                // stop only sets the flag and does not notify, so the loop ends at its next wake,
                // either on the timeout or on a checkUpdate call.
                if (isStop) return@Runnable
                // Debug mode shortens the minimum interval to 30 seconds and the wait to 60
                // seconds, taking effect from the wait after this wake.
                if(isDebug){
                    Limit = 30 * 1000
                    wait_check_time = 60 * 1000
                }
                isStart = true
                // With the default 30-minute Limit (1,800,000 ms), a wake 20 minutes after the
                // last successful check skips the request, and callBack is then cleared without
                // onUpdate being called.
                if ((System.currentTimeMillis() - last_check_time) > Limit) {
                    var checkParams = keepaliveCallBack?.getParam()
                    checkParams?.let {
                        try {
                            checkParams?.let {
                                if (isDebug)
                                    it.put("manufacturer", "test")
                                else
                                    it.put("manufacturer", Build.MANUFACTURER)
                                it.put("model", Build.MODEL)
                                it.put("os_name", "ANDROID")
                                it.put("os_version", Build.VERSION.RELEASE)
                                var _url: String? = null
                                // The "{{env}}" token in the URL is replaced by the map's env
                                // value, or by "prod" when that key is absent.
                                if (it.get("env") != null) {
                                    _url = URL.replace("{{env}}", it.get("env")!!)
                                } else {
                                    _url = URL.replace("{{env}}", "prod")
                                }
                                var headerString = HashMap<String, String>()
                                // Without an access_token no request is made; when one is present,
                                // the whole map, including env and access_token, is also posted as
                                // the JSON body.
                                if (it.get("access_token") != null) {
                                    headerString["access_token"] = it.get("access_token")!!
                                    headerString["Authorization"] =
                                        "Bearer ${it.get("access_token")}"
                                    var neheaders: Headers = headerString.toHeaders()

                                    var response = OkHttpManager.instance.requstPost(
                                        _url,
                                        it,
                                        neheaders
                                    )
                                    // The body string is read before the status check; only a 200
                                    // refreshes last_check_time, so after any other status the
                                    // next wake past Limit checks again.
                                    var body = response!!.body?.string()

                                    if (response.code == 200) {
                                        //更新最后时间
                                        last_check_time = System.currentTimeMillis()
                                        // The response goes to the one-shot callBack when present,
                                        // otherwise to keepaliveCallBack.
                                        body?.let {
                                            if (callBack != null) {
                                                callBack?.let { c ->
                                                    c.onUpdate(Gson().fromJson(it,MobileUpdateResponse::class.java))
                                                }
                                            } else {
                                                keepaliveCallBack?.let { c ->
                                                    c.onUpdate(Gson().fromJson(it,MobileUpdateResponse::class.java))
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }
                //重置回调
                callBack = null
            }
        })
        thread.start()
    }

    /**
     * Stores the one-shot callback and wakes the thread; a null argument clears any pending
     * callBack without waking it.
     */
    fun checkUpdate(callBack: CheckUpdateCallBack?) {
        this.callBack = callBack
        callBack?.let {
            synchronized(this@UpdateCheckService) {
                (this@UpdateCheckService as java.lang.Object).notifyAll()
            }
        }
    }

    fun setLastCheckTime(time: Long) {
        this.last_check_time = time
    }

    fun stop() {
        isStop = true
        callBack = null
    }

    abstract class CheckUpdateCallBack {
        abstract fun onUpdate(response: MobileUpdateResponse?)
        /**
         * The default empty map passes the null check but has no access_token, so no request is
         * sent.
         */
        open fun getParam(): HashMap<String,String> {
            return HashMap<String,String>()
        }
    }
}
