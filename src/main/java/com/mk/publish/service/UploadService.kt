/*
 * Uploads a batch of picked media files to storage through presigned URLs, then publishes the post
 * through the view model. A beginUpload call fills uploadList and shows a dialog. authRequst turns
 * each node into a StorageAuthItem and fills the parallel lists uploadInfo, uploadInfoUri and
 * uploadInfoSize. getS3Auth fetches the presigned entries, and upload sends them one at a time;
 * each success in uploadListener starts the next upload until uploadAuth is empty, and then
 * publish runs. The lists, indexSelect, uploadSize and totalSize are never reset here, so one
 * instance serves a single batch.
 */
package com.mk.publish.service

import android.app.Dialog
import android.content.Context
import android.graphics.BitmapFactory
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import app.resources.MiscIds
import com.hp.torderio.BaseApplication
import com.hp.torderio.model.upload.CreateS3UploadHeader
import com.hp.torderio.model.upload.PublishRequest
import com.hp.torderio.model.upload.PublishResponse
import com.hp.torderio.model.upload.StorageAuthItem
import com.hp.torderio.model.upload.StorageAuthRequest
import com.hp.torderio.model.upload.StorageAuthResponse
import com.hp.torderio.net.HttpStorageApi
import com.hp.torderio.service.CObserver
import com.hp.torderio.service.request
import com.hp.torderio.trace.BehaviorTypes
import com.hp.torderio.trace.MKCBehaviorLogService
import com.hp.torderio.utils.MimeTypes
import com.mk.componentpublish.R
import com.mk.publish.model.CoverItem
import com.mk.publish.ui.dialog.CUploadLoadingDialog
import com.mk.publish.ui.dialog.PopupMsgDialog
import com.mk.publish.ui.fragment.PublishFragment
import com.mk.publish.viewmodel.PublishFragmentViewModel
import com.teltator.photoselector.util.ImageUtil
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink
import okio.source
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.net.URISyntaxException
import java.util.UUID

class UploadService {
    /**
     * Context-only entry: it always takes the video path (uploadType 2) and calls authRequst on
     * the calling thread. No fragment or lifecycle owner is set, so the fragment calls on the
     * success and error paths do nothing.
     */
    fun beginUpload(context: Context, fileList: ArrayList<PublishFragmentViewModel.SelectNode>){
        this.context = context;
        uploadList.addAll(fileList)
        this.viewModel = viewModel
        progressDialog = CUploadLoadingDialog(context)
        progressDialog!!.show()
        count = fileList.size
        this.uploadType = 2
        authRequst()
    }

    fun beginUpload(fragment: PublishFragment?, viewModel: PublishFragmentViewModel?, uploadType: Int?, fileList: ArrayList<PublishFragmentViewModel.SelectNode>, item: CoverItem?){
        this.lifeOwner = fragment?.viewLifecycleOwner
        this.context = fragment?.context;
        this.fragment = fragment
        uploadList.addAll(fileList)
        this.viewModel = viewModel
        // Type 2 gets the percent dialog. Any other type, null included, gets the app's generic
        // loading dialog, and images is reset so that uploadFileToS3 can append one ImagesBean per
        // uploaded picture.
        if (uploadType == 2) {
            progressDialog = CUploadLoadingDialog(context)
            progressDialog!!.show()
        } else {
            picProgressDialog = BaseApplication.getInstance().createLoadingDialog(context)
            picProgressDialog?.show()
            viewModel?.pushlishInfo?.images= ArrayList()
        }
        count = fileList.size
        this.uploadType = uploadType
        // Preparation runs off the main thread, because the cover bitmap is scaled and saved here
        // and authRequst reads file sizes and may re-encode pictures.
        object : Thread() {
            override fun run() {
                if (uploadType == 2) {
                    // The cover node is added after all picked files, so its item, presigned entry
                    // and upload come last. uploadFileToS3 tells it apart only by its image MIME
                    // type and stores its URL as video.cover_url.
                    item?.let{
                        val node: PublishFragmentViewModel.SelectNode = PublishFragmentViewModel.SelectNode()
                        val path: String = System.currentTimeMillis().toString() + "_cover.jpg"
                        var bitmap = ImageUtil.scaleSize(it.bitmap, 0, 0)
                        var saveUri = ImageUtil.bitmap2File(context, bitmap, path, 90)
                        node.imagesPath = saveUri
                        node.name = path
                        // scaleSize may hand back the same bitmap, so only a new copy is recycled
                        // and the CoverItem's bitmap stays usable.
                        if(bitmap != it.bitmap){
                            bitmap?.recycle()
                        }
                        uploadList.add(node)
                    }
                }
                authRequst()
            }
        }.start()
    }

