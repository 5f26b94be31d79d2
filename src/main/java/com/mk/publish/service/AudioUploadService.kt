/*
 * Uploads selected audio files and drives a progress dialog while doing so. There are two routes.
 * authRequst hashes each node of uploadList, asks HttpStorageApi for S3 authorization per item,
 * then streams the file through uploadFileToS3 with a custom request body. beginUpload sends each
 * file through MKCECollegeResourceManager instead. Both routes report to uploadListener, which
 * scales progress into the dialog, drops errors while cancelling and forwards results to the
 * caller's uploadFileListener; the fields uri, uploadInfo, totalSize and uploadSize carry state
 * from the authorization callback into the request body, and builder and progressDialog exist only
 * after beginUpload.
 */
package com.mk.publish.service

import android.app.Dialog
import android.content.Context
import android.view.View
import com.hp.torderio.BaseApplication
import com.hp.torderio.model.upload.CreateS3UploadHeader
import com.hp.torderio.model.upload.EventsPlanningsAuthItem
import com.hp.torderio.net.HttpStorageApi
import com.hp.torderio.service.CObserver
import com.hp.torderio.service.MKCECollegeResourceManager
import com.hp.torderio.service.request
import com.hp.torderio.utils.FileUploader
import com.hp.torderio.utils.ToastUtil2
import com.mk.componentpublish.R
import com.mk.publish.ui.dialog.UploadAudioDialog
import com.mk.publish.viewmodel.PublishFragmentViewModel
import com.teltator.photoselector.util.ImageUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink
import okio.Source
import okio.source
import org.json.JSONObject
import java.io.IOException
import java.net.URISyntaxException
import java.util.Collections
import java.util.IdentityHashMap
import java.util.LinkedHashMap

/**
 * 处理音频上传的业务逻辑
 *
 */
class AudioUploadService {
    /**
     * Path the next request body streams; authRequst sets it per node and getS3Auth restores the
     * matching item's path just before that item's body is built.
     */
    var uri=""
    /**
     * Holds the client HttpStorageApi.startS3Upload returns; it stays null until an S3 upload
     * starts, and while null the close action's dispatcher steps do nothing.
     */
    var client: OkHttpClient? = null
    var context: Context? = null
    var uploadAuth = Collections.synchronizedMap(LinkedHashMap<String, Any>()) //请求结果
    val TOPIC_IMAGE = "topicChallenge/JPEG"
    var uploadList = ArrayList<PublishFragmentViewModel.SelectNode>()
    /**
     * Sum of all node sizes added by authRequst; request bodies report progress against this total
     * rather than per file.
     */
    var totalSize: Long = 0
    /**
     * Bytes written by every request body so far, across all files; this class never resets it.
     */
    var uploadSize: Long = 0
    /**
     * Set only by beginUpload; before that, the null-safe calls in uploadListener leave the dialog
     * untouched.
     */
    var builder: UploadAudioDialog.Builder? = null
    var progressDialog: Dialog? = null

    // 上传数
    var count = 1
    //1 s3 2 mp-resource

    var uploadType: Int? = 1
    /**
     * The item uploadFileToS3 sends; each authRequst iteration replaces it, and so does a
     * successful authorization in getS3Auth.
     */
    var uploadInfo= EventsPlanningsAuthItem()
    var uploadFileListener: UploadFileListener? = null
    // The uploads that beginUpload starts through MKCECollegeResourceManager.
    private val uploads = CompositeDisposable()

