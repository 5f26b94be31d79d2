/*
 * Uploads files one at a time and reports the collected results once the queue is empty. The first
 * upload overload is a self-restarting chain: each finished or failed FileUploader calls upload
 * again with an empty path, and that call either starts the next file or delivers tastsResult to
 * the listener and closes the shared loading dialog. On HarmonyOS the caller passes a single path.
 * Elsewhere files are taken from the PSManager photo list. The second overload hands audio uploads
 * to AudioUploadService and turns cancel and error into a JSON result.
 */
package com.hp.torderio.cus.service

import android.app.Dialog
import android.content.Context
import android.text.TextUtils

import com.hp.torderio.BaseApplication
import com.hp.torderio.cus.jsbridge.JsApiViewModel
import com.hp.torderio.utils.FileUploader
import com.mk.publish.service.AudioUploadService
import com.mk.publish.viewmodel.PublishFragmentViewModel
import com.teltator.photoselector.core.PSManager

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject

class UploadHelper {

    interface UploadSuccessListener {

        fun onSuccess(data: ArrayList<String?>?)
    }

    interface UploadAudioSuccessListener {

        fun onSuccess(data: JSONObject?)
    }

    /**
     * Holds the path of the file currently being uploaded.
     */
    var pathString: String = ""

    /**
     * Collects the path of each file that uploaded successfully; the same list instance is passed
     * to the listener when the chain ends.
     */
    var tastsResult : ArrayList<String?> = ArrayList()
    /**
     * Created on the first call of a chain and set back to null when the chain finishes, so the
     * next chain creates a new one.
     */
    var dialog: Dialog? = null

    fun upload(path: String, context: Context, listener: UploadSuccessListener) {
        if (dialog == null) {
            dialog = BaseApplication.getInstance().createLoadingDialog(context)
        }

        // On this branch only the caller's path is uploaded; the callbacks re-enter with "", which
        // falls through to the finishing branch.
        if (JsApiViewModel.isHarmonyOs()) {
            pathString = path
            if (!TextUtils.isEmpty(path)) {
                println("path pathString= [" + pathString + "]")
                FileUploader(
                    context,
                    null,
                    File(pathString),
                    object : FileUploader.UploadCallback {
                        override fun onSuccess(path: String?, url: String?) {
                            tastsResult?.add(path)
                            upload("", context, listener)
                        }

                        // A failed file is skipped and left out of tastsResult, and the chain
                        // continues.
                        override fun onError(throwable: Throwable?) {
                            upload("", context, listener)
                        }

                        override fun onProgress(total: Long) {
                        }
                    }
                )
            } else {
                listener.onSuccess(tastsResult)
                // Dismissal is posted to the main dispatcher, so it can run after the listener has
                // already returned.
                GlobalScope.launch(Dispatchers.Main) {
                    dialog?.dismiss()
                    dialog = null
                }


            }
        } else {
            // The shared photo list works as the queue: each pass removes its first entry, so the
            // chain ends once every photo has been taken, whether or not it uploaded.
            if (PSManager.getInstance().photos.size > 0) {
                val photo = PSManager.getInstance().photos.removeAt(0)
                pathString = photo.path
                FileUploader(
                    context,
                    null,
                    File(pathString),
                    object : FileUploader.UploadCallback {

                        override fun onSuccess(path: String?, url: String?) {
                            tastsResult?.add(path)
                            upload("", context, listener)
                        }

                        override fun onError(throwable: Throwable?) {
                            upload("", context, listener)
                        }

                        override fun onProgress(total: Long) {
                        }
                    }
                )
            } else {
                listener.onSuccess(tastsResult)
                GlobalScope.launch(Dispatchers.Main) {
                    dialog?.dismiss()
                    dialog = null
                }
            }
        }

    }

    /**
     * Audio results always arrive through UploadAudioSuccessListener.onSuccess, even when the
     * upload did not succeed.
     */
    fun upload(
        context: Context,
        name: String,
        files: ArrayList<PublishFragmentViewModel.SelectNode>,
        listener: UploadAudioSuccessListener
    ) {
        AudioUploadService().beginUpload(context, name,files, object : AudioUploadService.UploadFileListener {
            override fun onSuccess(jsonObject: JSONObject?, task: String?) {
                listener.onSuccess(jsonObject)
            }

            override fun onCancel() {
                // Cancel and error both deliver {"result": false}, so the listener tells failure
                // apart from success only by this key.
                val jsonObject = JSONObject()
                jsonObject.put("result", false)
                listener.onSuccess(jsonObject)
            }

            override fun onProgress(total: Long) {

            }

            override fun onError(ex: Throwable?) {
                val jsonObject = JSONObject()
                jsonObject.put("result", false)
                listener.onSuccess(jsonObject)
            }


        })
    }

}