    /**
     * Asks the storage API to authorise the items built by authRequst. On HTTP 200 with at least
     * one entry, uploadAuth is replaced by the returned list and the first upload starts. An empty
     * or missing list, or any other status, goes to onError.
     */
    private fun getS3Auth(request: StorageAuthRequest) {
        request(HttpStorageApi.authorizeStorage(request),object :CObserver<retrofit2.Response<StorageAuthResponse>>() {
            override fun onError(e: Throwable) {
                super.onError(e)
                MKCBehaviorLogService.put("presignurl_get_fail", "upload_clock_record", BehaviorTypes.USER_BEHAVIORS_ALERT)
                if (this@UploadService.uploadListener != null) {
                    this@UploadService.uploadListener.onError(e)
                }
            }

            override fun onNext(response: retrofit2.Response<StorageAuthResponse>) {
                if (response.code() == 200) {
                    var resp: StorageAuthResponse? = response.body()
                    var result: List<StorageAuthResponse.DataBean>? = resp?.getData()
                    if (result != null && result.size > 0) {
                        uploadAuth.clear()
                        this@UploadService.uploadAuth.addAll(result)
                        // upload takes result[0] and removes it from uploadAuth, leaving only the
                        // entries still to send. Entries are matched to uploadInfo by position, so
                        // the response has to list them in request order.
                        this@UploadService.upload(result)
                    } else {
                        MKCBehaviorLogService.put("presignurl_get_fail", "upload_clock_record", BehaviorTypes.USER_BEHAVIORS_ALERT)
                        this@UploadService.uploadListener.onError(RuntimeException("auth error"))
                    }
                } else {
                    this@UploadService.uploadListener.onError(RuntimeException("auth error " + response.code()))
                }
            }

        })
    }

