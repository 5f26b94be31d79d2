/*
 * Shows a bottom-anchored, full-window sharing sheet for one remote file, built through the nested
 * Builder, and reports outcomes through ShareResultListener.onSuccess. show() inflates and binds
 * the layout, then setupViews fills the file label, the cover and a four-column grid of share
 * targets from queryShareTargets. Picking a target calls shareToApp, which either sends the URL as
 * text or downloads the file on a background task, copies it under the app's external files
 * directory and sends it as a content URI. The save button checks storage permission before
 * handing fileUrl and fileName to the top activity's directory picker.
 */
package com.hp.torderio.view

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.AsyncTask
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.hp.jslib.R
import com.hp.jslib.databinding.DialogFileShareViewBinding
import com.hp.torderio.BaseActivity
import com.hp.torderio.BaseApplication
import com.hp.torderio.cus.AppAdapter
import com.hp.torderio.utils.AppUtils2
import com.hp.torderio.utils.ChatPermissionType
import com.hp.torderio.utils.GlideUtil
import com.hp.torderio.utils.PermissionUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList

/**
 * The dialog seen on screen is the AlertDialog that Builder.show creates; this outer class only
 * groups Builder and ShareResultListener.
 */
class FileShareDialog protected constructor() : Dialog(null) {
    /**
     * Holds all state for one share sheet; setCover and setSizes must be called before show(),
     * because setupViews reads coverUrl and fileSize only once while building the views.
     */
    class Builder(
        owner: LifecycleOwner,
        private val context: Context?,
        url: String,
        name: String,
        val listener: ShareResultListener
    ) : View.OnClickListener {
        private var lifecycleOwner: LifecycleOwner = owner
        private var fileName: String = name
        private var fileUrl: String = url
        /**
         * Null until show() binds the inflated layout, so every view access goes through safe
         * calls.
         */
        var binding: DialogFileShareViewBinding? = null
            private set
        private var contentView: View? = null
        private var alertDialog: AlertDialog? = null
        private var closeClickListener: View.OnClickListener? = null
        /**
         * Written on the download worker thread, then read and deleted in onPostExecute, either
         * after the share starts or when the destination name is rejected.
         */
        private var tempFile: File? = null

        private var coverUrl: String? = ""
        private var fileSize = ""

        /**
         * Creates and shows the AlertDialog before setting its content, then sizes its window to
         * fill the screen with a transparent background anchored to the bottom.
         */
        fun show(): AlertDialog? {

            val builder = AlertDialog.Builder(context)
            contentView = LayoutInflater.from(context).inflate(R.layout.dialog_file_share_view, null)

            alertDialog = builder.create()
            alertDialog?.show()

            alertDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

            alertDialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            alertDialog?.window?.setGravity(Gravity.BOTTOM)

            // If inflation gives no view, binding stays null and the later view calls are skipped.
            contentView?.let {
                binding = DataBindingUtil.bind(it)
                alertDialog?.setContentView(it)
            }

            setupViews(fileName, fileUrl)

            return alertDialog
        }

        /**
         * Each type test is a separate if, so the last match wins: "a.pdf.txt" ends as TXT, and
         * "x.docx" matches "doc". A name matching none leaves tvFileInfo untouched.
         */
        private fun setupViews(fileName: String, fileUrl: String) {
            if (fileName.contains("pdf"))
                binding?.tvFileInfo?.text = "PDF文稿・$fileSize"
            if (fileName.contains("pptx"))
                binding?.tvFileInfo?.text = "PPTX文稿・$fileSize"
            if (fileName.contains("doc"))
                binding?.tvFileInfo?.text = "DOC文稿・$fileSize"
            if (fileName.contains("txt"))
                binding?.tvFileInfo?.text = "TXT文稿・$fileSize"
            if (fileName.contains(".jpg") || fileName.contains(".png") || fileName.contains(".web") || fileName.contains(".jpeg") || fileName.contains(".gif"))
                binding?.tvFileInfo?.text = "JPG图像・$fileSize"
            if (fileName.contains("xlsx"))
                binding?.tvFileInfo?.text = "XLSX文稿・$fileSize"
            if (fileName.contains("xmind"))
                binding?.tvFileInfo?.text = "XMIND文稿・$fileSize"

            binding?.tvFileName?.text = fileName
            // coverUrl starts non-null and setCover only accepts a non-null String, so the image
            // load is always issued.
            coverUrl?.let { GlideUtil.loadImage(context, binding?.ivCover, it) }
            binding?.btnClose?.setOnClickListener(this)
            binding?.btnCancel?.setOnClickListener(this)
            binding?.btnSave?.setOnClickListener(this)

            // 设置RecyclerView
            binding?.rvApps?.layoutManager = GridLayoutManager(context, 4)
            // 获取可用的分享应用列表
            val resolveInfos = context?.let { queryShareTargets(it) }

            // 设置适配器
            val adapter = AppAdapter(resolveInfos, ::shareToApp)
            // AppAdapter gets the filtered targets, or null when context is null, and receives
            // shareToApp as its callback.
            binding?.rvApps?.adapter = adapter
        }

        /**
         * Shows the permission explanation popup anchored to the save button; the !! throws if
         * context is null.
         */
        private fun showFileIcon() {
            AppUtils2.showPermissionPopup(
                ChatPermissionType.PHOTO.toString(),
                binding?.btnSave,
                context!!,
                context.resources,
                binding?.root
            )
        }

        /**
         * If the storage-save group is already granted, it opens the picker and closes the sheet
         * at once; otherwise it requests the permissions and each callback dismisses the popup and
         * the sheet.
         */
        fun checkStoragePermission() {
            val showIcon = Runnable { showFileIcon() }
            // Start time of the request, compared in the do-not-ask-again callback.
            val mStartPickerTime: Long =
                System.currentTimeMillis()
            if (!PermissionUtils.isGroupGranted(
                    BaseApplication.getTopActivity(),
                    PermissionUtils.storageSaveCode
                )
            ) {
                // The explanation popup appears only if the request is still pending after 300 ms;
                // the do-not-ask-again callback removes it if it has not run yet.
                binding?.btnSave?.postDelayed(showIcon, 300L)
                BaseApplication.getTopActivity()?.requestUsePermissions(
                    object :
                        BaseActivity.OnPermissionListener() {
                        override fun onPermissionDenied() {
                            super.onPermissionDenied()
                            AppUtils2.dismissPopupDelayed(binding?.btnSave)
                            alertDialog?.dismiss()
                            listener.onSuccess(false)
                        }

                        override fun onPermissionDeniedWithDoNotAskAgain() {
                            super.onPermissionDeniedWithDoNotAskAgain()
                            binding?.btnSave?.removeCallbacks(showIcon)
                            alertDialog?.dismiss()
                            listener.onSuccess(false)
                            AppUtils2.dismissPopupDelayed(binding?.btnSave)
                            // A do-not-ask-again result arriving under 200 ms after the request,
                            // e.g. at 150 ms, also shows the file permission alert through the
                            // current activity; at 250 ms it is skipped.
                            if (System.currentTimeMillis() - mStartPickerTime < 200L) {
                                BaseApplication.getInstance().currentActivity.permissionDenied(
                                    R.string.file_permission_denied_alert1,false
                                )
                            }
                        }

                        override fun onPermissionGranted() {
                            AppUtils2.dismissPopupDelayed(binding?.btnSave)
                            alertDialog?.dismiss()
                            openPicker()
                        }
                    },
                    *PermissionUtils.getPermissions(PermissionUtils.storageSaveCode)
                )

            } else {
                openPicker()

                alertDialog?.dismiss()
            }
        }

        /**
         * Passes the remote URL and display name to the top activity's openDirectoryPicker;
         * nothing is downloaded here.
         */
        private fun openPicker() {
            val currentActivity = BaseApplication.getTopActivity()
            currentActivity.openDirectoryPicker(fileUrl,fileName)
        }

        /**
         * Closes the sheet first, then routes by package name: names containing browser, UCMobile
         * or chrome, or exactly com.tencent.mtt, get the URL as text and an immediate success; any
         * other target gets the downloaded file, which from the filtered list means only
         * com.tencent.mm. Exceptions thrown synchronously here report false; errors inside the
         * async download are not caught here.
         */
        fun shareToApp(app: ResolveInfo) {
            try {
                dismiss()
                val packageName = app.activityInfo.packageName

                if (packageName.contains("browser") || packageName.contains("UCMobile") || packageName.contains("chrome") || (packageName == "com.tencent.mtt")) {
                    shareTextTo(app);listener.onSuccess(true)
                } else {
                    downloadAndShare(fileName, fileUrl, app)
                }
            } catch (e: Exception) {
                listener.onSuccess(false)
                e.printStackTrace()
            }
        }

        /**
         * Sends fileUrl as plain text with fileName as the subject, addressed to the chosen
         * activity by explicit class name.
         */
        private fun shareTextTo(resolveInfo: ResolveInfo) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, fileUrl)
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, fileName)
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.setClassName(
                resolveInfo.activityInfo.packageName,
                resolveInfo.activityInfo.name
            )
            BaseApplication.getTopActivity().startActivity(shareIntent)

        }

        /**
         * Downloads on an AsyncTask worker thread, then shares from onPostExecute on the main
         * thread; context, tempFile and listener come from the Builder.
         */
        private fun downloadAndShare(fileName: String, fileUrl: String, info: ResolveInfo) {
            object : AsyncTask<Void?, Void?, File?>() {


                // 在后台线程执行下载任务
                override fun doInBackground(vararg params: Void?): File? {
                    // Stays null unless the response succeeds and the body is fully written, so an
                    // IOException or a status outside 2xx yields null.
                    var file: File? = null
                    try {
                        // 下载文件
                        val client = OkHttpClient()
                        val request: Request =
                            Request.Builder().url(fileUrl).build()
                        val response: okhttp3.Response = client.newCall(request).execute()
                        if (response.isSuccessful) {

                            // 创建临时文件并写入输出流
                            var titleName = if (!fileName.contains(".")) "" else fileName.substring(
                                fileName.indexOf(
                                    "."
                                )
                            )


                            // Known types replace the suffix taken from the first dot:
                            // "report.v2.pdf" first gives ".v2.pdf", then ".pdf". Image names keep
                            // their own suffix, so "photo.jpg" stays ".jpg", and any other name,
                            // such as "notes", falls back to ".doc".
                            if (fileName.contains("pdf"))
                                titleName = ".pdf"
                            else if ( fileName.contains("pptx"))
                                titleName = ".pptx"
                            else if (fileName.contains("xlsx"))
                                titleName = ".xlsx"
                            else if ( fileName.contains("txt"))
                                titleName = ".txt"
                            else if ( fileName.contains("xmind"))
                                titleName = ".xmind"
                            else if (!(fileName.contains("jpg")||fileName.contains("png") || fileName.contains("web") || fileName.contains("jpeg")|| fileName.contains("gif")))
                                titleName = ".doc"

                            // The temp file goes in the current activity's cache directory with a
                            // generated name that starts with download and ends in titleName.
                            tempFile = File.createTempFile(
                                "download",
                                titleName,
                                BaseApplication.getInstance().currentActivity.cacheDir
                            )
                            // use closes the buffered sink after writeAll drains the whole
                            // response body into it.
                            tempFile?.sink()?.buffer().use { output ->
                                output?.writeAll(response.body!!.source())
                            }
                            file = tempFile
                        }

                    } catch (e: IOException) {
                        // 下载失败时返回 null
                    }


                    return file
                }

                /**
                 * Stops when there is no file or it no longer exists.
                 */
                override fun onPostExecute(result: File?) {
                    if (result == null || result.path.isEmpty()) {
                        return
                    }

                    // 在文件准备好后启动分享Intent
                    val srcFile = File(result.path)
                    // 检查源文件是否存在
                    if (!srcFile.exists()) {
                        return
                    }

                    // 确定要存放复制文件的目标目录
                    val targetDirectory = File(context?.getExternalFilesDir(null), "copied_files")

                    // The copy lives under copied_files in the app's external files directory,
                    // created on first use.
                    if (!targetDirectory.exists()) {
                        targetDirectory.mkdirs()
                    }
                    // 创建目标文件对象
                    val destFile = resolveInDirectory(targetDirectory, fileName)
                    // resolveInDirectory rejects names that would leave targetDirectory; the temp
                    // file is then deleted and nothing is shared.
                    if (destFile == null) {
                        tempFile?.delete()
                        return
                    }
                    try {

                        // 执行文件复制操作
                        FileInputStream(srcFile).use { fis ->
                            FileOutputStream(destFile).use { fos ->
                                // 定义缓冲区大小
                                val bufferSize = 1024
                                // read returns -1 at end of stream, which ends the loop; each pass
                                // writes only the bytesRead actually filled, up to 1024.
                                val buffer = ByteArray(bufferSize)
                                var bytesRead: Int

                                // 从源文件读取数据，并写入目标文件
                                while (fis.read(buffer).also { bytesRead = it } > 0) {
                                    fos.write(buffer, 0, bytesRead)
                                }
                            }
                        }
                    } catch (e: IOException) {
                        // 复制失败时仍继续分享
                    }
                    var sdkVersion = Build.VERSION.SDK_INT
                    val file = File(destFile.absolutePath)
                    val contentUri =
                        context?.let {
                            // The authority packageName + ".fileprovider" must match a
                            // FileProvider declared for the app whose paths cover copied_files.
                            FileProvider.getUriForFile(
                                it,
                                BaseApplication.getInstance().packageName + ".fileprovider",
                                file
                            )
                        }
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    if (fileName.contains("jpg") || fileName.contains("png") || fileName.contains("web") || fileName.contains("jpeg")|| fileName.contains("gif"))
                        shareIntent.type = "image/*"
                    else
                        shareIntent.type = "*/*"

                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                    // On API level 30 and above the intent is also limited to package
                    // com.tencent.mm; setClassName below then names the exact chosen activity.
                    if (sdkVersion >= 30) {
                        shareIntent.setPackage("com.tencent.mm")
                    }

                    shareIntent.setClassName(
                        info.activityInfo.packageName,
                        info.activityInfo.name
                    )
                    BaseApplication.getTopActivity().startActivity(shareIntent)
                    listener.onSuccess(true)
                    // Only the cache copy is removed; the file in copied_files stays, since the
                    // shared URI points to it.
                    tempFile?.delete()
                }
            }.execute()
        }

        /**
         * Canonicalizes both paths so ".." segments and symlinks are resolved, then accepts the
         * result only when it lies strictly inside directory: with base /x/copied_files, "a.pdf"
         * gives /x/copied_files/a.pdf, while "../a.pdf" gives /x/a.pdf and returns null. An
         * IOException during canonicalization also returns null.
         */
        private fun resolveInDirectory(directory: File, name: String): File? {
            return try {
                val base = directory.canonicalFile
                val dest = File(base, name).canonicalFile
                if (dest.path.startsWith(base.path + File.separator)) dest else null
            } catch (e: IOException) {
                null
            }
        }

        /**
         * Queries every activity handling a plain-text ACTION_SEND, with MATCH_ALL including
         * non-default ones, keeps only com.tencent.mm, com.tencent.mtt and packages whose name
         * contains browser, UCMobile or chrome, and drops activities whose class name contains
         * AddFavoriteUI. The package manager's order is kept.
         */
        private fun queryShareTargets(context: Context): List<ResolveInfo> {
            val pm: PackageManager = context.packageManager
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain" // 这里可以根据需要设置要分享的数据类型
            val resolveInfos: List<ResolveInfo> =
                pm.queryIntentActivities(shareIntent, PackageManager.MATCH_ALL)
            val filteredList: MutableList<ResolveInfo> = ArrayList()
            for (resolveInfo in resolveInfos) {
                val packageName = resolveInfo.activityInfo.packageName

                if (packageName == "com.tencent.mm" ||
                    packageName.contains("browser") || packageName.contains("UCMobile") || packageName.contains(
                        "chrome"
                    ) || (packageName == "com.tencent.mtt")
                ) {
                    val activityInfo: ActivityInfo = resolveInfo.activityInfo
                    if (!activityInfo.name.contains("AddFavoriteUI")) {
                        filteredList.add(resolveInfo)
                    }
                }
            }
            return filteredList // 返回可供分享的目标应用列表
        }

        /**
         * Only closes the AlertDialog; no listener result is sent.
         */
        fun dismiss() {
            alertDialog?.dismiss()
        }

        /**
         * Routes by view id: file_share_btn_ok reports true and starts the permission check, while
         * file_share_btn_cancel and share_cancel_button both report false, notify
         * closeClickListener and close the sheet. Other ids are ignored.
         */
        override fun onClick(v: View) {
            if (v.id == R.id.file_share_btn_ok) {
                listener.onSuccess(true)
                checkStoragePermission()
            } else if (v.id == R.id.file_share_btn_cancel) {
                listener.onSuccess(false)
                closeClickListener?.onClick(v)
                alertDialog?.dismiss()
            } else if (v.id == R.id.share_cancel_button) {
                listener.onSuccess(false)
                closeClickListener?.onClick(v)
                alertDialog?.dismiss()
            }
        }

        fun setCloseClick(closeClickListener: View.OnClickListener?) {
            this.closeClickListener = closeClickListener
        }

        fun setCover(cover: String) {
            coverUrl = cover
        }

        /**
         * Shown after the type label, so it takes effect only when set before show().
         */
        fun setSizes(sizes: String) {
            this.fileSize = sizes
        }
    }

    /**
     * Receives the outcome as a Boolean: true when a share is started or the save button is
     * pressed, false on cancel, permission denial or a synchronous share failure.
     */
    interface ShareResultListener {
        fun onSuccess(result: Boolean)
    }
}
