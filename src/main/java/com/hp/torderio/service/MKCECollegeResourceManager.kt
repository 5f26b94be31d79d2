/*
 * Uploads a local file in two network steps and yields the public address it will be served from.
 * First a storage-auth request describing the file (type, size, SHA-256 and a random object key)
 * is posted, and the reply supplies a presigned upload URL and a CDN URL. Then the file is PUT to
 * the presigned URL with OkHttp. Both steps are chained in one Observable, the URLs pass between
 * them through local variables, and failures at either step are logged with the resource type.
 */
package com.hp.torderio.service

import android.net.Uri
import com.hp.torderio.AppConfig
import com.hp.torderio.model.upload.StorageAuthItem
import com.hp.torderio.model.upload.StorageAuthRequest
import com.hp.torderio.model.upload.StorageAuthResponse
import com.hp.torderio.net.ApiClient
import com.hp.torderio.trace.BehaviorTypes
import com.hp.torderio.trace.MKCBehaviorLogService
import com.hp.torderio.utils.FileUploader
import com.hp.torderio.utils.HashUtils
import com.hp.torderio.utils.MimeTypes
import com.hp.torderio.utils.VideoImageFileUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.Response
import org.apache.commons.io.FileUtils
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import java.io.File
import java.io.IOException
import java.util.UUID

object MKCECollegeResourceManager {

    enum class ResourceType{
        AVATAR, PICTURE, ANIMATION, AUDIO, OTHER
    }
    private interface IService {
        @POST
        fun authRequest(
            @Url url: String?,
            @Body storageAuthRequest: StorageAuthRequest?
        ): Observable<retrofit2.Response<StorageAuthResponse>>
    }

    private object Api : ApiClient() {
        private val service: IService = getRetrofitBuilder(AppConfig.endpoint.jwt_track, null)
            .build()
            .create(IService::class.java)

        fun authRequest(req: StorageAuthRequest): Observable<retrofit2.Response<StorageAuthResponse>> {
            return service.authRequest(AppConfig.endpoint.aws_storageauth_eks, req)
        }
    }

    val list = ArrayList<StorageAuthItem>()

    @JvmOverloads
    fun upload(filePath: String, resourceType: ResourceType=ResourceType.OTHER, progressListener: FileUploader.ProgressListener?=null): Observable<String> {
        val uri = Uri.parse(filePath)
        // For "/sdcard/pics/cat.png" this is "cat.png"; a path with no segment throws here, before
        // any Observable exists.
        val path: String = uri.lastPathSegment ?: throw RuntimeException()
        val contentType = MimeTypes.getMimeTypeFromPath(path)
        val file = File(filePath)
        // The !! throws at once if no MIME type is found for the name, so the caller gets an
        // exception rather than an error event.
        return upload(path,file,contentType!!,resourceType, progressListener)
    }

    fun upload(fileName: String, file: File, contentType: String, resourceType: ResourceType=ResourceType.OTHER, progressListener: FileUploader.ProgressListener?=null): Observable<String> {
        // This list is shared by every call. It is cleared and refilled each time, and the request
        // below holds a copy, so a later call does not change this request's object.
        list.clear()
        val item = StorageAuthItem()
        // The auth item takes its type from the name again, while the PUT header below uses the
        // contentType argument.
        item.content_type = MimeTypes.getMimeTypeFromPath(fileName)
        item.acl = "public-read"
        // A random key keeps object names apart, e.g. "<uuid>.png" for "cat.png".
        item.object_key = UUID.randomUUID().toString() + VideoImageFileUtils.getDotSuffix(fileName)
        item.content_length = file.length()
        // Reads the whole file into memory and hashes it on the calling thread at the moment
        // upload is called, not on subscription; subscribeOn only moves the auth request.
        item.content_sha256 = HashUtils.sha256Hex(FileUtils.readFileToByteArray(file))
        println("resourceType ====== = [${resourceType}]")
        list.add(item)
        val request = StorageAuthRequest()
        request.objects = ArrayList(list)
        // Written inside flatMap and read later in the OkHttp callback, linking the two steps of
        // one subscription.
        var cdnUrl = ""
        var s3Request: Request? = null
        return Api.authRequest(request)
            .subscribeOn(Schedulers.io())
            .flatMap { ret: retrofit2.Response<StorageAuthResponse> ->
                if (ret.code() == 200) {
                    // Only the first entry of data is used; a null body or null data skips this
                    // block and leaves s3Request null, and a missing presign_url or cdn_url
                    // returns an error at once.
                    ret.body()?.data?.let { it ->
                        it[0].presign_url?.let { url ->
                            it[0].cdn_url?.let { it1 ->
                                cdnUrl = it1
                                s3Request = Request.Builder()
                                    .url(url)
                                    .addHeader("Content-Type", contentType)
                                    .addHeader("x-amz-acl", "public-read")
                                    .put(
                                        FileUploader.createProgressRequestBody(
                                            contentType.toMediaTypeOrNull(),
                                            file,
                                            progressListener
                                        )!!
                                    )
                                    .build()
                            } ?: return@flatMap Observable.error(Error(""))

                        } ?: return@flatMap Observable.error(Error(""))
                    }
                }else{
                    // A non-200 auth reply is logged here; s3Request stays null and the stream
                    // below ends with an error.
                    MKCBehaviorLogService.put("presignurl_get_fail",resourceType.toString(),BehaviorTypes.USER_BEHAVIORS_ALERT)
                }
                // Emits the CDN URL only after the PUT returns exactly 200. An I/O failure or any
                // other status code ends the stream with an error, as does a missing s3Request.
                // Disposing the stream cancels the PUT.
                Observable.create { emitter: ObservableEmitter<String> ->
                    s3Request?.let {
                        // enqueue runs the PUT on OkHttp's own threads; observeOn below moves the
                        // resulting events to the main thread.
                        Api.getSimpleBuilder().build().newCall(it)
                            .also { call -> emitter.setCancellable { call.cancel() } }
                            .enqueue(object : Callback {
                                override fun onFailure(call: Call, e: IOException) {
                                    // tryOnError does not pass the error to the global handler if
                                    // the stream was already disposed, as happens after a cancel.
                                    emitter.tryOnError(e)
                                    /*上传失败*/
                                    MKCBehaviorLogService.put("presignurl_upload_s3_fail",resourceType.toString(),BehaviorTypes.USER_BEHAVIORS_ALERT)
                                }

                                override fun onResponse(call: Call, res: Response) {
                                    if (res.code == 200) {
                                        emitter.onNext(cdnUrl)
                                        emitter.onComplete()
                                    } else {
                                        /*统一失败的处理*/
                                        emitter.onError(Error("invalid response code"))
                                        MKCBehaviorLogService.put("presignurl_upload_s3_fail",resourceType.toString(),BehaviorTypes.USER_BEHAVIORS_ALERT)
                                    }
                                }
                            })
                    } ?: emitter.onError(Error("no upload target"))
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
    }


}