    //上传到S3服务器
    private fun uploadFileToS3(bean: StorageAuthResponse.DataBean, item: StorageAuthItem, path: String?, contentLength: Long) {
        // Sends one file to its presigned URL after recording its CDN URL in the publish info.
        // Without a presign_url it returns before any listener call, so the chain does not move
        // on.
        val url = bean.presign_url ?: return
        val header = CreateS3UploadHeader()
        header.contentType = item.content_type
        val newUrl: String? = bean.cdn_url?.toString()
        // 图片：h,w
        // 视频：封面ulr
        when{
            // On the picture path every upload becomes an ImagesBean sized by getImageWH. On the
            // video path the MIME major type decides: "video/mp4" goes to video.url, "image/jpeg"
            // (the cover) goes to cover_url, and an unparseable type also goes to video.url.
            uploadType != 2->{
                val imgBean = PublishRequest.ImagesBean()
                val imgHA = ImageUtil.getImageWH(path)
                imgBean.url = newUrl
                imgBean.height = imgHA.height
                imgBean.width = imgHA.width
                viewModel?.pushlishInfo?.images?.add(imgBean)
            }
            item.content_type.toMediaTypeOrNull()?.type == "video"->{
                viewModel?.pushlishInfo?.video?.url = newUrl
            }
            (item.content_type.toMediaTypeOrNull()?.type == "image")->{
                viewModel?.pushlishInfo?.video?.cover_url = newUrl
            }else->{
            viewModel?.pushlishInfo?.video?.url = newUrl
            }
        }

        val acl = "public-read"
        header.acl = acl
        val file = File(path)
        val fileBody = file.asRequestBody(item.content_type.toMediaTypeOrNull())
        // Progress reaches the listener only on the video path, as a percent of the whole batch.
        // For example, 512 of 2048 bytes gives 512*100/2048 = 25.
        val requestBody = createCustomRequestBody(item.content_type.toMediaTypeOrNull(), contentLength, path, object:ProgressListener{
            override fun onProgress(total: Long, uploaded: Long, done: Boolean) {
                if (uploadType != null && uploadType == 2) {
                    uploadListener.onProgress((uploaded.toFloat() * 100 / total).toLong())
                }
            }
        })

        // OkHttp delivers the result here. A 200 passes the CDN URL to onSuccess, which either
        // starts the next file or publishes; any other status, or an IOException, goes to onError.
        HttpStorageApi.uploadToS3(url, requestBody, header, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                MKCBehaviorLogService.put("presignurl_upload_s3_fail", "upload_clock_record", BehaviorTypes.USER_BEHAVIORS_ALERT)
                uploadListener!!.onError(e)
            }

            override fun onResponse(call: Call, res: Response) {
                if (res.code == 200) {
                    if (uploadType != null && uploadType == 1) {
                        uploadListener?.onProgress(0)
                    }
                    try {
                        uploadListener!!.onSuccess(newUrl, "")
                    } catch (e: URISyntaxException) {
                        e.printStackTrace()
                    }
                } else {
                    uploadListener!!.onError(RuntimeException("file update fail " + res.code))
                }
            }
        })
    }
    val TOPIC_IMAGE = "topicChallenge/JPEG"
    val TOPIC_VIDEO = "topicChallenge/MP4"
    val TOPIC_GIF = "topicChallenge/GIF"
    val TOPIC_AUDIO = "topicChallenge/Audio"

    var context: Context? = null
    var fragment: PublishFragment? = null
    var lifeOwner: LifecycleOwner? = null
    var viewModel: PublishFragmentViewModel? = null
    /**
     * Shared by every request body across the batch; writeTo compares it with totalSize both to
     * stop reading and to compute progress.
     */
    var uploadSize: Long = 0//已经上传的大小
    /**
     * Sum of the sizes recorded by authRequst, using the temp file's size for re-encoded pictures.
     */
    var totalSize: Long = 0//总设计上传的大小

    var progressDialog: CUploadLoadingDialog? = null
    var picProgressDialog: Dialog? = null

    var appName: String = ""

    /**
     * Nodes in upload order: the picked files first, then the cover on the video path.
     */
    var uploadList = ArrayList<PublishFragmentViewModel.SelectNode>()
    private var index = 0
    var count = 1
    /**
     * 2 selects the video path. Only 1 re-encodes pictures and renames them to .jpg.
     */
    var uploadType: Int? = 1;

    /**
     * Builds one StorageAuthItem per node and keeps uploadInfo, uploadInfoUri and uploadInfoSize
     * aligned by index for upload. A node that throws is reported through onError, and the loop
     * goes on to the next node; the request is still sent.
     */
    fun authRequst() {
        val request = StorageAuthRequest()
        for (datas in uploadList) {
            val data = StorageAuthItem()
            try {
                data.content_type = MimeTypes.getMimeTypeFromPath(datas.name)
                var fileSize: Long = ImageUtil.hashUri(datas.imagesPath).size
                // On the picture path, non-GIF images are decoded from datas.uri, scaled and
                // written to a temp file whose path and size replace the original's. Videos, GIFs
                // and every video-path file are sent as they are from imagesPath.
                if (data.content_type.toMediaTypeOrNull()?.type == "image" && !datas.name.endsWith("gif")) {
                    if (uploadType == 1) {
                        // 图片进行缩放
                        val bitmap = ImageUtil.scaleSize(BitmapFactory.decodeFile(datas.uri), 0, 0)
                        var path = UUID.randomUUID().toString() + getEnd(datas.name)
                        // 转换为临时文件
                        val tmp: String? = ImageUtil.bitmap2File(context, bitmap, path, 90)
                        fileSize = ImageUtil.hashUri(tmp).size
                        uploadInfoUri.add(tmp!!)
                    } else {
                        uploadInfoUri.add(datas.imagesPath)
                    }
                } else {
                    uploadInfoUri.add(datas.imagesPath)
                }

                datas.size = fileSize
                totalSize += fileSize
                if (data.content_type.toMediaTypeOrNull()?.type == "image") {
                    if (uploadType == 1) {
                        // Picture-path images whose name does not end in mp4, gif or jpg are cut
                        // at the first dot and given ".jpg". For example, "photo.png" becomes
                        // "photo.jpg", "x.jpeg" becomes "x.jpg", "a.b.webp" becomes "a.jpg", and
                        // "img" becomes "img.jpg".
                        if (!datas.name.endsWith("mp4") && !datas.name.endsWith("gif") && !datas.name.endsWith("jpg")) {
                            if (datas.name.indexOf(".") != -1) {
                                val first = datas.name.substring(0, datas.name.indexOf("."))
                                datas.name = first + ".jpg"
                            } else {
                                datas.name = datas.name + ".jpg"
                            }
                        }
                    }
                }
                data.acl = "public-read"
                // The key is a fresh UUID plus the extension of the possibly renamed name, so
                // re-encoded pictures end in ".jpg".
                data.object_key = UUID.randomUUID().toString() + getEnd(datas.name)
                uploadInfoSize.add(fileSize)
                // list is the request payload and uploadInfo is the lookup table used by upload;
                // both receive the same item.
                list.add(data)
                uploadInfo.add(data)
            } catch (e: Exception) {
                e.printStackTrace()
                uploadListener.onError(e)
            }
        }
        request.objects = list
        getS3Auth(request)
    }

    /**
     * Streams the file at path in chunks of up to 2048 bytes. It reports the length recorded in
     * authRequst rather than re-reading the file, and progress counts across the whole batch
     * through uploadSize.
     */
    fun createCustomRequestBody(type: MediaType?, contentLength: Long, path:String?, listener: ProgressListener):RequestBody {
        return object: RequestBody() {
            override fun contentType(): MediaType? {
                return type ?: null
            }
            override fun contentLength(): Long {
                return contentLength
            }

            override fun writeTo(sink: BufferedSink) {
                index += 1
                try {
                    var inputStream = ImageUtil.getStream(BaseApplication.getInstance(), path)
                    // Wrap the input stream in a Source
                    val source = inputStream.source()
                    // Buffer for the chunked reads
                    val buf = Buffer()
                    var read:Long = 0
                    // Reading stops at end of stream or once the batch's uploadSize reaches
                    // totalSize, whichever comes first. An exception here is only printed.
                    while (uploadSize != totalSize && source.read(buf, 2048).also { read = it } != -1L) {
                        // Write the data out to the sink
                        sink.write(buf, read)
                        uploadSize += read
                        // done is true only when the whole batch has been written, not just this
                        // file.
                        listener.onProgress(totalSize, uploadSize, totalSize == uploadSize)
                    }
                    source.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    val list = ArrayList<StorageAuthItem>()
    /**
     * Presigned entries not yet sent. upload removes the head each time, and an empty list tells
     * onSuccess to publish.
     */
    var uploadAuth: MutableList<StorageAuthResponse.DataBean> = mutableListOf()
    var uploadInfo: MutableList<StorageAuthItem> = mutableListOf()
    var uploadInfoUri: MutableList<String> = mutableListOf()
    var uploadInfoSize: MutableList<Long> = mutableListOf()

    interface WriteFileListener{
        fun onFinished()
    }

    var finishListener: WriteFileListener? = null
    /**
     * Returns the extension, dot included, from the last dot: "a.b.png" gives ".png", and a name
     * without a dot gives ".jpeg".
     */
    fun getEnd(fileName:String):String{
        if (fileName.contains(".")) {
           return fileName.substring(fileName.lastIndexOf("."), fileName.length)
        }
        return ".jpeg"
    }

    //上传文件
    fun upload(list: List<StorageAuthResponse.DataBean>?) {
        // Pairs the head of list with the entries at indexSelect in the parallel lists. list must
        // be non-null and non-empty, and indexSelect must be below uploadInfo.size, or this
        // throws.
        val bean: StorageAuthResponse.DataBean = list!![0]
        val item: StorageAuthItem = uploadInfo[indexSelect]
        val path: String = uploadInfoUri[indexSelect]
        val contentLength = uploadInfoSize[indexSelect]
        // Drops the first element equal to list[0]. On the first call list is the response that
        // uploadAuth copied; on later calls it is uploadAuth itself.
        uploadAuth.remove(list[0])
        indexSelect++
        uploadFileToS3(bean, item, path, contentLength)
    }
    /**
     * Position of the next item to send; it advances once per upload call.
     */
    var indexSelect = 0

    /**
     * 上传发布话题状态监听
     */
    var uploadListener: UploadFileListener = object : UploadFileListener {
        // This default listener drives the chain: each success either uploads the next entry or,
        // once uploadAuth is empty, publishes. A replacement listener has to call upload itself,
        // or only the first file is sent.
        override fun onProgress(progress: Long) {
            progressDialog?.setProgress(progress.toInt())
        }

        override fun onSuccess(url: String?, ext: String?) {
            // Both checks test the same thing.
            if (!uploadAuth.isEmpty() && uploadAuth.size > 0) {
                upload(this@UploadService.uploadAuth)
            }else {
                // doOnTerminate runs after either completion or error, so failUploadFile is called
                // and pushlishInfo is cleared whatever the publish result.
                viewModel?.publish()?.doOnTerminate {
                    fragment?.failUploadFile()
                    viewModel?.pushlishInfo = null
                }?.subscribe(object: CObserver<retrofit2.Response<PublishResponse>>(){
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        progressDialog?.dismiss()
                        picProgressDialog?.dismiss()
                        context?.getResources()?.getString(R.string.publish_fail_tips)?.let {
                            viewModel?.showCenterToast(it)
                        }
                    }

                    override fun onNext(response: retrofit2.Response<PublishResponse>) {
                        if (response.code() == 200) {
                            // 有提示信息时弹框展示
                            if (!TextUtils.isEmpty(response.body()?.message)) {

                                progressDialog?.dismiss()

                                picProgressDialog?.dismiss()

                                val build = PopupMsgDialog.Builder(context,false)
                                build.setTitle(MiscIds.dialogTitle)
                                build.setMessage(response.body()?.message)
                                build.setConfirmButton(MiscIds.confirmText) { dialog, which -> dialog!!.dismiss() }
                                build.create().show()
                            } else {
                                progressDialog?.setProgress(100)
                                progressDialog?.dismiss()

                                picProgressDialog?.dismiss()
                                // The JSON object with result true, plus point when data is
                                // present, is stored in BaseApplication.jsCallBackData before the
                                // fragment closes.
                                if (context != null) {
                                    var json = JSONObject()
                                    json.put("result", true)
                                    response.body()?.data?.let { json.put("point", it.point) }
                                    BaseApplication.jsCallBackData = json
                                    fragment?.successcloseFragment()
                                }
                            }
                        } else {
                            progressDialog?.setProgress(100)
                            progressDialog?.dismiss()

                            picProgressDialog?.dismiss()

                            context?.getResources()?.getString(R.string.publish_fail_tips)?.let {
                                viewModel?.showCenterToast(it)
                            }
                        }
                    }
                })
            }
        }

        // Dismisses both dialogs, shows the generic failure text and tells the fragment. It can
        // run more than once per batch, for example once for each node that throws in authRequst.
        override fun onError(t: Throwable?) {
            progressDialog?.dismiss()

            picProgressDialog?.dismiss()

            context?.getResources()?.getString(R.string.publish_fail_tips)?.let {
                viewModel?.showCenterToast(it)
            }
            fragment?.failUploadFile()
        }
    }

    /**
     * total and uploaded are byte counts for the whole batch.
     */
    interface ProgressListener{
        fun onProgress(total: Long, uploaded: Long, done: Boolean)
    }

    /**
     * onProgress gets a percent from 0 to 100, and onSuccess gets the CDN URL with an empty ext.
     */
    interface UploadFileListener {
        fun onProgress(progress: Long)
        fun onSuccess(url: String?, ext: String?)
        fun onError(t: Throwable?)
    }
}