    /**
     * Builds the signed S3 header from the item's hash, type and length plus the authorization
     * values. The JSON result is prepared before sending, so onSuccess reports the file name and
     * external URL, not response data. A null url returns without any listener call.
     */
    private fun uploadFileToS3(url: String?, authorization: String, xAmzDate: String, external_url: String, item: EventsPlanningsAuthItem) {
        if (url == null) return
        val header = CreateS3UploadHeader().apply {
            contentType = item.content_type
            contentLength = item.content_length
            setAuthorization(authorization)
            setxAmzContentSHA256(item.content_hash)
            encryption = "AES256"
            setxAmzDate(xAmzDate)
        }
        val body = JSONObject().apply {
            put("result", true)
            put("fileName", item.file_name)
            put("url", external_url)
        }

        header.acl = "public-read"
        // Progress reaches the dialog only when uploadType is 2 and is measured over totalSize:
        // 4096 of 10000 bytes gives 40, shown as 36 after uploadListener scales it.
        val requestBody = createCustomRequestBody(item.content_type.toMediaTypeOrNull(), item.content_length, uri, object : ProgressListener {
            override fun onProgress(total: Long, uploaded: Long, finished: Boolean) {
                if (uploadType==2){
                    uploadListener.onProgress((uploaded.toFloat() * 100 / total).toLong())
                }
            }
        })
        // The close action in beginUpload compares each call's tag with this "cancel" string to
        // choose which calls to cancel.
        client = HttpStorageApi.startS3Upload(url, requestBody, header, "cancel", object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                uploadListener.onError(e)
            }

            override fun onResponse(call: Call, res: Response) {
                // Only status 200 counts as success; any other code becomes a RuntimeException
                // that carries the code.
                if (res.code == 200) {
                    if (uploadType==1){
                        uploadListener.onProgress(0)
                    }
                    try {
                        // 成功
                        uploadListener.onSuccess(body, "")
                    } catch (e: URISyntaxException) {
                        e.printStackTrace()
                    }
                } else {
                    uploadListener.onError(RuntimeException("file update fail " + res.code))
                }
            }
        })
    }

    /**
     * Shared relay for both routes: it updates and closes the dialog, shows toasts and forwards
     * each event to uploadFileListener.
     */
    var uploadListener: UploadFileListener = object : UploadFileListener {
        override fun onCancel() {
            // inCancel is cleared only here, which lets later errors through again.
            inCancel = false
            uploadFileListener?.onCancel()
            progressDialog?.dismiss()
            ToastUtil2.showShortToastRes(R.string.cancel_upload_tips)
        }

        override fun onError(e: Throwable?) {
            // While inCancel is true, errors such as those from cancelled calls are dropped with
            // no toast and no dismissal.
            if(inCancel) return
            uploadFileListener?.onError(e)
            progressDialog?.dismiss()
            ToastUtil2.showShortToastRes(R.string.upload_fail_tips)
        }

        override fun onProgress(progress: Long) {
            // Progress is scaled to 90 percent, so the bar reaches 100 only in onSuccess; 50
            // becomes 45, and 22.5 truncates to 22.
            builder?.setProgress((progress*0.9).toInt())
        }

        override fun onSuccess(json: JSONObject?, s: String?) {
            uploadFileListener?.onSuccess(json, s)
            builder?.setProgress(100)
            progressDialog?.dismiss()
        }

    }

    fun upload(url: String?, authorization: String, x_amz_date: String, external_url: String) {
        uploadFileToS3(url, authorization, x_amz_date, external_url, uploadInfo)
    }

    /**
     * Requests authorization for one item. A 200 with a body restores that item's path, records
     * the item and url, and starts its S3 upload; a missing body or any other code goes to
     * uploadListener.onError.
     */
    private fun getS3Auth(item: EventsPlanningsAuthItem) {
        request(HttpStorageApi.authorizeEventsPlannings(item), object : CObserver<retrofit2.Response<Map<String, Any>>>() {
            override fun onError(e: Throwable) {
                super.onError(e)
                uploadListener.onError(e)
            }

            override fun onNext(response: retrofit2.Response<Map<String, Any>>) {
                val code = response.code()
                // Only a 200 response starts the upload; any other code is reported as an error.
                when (code) {
                    200 -> {
                        val result = response.body()
                        if (result != null) {
                            // Removing the entry means a repeated response for the same item keeps
                            // the current uri.
                            uri = itemUris.remove(item) ?: uri
                            uploadInfo = item
                            uploadUrl = result["url"].toString()
                            upload(
                                result["url"].toString(),
                                result["authorization"].toString(),
                                result["x_amz_date"].toString(),
                                result["external_url"].toString()
                            )
                        } else {
                            uploadListener.onError(RuntimeException("auth error"))
                        }
                    }
                    else -> uploadListener.onError(RuntimeException("auth error " + code))
                }
            }
        })
    }

    var uploadUrl=""
    var inCancel=false
    /**
     * Keyed by object identity, so two items with equal fields still keep separate paths.
     */
    private val itemUris = Collections.synchronizedMap(IdentityHashMap<EventsPlanningsAuthItem, String>())
    /**
     * Starts the S3 route: each node is hashed, sized and added to totalSize before its
     * authorization request is sent. An empty list sends nothing.
     */
    fun authRequst() {
        var item = EventsPlanningsAuthItem()
        for (node in uploadList) {
            //拿到md5 和content_length

            item = EventsPlanningsAuthItem().apply {
                try {
                    // hashUri yields both the content hash and the byte size, which the S3 header
                    // later sends as content_hash and content_length.
                    val hashSize = ImageUtil.hashUri(node.imagesPath)
                    this@apply.content_hash = hashSize.hash
                    this@apply.file_name = node.name
                    // uri is a field read by createCustomRequestBody; each node's path is also kept
                    // per item and restored before that item's upload.
                    uri = node.imagesPath!!
                    itemUris[this] = uri
                    content_type = "audio/mpeg"
                    node.size = hashSize.size
                    totalSize += hashSize.size
                    this@apply.content_length = node.size
                    // upload later reads uploadInfo, which getS3Auth sets to this item before
                    // uploading it.
                    getS3Auth(this)
                    uploadInfo=this
                } catch (e: Exception) {
                    // When one node fails, the failure goes to uploadListener and the loop
                    // continues with the next node.
                    e.printStackTrace()
                    uploadListener.onError(e)
                }
            }

        }
    }


    /**
     * Starts the resource-manager route: it stores the listener, builds the dialog and its close
     * action, then uploads every node of uploadList. It sets uploadType to 2, which also lets S3
     * body progress reach the dialog.
     */
    fun beginUpload(context: Context, title: String, fileList: ArrayList<PublishFragmentViewModel.SelectNode>
                    , up: UploadFileListener) {
        this.context = context
        uploadList.addAll(fileList)
        uploadFileListener = up
        builder = UploadAudioDialog.Builder(context, title,0)
        // Cancels queued and running OkHttp calls tagged "cancel", calling
        // uploadFileListener.onCancel once for each, then disposes the resource-manager uploads.
        builder?.closeClick = View.OnClickListener { view ->
            client?.dispatcher?.queuedCalls()?.map {
                if (it.request().tag() == "cancel") {
                    inCancel=true
                    it.cancel()
                    uploadFileListener?.onCancel()
                }
            }

            client?.dispatcher?.runningCalls()?.map {
                if (it.request().tag() == "cancel") {
                    inCancel=true
                    it.cancel()
                    uploadFileListener?.onCancel()
                }
            }
            // The uploads started through the resource manager are disposed, which cancels them.
            if (uploads.size() > 0) {
                uploads.clear()
                uploadFileListener?.onCancel()
            }
            ToastUtil2.showShortToastRes(R.string.cancel_upload_tips)
        }
        progressDialog = builder?.create()

        // count holds the number of files still uploading; each file reports its own onSuccess
        // and the dialog closes after the last one.
        count = fileList.size
        uploadType=2
        for (it in uploadList) {
            MKCECollegeResourceManager.upload(it.imagesPath!! ,MKCECollegeResourceManager.ResourceType.AUDIO, object : FileUploader.ProgressListener {
                override fun onProgress(total: Long, uploaded: Long, finished: Boolean) {
                    // Per-file percent: 512 of 2048 bytes gives 25, which the dialog shows as 22.
                    uploadListener.onProgress((uploaded.toFloat() * 100 / total).toLong())
                }
            }).subscribe(object : CObserver<String>() {
                override fun onSubscribe(d: Disposable) {
                    // Kept so the close action can dispose this upload.
                    uploads.add(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    uploadListener.onError(e)
                }

                override fun onNext(s: String) {
                    val item =JSONObject().apply {
                        put("result", true)
                        put("fileName", it.name)
                        put("url", s)
                    }
                    // With three files, the first two results go straight to uploadFileListener;
                    // the third goes through uploadListener, which sets the bar to 100 and
                    // dismisses the dialog.
                    count--
                    if (count > 0) uploadFileListener?.onSuccess(item, "") else uploadListener.onSuccess(item, "")
                }

            })
        }
    }


    /**
     * The body reports the given size as its length and reads the file only when OkHttp writes it;
     * the uri parameter is fixed when the body is built.
     */
    fun createCustomRequestBody(mediaType: MediaType?, size: Long, uri: String?, listener: ProgressListener): RequestBody {
        return object : RequestBody() {
            override fun contentLength(): Long {
                return size
            }

            override fun contentType(): MediaType? {
                return mediaType
            }

            override fun writeTo(sink: BufferedSink) {
                index++
                try {
                    val input = ImageUtil.getStream(BaseApplication.getInstance(), uri)
                    val source: Source = input.source()
                    val buffer = Buffer()
                    var read: Long
                    // Each chunk adds to the shared uploadSize; finished is true only when
                    // uploadSize equals totalSize.
                    while (source.read(buffer, 2048).also { read = it } != -1L) {
                        sink.write(buffer, read)
                        uploadSize += read
                        listener.onProgress(totalSize,  uploadSize, totalSize == uploadSize)
                    }
                    source.close()
                } catch (e: Exception) {
                    // A read failure is only printed, and writeTo returns normally, keeping the
                    // bytes already written.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Counts writeTo calls across all bodies.
     */
    private var index = 0

    /**
     * Callback the caller passes to beginUpload; uploadListener implements it too and forwards to
     * it.
     */
    interface UploadFileListener {
        fun onCancel()
        fun onError(e: Throwable?)
        fun onProgress(progress: Long)
        fun onSuccess(json: JSONObject?, s: String?)
    }


    /**
     * Returns everything from the first dot, so "a.b.mp3" gives ".b.mp3"; a name with no dot,
     * including an empty one, gives ".jpeg".
     */
    fun getEnd(fileName: String): String {
        if (fileName.contains(".")) {
            return fileName.substring(fileName.indexOf("."), fileName.length)
        }
        return ".jpeg"
    }

    /**
     * total and uploaded are byte counts; the S3 body passes totalSize and the shared uploadSize.
     */
    interface ProgressListener {
        fun onProgress(total: Long, uploaded: Long, finished: Boolean)
    }
}
