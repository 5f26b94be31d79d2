/*
 * Serves native actions for a WebView bridge: camera permission with QR-scan navigation, account
 * login with profile storage, e-card info lookup, and turning images into compressed Base64
 * strings. Each public entry point replies through a Kotlin callback rather than a return value.
 * Scanning goes through the public requestPermission, which maps a string key to a permission
 * array and passes it to the private overload that shows the explanation popup and runs the
 * activity's permission request. Login chains a token request into a profile fetch, then stores
 * the profile through saveUserProfile. Every WebView passed in must have a BaseActivity as its
 * context, because the code casts to it.
 */
package com.hp.torderio.cus.jsbridge

import android.Manifest
import android.content.Context
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Base64
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hp.torderio.AppConfig
import com.hp.torderio.BaseActivity
import com.hp.torderio.BaseApplication
import com.hp.torderio.config.MKCSettings
import com.hp.torderio.event.MKAppLoginEventType
import com.hp.torderio.event.viewmodel.EventViewModel
import com.hp.torderio.extension.subscribeNext
import com.hp.torderio.model.login.LoginRequestBean
import com.hp.torderio.model.user.ProfileBean
import com.hp.torderio.net.HttpUserApi
import com.hp.torderio.net.UserApi
import com.hp.torderio.utils.AppUtils2
import com.hp.torderio.utils.ChatPermissionType
import com.hp.torderio.utils.PermissionUtils
import com.mk.live.utils.ImageUtil
import com.teltator.photoselector.core.PSManager
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import app.resources.MiscIds

object JsApiViewModelDelegate {

    /**
     * Only the "camera" key is known here; the public requestPermission answers false for any
     * other key.
     */
    private val permissions = mapOf(
        "camera" to arrayOf(Manifest.permission.CAMERA)
    )

    /**
     * Asks the hosting BaseActivity for ss and reports the outcome through callback. If any
     * permission is missing, an explanation popup is scheduled 300 ms later so it appears over the
     * system dialog, and every listener branch dismisses it. The popup always uses the camera
     * type, whatever ss holds.
     */
    private fun requestPermission(
        view: WebView,
        ss: Array<String>,
        callback: (Boolean) -> Unit
    ) {
        // Shows the permission explanation while the system dialog is open
        val runnable = Runnable {
            val permissionName = ChatPermissionType.CAMERA.toString()
            AppUtils2.showPermissionPopup(
                permissionName,
                view,
                view.context as BaseActivity,
                (view.context as BaseActivity).resources,
                view.rootView
            )
        }
        if (!PermissionUtils.hasAllPermissions(view.context, *ss)) {
            view.postDelayed(runnable, 300)
        }
        // The start time lets the do-not-ask-again branch tell an instant refusal apart from a
        // choice the user made.
        val currentTimeMillis = System.currentTimeMillis()
        (view.context as BaseActivity).requestUsePermissions(object :
            BaseActivity.OnPermissionListener() {
            override fun onPermissionDenied() {
                super.onPermissionDenied()
                AppUtils2.dismissPopupDelayed(view)
                callback(false)
            }

            override fun onPermissionDeniedWithDoNotAskAgain() {
                super.onPermissionDeniedWithDoNotAskAgain()
                // Cancels the pending popup in case the refusal arrived before the 300 ms delay
                // ran out.
                view.removeCallbacks(runnable)
                AppUtils2.dismissPopupDelayed(view)
                callback(false)
                // Denied right away: no system dialog was shown
                if (System.currentTimeMillis() - currentTimeMillis < 200L) {
                    (view.context as BaseActivity).permissionDenied(MiscIds.permissionDeniedTip, false)
                }
            }

            override fun onPermissionGranted() {
                AppUtils2.dismissPopupDelayed(view)
                callback(true)
            }
        }, *ss)
    }

    /**
     * Records a login event, then makes bean the current profile both in ProfileBean storage and
     * on the application. It also keeps a JSON list of profiles in "profileBeanList", keyed by
     * direct_seller_id. Logging in again as the same seller replaces the old entry instead of
     * adding a duplicate, and that id is stored as the last logged-in user.
     */
    private fun saveUserProfile(bean: ProfileBean) {
        val contactId = "${bean.contact_id}"
        val loginApi =
            AppConfig.endpoint.login_event.replace("\${appName}", MKCSettings.appName, false)
                .replace("\${deviceId}", MKCSettings.deviceId, false)
        var optionRecord = loginApi
        if (!TextUtils.isEmpty(contactId)) {
            // Example: with contact_id 42, the record becomes the filled-in endpoint followed by
            // ?user_id=42.
            optionRecord += "?user_id=$contactId"
        }
        EventViewModel.loginEvent(
            BaseApplication.getInstance().currentActivity,
            optionRecord,
            MKCSettings.appVersionName,
            MKAppLoginEventType.ACCOUNT_PASSWORD.toString(),
            "${bean.contact_id}",
            "CONTACT",
            bean.direct_seller_id
        )

        ProfileBean.clear()
        ProfileBean.save(bean)
        BaseApplication.getInstance().profile = bean
        //处理profile list数据
        val userId = bean.direct_seller_id
        val sharedPreferences =
            BaseApplication.getInstance().getSharedPreferences("profileBeanList", Context.MODE_PRIVATE)
        val profileBeanListJson = sharedPreferences.getString("profileBeanJson", null)
        // Gson yields null when nothing is stored yet, so the first save starts from an empty
        // list.
        val profileBeanList: ArrayList<ProfileBean> = Gson().fromJson(
            profileBeanListJson,
            object : TypeToken<ArrayList<ProfileBean>>() {}.type
        ) ?: ArrayList()

        profileBeanList.removeAll { it.direct_seller_id == userId }
        profileBeanList.add(bean)
        sharedPreferences.edit().putString("profileBeanJson", Gson().toJson(profileBeanList))
            .apply()


        BaseApplication.getInstance()
            .getSharedPreferences("login_user", Context.MODE_PRIVATE).edit()
            .putString("login_user_id",userId).apply()
    }

