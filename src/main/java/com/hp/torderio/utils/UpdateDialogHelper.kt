/*
 * Shows an update prompt built from a server update response. On confirm it shows a failure dialog
 * for non-http links, opens non-.apk links externally, or downloads the APK into the cache
 * directory, asking for storage permission first below Android 13. A shared updating flag in the
 * companion suppresses new prompts; it is set once a forced download starts and cleared by cancel,
 * by confirming the failure dialog, or on the external-link path. A client_status of FORBIDDEN
 * marks a forced update with no later button and a dialog that cannot be dismissed.
 */
package com.hp.torderio.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.hp.torderio.BaseActivity
import com.hp.torderio.model.device.CheckUpdateResponseBean
import com.hp.torderio.utils.StringUtils2 as TextValidator
import com.mk.publish.ui.dialog.PopupMsgDialog as TipsDialog
import java.io.File
import mk.download.versionupdate.VersionDownLoadListener
import mk.download.versionupdate.VersionDownloadHelper
import app.resources.MiscIds

/**
 * @Description 显示更新弹窗
 */
class UpdateDialogHelper {

    companion object UpdateDialogs {

        private const val requestCode = 101

        /**
         * Process-wide, since it lives in the companion; while true, showUpdateDialog returns
         * without showing anything.
         */
        private var updating = false
        fun setUpdating(b: Boolean) {
            this.updating = b
        }

        fun isUpdating(): Boolean {
            return updating
        }

        /**
         * 显示更新弹窗（通用）
         */
        @SuppressLint("StringFormatInvalid")
        fun showUpdateDialog(
            activity: Activity,
            updateInfo: CheckUpdateResponseBean?,
            title: String?,
            positiveName: String? = null,
            cancelUpdate: UpdateCancelListener? = null,
        ) {
            if (isUpdating()) {
                return
            }
            // A null response or an empty update_url shows nothing.
            updateInfo?.run {
                if (TextValidator.isEmpty(this.update_url)) {
                    return
                }
                // 弹出更新框，用户选择：立即更新    稍后再说
                val builder = TipsDialog.Builder(activity)
                builder.setTitle(title)
                builder.setMessage(update_message)
                var positiveStr = activity.getString(MiscIds.updateNow)
                // An empty client_status gives neither a later button nor the forced label, so
                // only the update-now button is offered.
                if (!TextValidator.isEmpty(this.client_status)) {
                    // 强更
                    if (this.client_status == "FORBIDDEN") {
                        positiveStr = activity.getString(MiscIds.forceUpdate)
                    } else {
                        builder.setCancelButton(activity.getString(MiscIds.updateLater)) { dialog, _ ->
                            dialog.dismiss()
                            setUpdating(false)
                            cancelUpdate?.onCancel()
                        }
                    }
                }

                // A caller-supplied positiveName overrides both the update-now and forced labels.
                builder.setConfirmButton(positiveName ?: positiveStr) { dialog, _ ->
                    dialog.dismiss()
                    // 非http链接，提示更新失败
                    if (!updateInfo.update_url.startsWith("http")) {
                        showUpdateFailedDialog(activity)
                        return@setConfirmButton
                    }
                    // 非apk链接，交给外部打开
                    if (!updateInfo.update_url.endsWith(".apk")) {
                        val uri: Uri = Uri.parse(updateInfo.update_url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        // The flag is cleared before leaving the app, so a later check can prompt
                        // again.
                        setUpdating(false)
                        try {
                            activity.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        return@setConfirmButton
                    }

                    // Storage permission is only requested below Android 13 (TIRAMISU); from 13
                    // on, or when already granted, the download starts at once.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        if (activity is BaseActivity) {
                            activity.requestUsePermissions(
                                object : BaseActivity.OnPermissionListener() {
                                    override fun onPermissionDenied() {
                                        (activity as BaseActivity)
                                            .permissionDenied(MiscIds.storagePermissionDenied)
                                    }

                                    override fun onPermissionDeniedWithDoNotAskAgain() {
                                        (activity as BaseActivity)
                                            .permissionDenied(MiscIds.storagePermissionDenied)
                                    }

                                    override fun onPermissionGranted() {
                                        // 允许写存储，则直接下载安装即可
                                        downloadApk(activity, updateInfo)
                                        // Only forced updates set the flag, after the download has
                                        // begun, so further prompts are suppressed while it runs.
                                        if (!TextValidator.isEmpty(updateInfo.client_status)) {
                                            // 升级
                                            if ((updateInfo.client_status == "FORBIDDEN")) {
                                                setUpdating(true)
                                            }
                                        }
                                    }
                                },
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        }
                    } else {
                        downloadApk(activity, updateInfo)
                        if (!TextValidator.isEmpty(updateInfo.client_status)) {
                            // 升级
                            if ((updateInfo.client_status == "FORBIDDEN")) {
                                setUpdating(true)
                            }
                        }
                    }
                }
                val dialog = builder.create()
                builder.setContentGravity(Gravity.CENTER)
                // Forced updates block back-press and outside taps, leaving the update button as
                // the only way to close the dialog.
                if (!TextValidator.isEmpty(this.client_status) && this.client_status == "FORBIDDEN") {
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setCancelable(false)
                }
                // show can throw if the activity's window is no longer valid, so the call is
                // guarded.
                try {
                    dialog.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * 下载Apk
         */
        fun downloadApk(activity: Activity, updateInfo: CheckUpdateResponseBean?) {
            // A timestamped file name gives each download its own path, e.g. <label>-<millis>.apk
            // in the app cache.
            val downloadFilePath =
                (activity.cacheDir.toString() + File.separator + AppUtils2.getAppLabel(activity) + "-"
                        + System.currentTimeMillis() + ".apk")
            val helper = VersionDownloadHelper.Builder(activity)
                .appName(AppUtils2.getAppLabel(activity))
                .downloadUrl(updateInfo?.update_url)
                .downloadFilePath(downloadFilePath)
                .isApk(true)
                .showDialog(true)
                .build()
            helper.startVersionDownload(object : VersionDownLoadListener {
                override fun downloadStart() {
                }

                override fun downloadSuccess(path: String?) {
                }

                override fun downloadProgress(current: Long, total: Long) {
                }

                // If the in-app download fails, the same URL is handed to an external viewer as a
                // fallback.
                override fun downloadFailed() {
                    val uri: Uri = Uri.parse(updateInfo?.update_url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    try {
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun downloadCancel() {
                }
            })
        }

        /**
         * 版本更新失败提醒 提示
         */
        fun showUpdateFailedDialog(activity: Activity) {
            val builder = TipsDialog.Builder(activity)
            builder.setTitle(null)
            builder.setMessage(MiscIds.updateFailed)
            // Confirming this dialog clears the updating flag so later checks can prompt again.
            builder.setConfirmButton(MiscIds.confirm) { dialog, _ ->
                dialog.dismiss()
                setUpdating(false)
            }
            val dialog = builder.create()
            try {
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Notified only when the user taps the later button of a non-forced prompt.
     */
    fun interface UpdateCancelListener {
        /**
         * 取消更新
         */
        fun onCancel()
    }

}
