/*
 * Records one microphone clip to an AAC file in the app cache and, when asked, uploads it and
 * reports the result and URL through a callback map. startRecord asks for storage and audio
 * permissions, then starts MediaRecorder and a 60-second timer. stopRecord stops the recorder,
 * then either passes the file to uploadAudioFile or deletes it. All state lives in this
 * singleton's fields, so only one recording is active at a time, and each start first stops the
 * previous one.
 */
package com.hp.torderio.cus.widget

import android.Manifest
import android.media.MediaRecorder
import android.os.CountDownTimer
import android.view.WindowManager
import com.hp.torderio.BaseActivity
import com.hp.torderio.BaseApplication
import com.hp.torderio.cus.service.UploadHelper
import com.hp.torderio.utils.PermissionUtils
import com.hp.torderio.utils.VideoImageFileUtils
import com.mk.publish.viewmodel.PublishFragmentViewModel
import org.json.JSONObject
import java.io.File
import java.lang.ref.WeakReference

object AudioManager {

    private const val TAG = "AudioManager"

    /**
     * Recording length cap in milliseconds: 60 * 1000 = 60000 ms, given to the CountDownTimer that
     * stops the recording without upload.
     */
    private const val MAX_DURATION = 60 * 1000

    /**
     * Path of the current recording. startRecord sets it and stopRecord reads it; clearFile or a
     * finished upload of the same path clears it.
     */
    private var filePath: String? = null
    private var mediaRecorder: MediaRecorder? = null
    private var timer: CountDownTimer? = null
    /**
     * Held weakly so the singleton does not keep a finished activity alive. Once the activity is
     * collected, the window flag calls and the upload are skipped.
     */
    private var activity: WeakReference<BaseActivity>? = null

    /**
     * Deletes the current recording if there is one and forgets its path; does nothing when no
     * path is set.
     */
    private fun clearFile() {
        filePath?.run {
            val file = File(this)
            if (file.exists()) {
                file.delete()
            }
            filePath = null
        }
    }

    /**
     * Wraps the file in a one-element SelectNode list and keeps the screen on while the upload
     * runs. On success it passes result and url to the callback, defaulting to false and an empty
     * string when the JSON or a key is missing.
     */
    private fun uploadAudioFile(path: String, callback: (Map<String, Any>) -> Unit) {
        val file = File(path)
        val list = ArrayList<PublishFragmentViewModel.SelectNode>()
        val node = PublishFragmentViewModel.SelectNode()
        node.imagesPath = path
        node.name = file.name
        node.size = file.length()
        list.add(node)
        BaseApplication.getInstance().postRunnable {
            this.activity?.get()?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        val helper = UploadHelper()
        this.activity?.get()?.run {
            helper.upload(this, file.name, list, object : UploadHelper.UploadAudioSuccessListener {
                override fun onSuccess(json: JSONObject?) {
                    BaseApplication.getInstance().postRunnable {
                        this@AudioManager.activity?.get()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                    val result = json?.optBoolean("result") ?: false
                    val url = json?.optString("url") ?: ""
                    callback.invoke(mapOf("result" to result, "url" to url))
                    File(path).delete()
                    // Shared state is reset only if no newer recording has replaced filePath while
                    // this upload ran.
                    if (filePath == path) {
                        filePath = null
                        activity = null
                    }
                }
            })
        }
    }

    fun startRecord(activity: BaseActivity, callback: (Boolean) -> Unit) {
        // Stops and discards any recording still running, so starting twice never leaves two
        // recorders or an orphaned file.
        stopRecord(false, {})
        this.activity = WeakReference(activity)
        // Storage group permissions plus RECORD_AUDIO; the !! throws if that group has no entry in
        // the map.
        val permissions = PermissionUtils.groupPermissions[PermissionUtils.groupNames[PermissionUtils.storageCode]]!!.plus(
                Manifest.permission.RECORD_AUDIO)

        activity.requestUsePermissions(object : BaseActivity.OnPermissionListener() {
            override fun onPermissionGranted() {
                try {
                    val recorder = MediaRecorder()

                    filePath = "${VideoImageFileUtils.getCacheDirPath(activity)}${File.separator}" +
                            "audio${File.separator}${System.currentTimeMillis()}.mp3"
                    if (File(filePath!!).parentFile.exists().not()) {
                        File(filePath!!).parentFile.mkdirs()
                    }

                    // MediaRecorder needs the source, format, encoder and output file set in this
                    // order before prepare and start. A failure in any step lands in the catch and
                    // reports false.
                    recorder.apply {
                        setAudioSource(MediaRecorder.AudioSource.MIC)
                        setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                        setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                        setOutputFile(filePath)
                        prepare()
                        start()
                    }

                    callback.invoke(true)

                    // After MAX_DURATION the timer stops with upload false, so the clip is
                    // deleted. A later stopRecord(true) then finds no file and reports failure.
                    timer = object : CountDownTimer(MAX_DURATION.toLong(), 1000) {
                        override fun onFinish() {
                            stopRecord(false, {})
                        }

                        override fun onTick(millisUntilFinished: Long) {
                        }
                    }
                    timer?.start()
                    // Stored only after start succeeds, so stopRecord never calls stop on a
                    // recorder that did not start.
                    mediaRecorder = recorder
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback.invoke(false)
                }
            }

            override fun onPermissionDenied() {
                callback.invoke(false)
            }

            override fun onPermissionDeniedWithDoNotAskAgain() {
                callback.invoke(false)
            }

        }, *permissions)

    }

    /**
     * When upload is true and the file exists, the callback fires later from the upload listener.
     * Otherwise it fires at once with result false and an empty url.
     */
    fun stopRecord(upload: Boolean, callback: (Map<String, Any>) -> Unit) {
        timer?.cancel()
        timer = null
        try {
            mediaRecorder?.run {
                try {
                    // stop can throw, for example when no audio was captured. release still runs
                    // in finally, and the outer catch lets the file handling below go ahead.
                    stop()
                } finally {
                    release()
                    mediaRecorder = null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // An empty path makes exists() false, so with no recording the else branch reports
            // failure.
            if (upload && File(filePath ?: "").exists()) {
                uploadAudioFile(filePath ?: "", callback)
            } else {
                callback.invoke(mapOf("result" to false, "url" to ""))
                clearFile()
                activity = null
            }
        }
    }
}