    /**
     * Uses the given path, or every photo PSManager currently holds when path is null or empty.
     * Each image is decoded, compressed by ImageUtil with maxSizeInKB, and returned as a Base64
     * string in input order. Files that fail to decode are skipped, so the result can be shorter
     * than the input. Decoding runs on the IO dispatcher while a loading dialog shows, and the
     * callback and dismissal run on the main thread.
     */
    fun compressSelectedImageToBase64(
        context: Context,
        path: String?,
        maxSizeInKB: Int,
        callback: (List<String>) -> Unit
    ) {
        val paths = arrayListOf<String>()
        if (!path.isNullOrEmpty()) {
            paths.add(path)
        } else {
            val list = PSManager.getInstance().photos
            paths.addAll(list.map { it.path })
        }
        // When there are no paths at all, the method replies at once with an empty list and shows
        // no dialog.
        if (paths.isNullOrEmpty()) {
            callback(arrayListOf<String>())
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
            val dialog = BaseApplication.getInstance().createLoadingDialog(context)
            val imageList = withContext(Dispatchers.IO) {
                paths.mapNotNull {
                    val options = BitmapFactory.Options()
                    val file = File(it)
                    val bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
                        ?: return@mapNotNull null

                    val byteArray = ImageUtil.compressImageToByteArray(
                        bitmap,
                        options.outWidth,
                        options.outHeight,
                        maxSizeInKB
                    )
                    // The bitmap is freed as soon as its bytes exist and must not be used after
                    // this line.
                    bitmap.recycle()

                    Base64.encodeToString(byteArray, Base64.DEFAULT)
                }
            }
            callback(imageList)
            dialog.dismiss()
        }
    }

    /**
     * Both parameters are ignored. result is true only when the application holds e-card info;
     * otherwise nickname and avatarUrl are null.
     */
    fun getEcardInfo(param1: Any?, param2: Any?, callback: (Map<String, Any?>) -> Unit) {
        val ecardInfo = BaseApplication.getInstance().ecardInfo
        callback(
            mapOf(
                "result" to (ecardInfo != null),
                "nickname" to ecardInfo?.nickName,
                "avatarUrl" to ecardInfo?.headImageUrl,
            )
        )
    }

    /**
     * Parses obj's string form as JSON, so a non-JSON argument throws JSONException to the caller.
     * An empty account or password replies false without any request. Otherwise the token from a
     * code-200 login is saved and the profile for the returned contact_id is fetched. Once the
     * chain ends, by success or error, the callback reports whether the token manager is logged
     * in.
     */
    @Throws(JSONException::class)
    fun loginWithAccount(obj: Any?, callback: (Boolean) -> Unit) {
        val jsonObj = JSONObject(obj.toString())
        val account = jsonObj.optString("account")
        val password = jsonObj.optString("password")
        if (account.isNullOrEmpty() || password.isNullOrEmpty()) {
            callback(false)
            return
        }
        val bean = LoginRequestBean().apply {
            device_id = MKCSettings.deviceId
            login_name = account
            password_type = "PASSWORD"
            this.password = password
        }

        UserApi.login2(bean)
            .map {
                if (it.body()?.code == 200) {
                    AppConfig.tokenManager.saveTokenBean(it.body()?.data)
                }
                // A missing body or data yields an empty contact id, which is still passed on to
                // the profile request.
                it.body()?.data?.contact_id ?: ""
            }
            .flatMap {
                HttpUserApi.getProfile3(it)
            }
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .doAfterTerminate {
                callback(AppConfig.tokenManager.isLoggedIn())
            }
            .subscribeNext { response ->
                if (response.code == 200) {
                    saveUserProfile(response.data)
                }
            }
    }

    /**
     * Opens the scan screen only when camera permission is granted, passing redirect_url from
     * data. Malformed data leaves the url empty rather than stopping navigation.
     */
    fun scanQRCode(webView: WebView, data: Any?) {
        requestPermission(
            webView,
            "camera"
        ) { isGranted ->
            var url = ""
            if (!isGranted) return@requestPermission
            try {
                url = JSONObject("$data").optString("redirect_url") ?: ""
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            ARouter.getInstance().build("/main/ScanActivity")
                .withString("url", url)
                .navigation(BaseApplication.getInstance().currentActivity)
        }
    }

    /**
     * Resolves key to permission names; an unknown key answers false at once without prompting.
     */
    fun requestPermission(
        webView: WebView,
        key: String,
        callback: (Boolean) -> Unit
    )  {
        when (key) {
            "camera" -> {
                requestPermission(
                    webView,
                    permissions[key]!!,
                    callback
                )
            }

            else -> callback(false)
        }
    }
}
