/*
 * Shows a bottom, full-width sharing sheet for one piece of sales material: a pager of poster
 * images, recommended text with copy buttons, and buttons to save every poster, send a mini
 * program card, post the current poster to Moments, or create a passphrase. onCreate inflates the
 * binding and calls initView. initView fills urlList and the text area, then posts initViewPager
 * so poster sizes use the measured llContent height. onClick sends each button to its action, then
 * logs the click through MKCBehaviorLogService and trackMaterialShare. The class is its own
 * LifecycleOwner so that lifecycleScope can run the poster save on the IO dispatcher, and
 * showDialog and hideDialog share one loading dialog.
 */
package com.mk.module.dashboard.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.hp.torderio.AppConfig
import com.hp.torderio.BaseActivity
import com.hp.torderio.BaseApplication
import com.hp.torderio.config.MKCSettings
import com.hp.torderio.db.AppDatabase
import com.hp.torderio.widget.LoadingDialog
import com.hp.torderio.extension.showToast
import com.hp.torderio.extension.showToast as showToastRes
import com.hp.torderio.model.BaseResponse
import com.hp.torderio.model.dashboard.CreatePhressRequest
import com.hp.torderio.model.dashboard.DashBoardCreatePassphrase
import com.hp.torderio.model.dashboard.DashBoardMaterialShareResponse
import com.hp.torderio.model.dashboard.ParseProductExtension
import com.hp.torderio.net.DashboardApi2
import com.hp.torderio.service.CObserver
import com.hp.torderio.service.WeixinService
import com.hp.torderio.service.request
import com.hp.torderio.trace.BehaviorTypes
import com.hp.torderio.trace.MKCBehaviorLogService
import com.hp.torderio.utils.ChatPermissionType
import com.hp.torderio.utils.DensityUtils
import com.hp.torderio.utils.GetThumbDataUtil
import com.hp.torderio.utils.PermissionUtils
import com.hp.torderio.utils.ToastUtil2
import com.hp.torderio.utils.AppUtils2.dismissPopupDelayed
import com.hp.torderio.utils.AppUtils2.setViewSize
import com.hp.torderio.utils.AppUtils2.showPermissionPopup
import com.hp.torderio.widget.CustomLinearLayoutManager
import com.hp.torderio.widget.RecycleViewDivider
import com.mk.module.dashboard.R
import com.mk.module.dashboard.databinding.DialogMaterialShareBinding
import com.mk.module.dashboard.model.MaterialShareData
import com.mk.module.dashboard.util.EncodeUtils
import com.mk.module.dashboard.utils.PosterUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Construction uses BaseApplication.currentActivity with a non-null assertion, so it throws when
 * no current activity is set; type "category" selects the material paths, and any other value
 * selects the product paths.
 */
class MaterialShareDialog(
    var shareResponse: DashBoardMaterialShareResponse,
    var activityName: String?, var type: String?, var category_id: String?
) : Dialog(BaseApplication.currentActivity!!, com.hp.torderio.R.style.LEFT_TOP_CustomDialog), View.OnClickListener,
    LifecycleOwner {

    /**
     * Null until onCreate inflates the layout, so every view access goes through safe calls.
     */
    var binding: DialogMaterialShareBinding? = null
    /**
     * Created by the first showDialog call and reused afterwards; hideDialog only dismisses it.
     */
    var loadingDialog: Dialog? = null
    /**
     * Index of the selected pager page, set by the page listener in initView; shareMoments uses it
     * to pick the bitmap from urlList and posterBitmapMap.
     */
    var currentPost = 0
    /**
     * Poster image URLs, filled once in initView; page i of the pager shows urlList[i], and
     * savePosters and shareMoments look up bitmaps by these URLs.
     */
    var urlList: MutableList<String> = ArrayList()
    /**
     * Stays null until initViewPager runs after layout, so the save path and shareMoments treat a
     * null adapter as posters not loaded.
     */
    var myPagerAdapter: MyPagerAdapter? = null
    /**
     * Set in initView to whether wechat_share_desc_list has entries; initViewPager passes the same
     * value to the adapter.
     */
    var havaRecommendText = false
    /**
     * Backs the lifecycle property; lifecycleScope in this dialog is tied to this registry.
     */
    private val mRegistry = LifecycleRegistry(this)

    init {
        // This is the only place the registry state is set, so coroutines launched through
        // lifecycleScope can start as soon as the dialog exists.
        mRegistry.currentState = Lifecycle.State.STARTED
    }

    override val lifecycle: Lifecycle
        get() = mRegistry



    /**
     * Logs a share behavior for btnId with activityName as content. The module is "sales_material"
     * for category type and "sales_product" otherwise. activityName is asserted non-null, so a
     * null name throws here.
     */
    private fun clickDialgBtn(btnId: String) {
        val map = HashMap<String, Any>()
        map["content"] = activityName!!
        if ("category" == type) {
            MKCBehaviorLogService.put(
                "sales_material",
                btnId,
                BehaviorTypes.USER_BEHAVIORS_SHARE,
                map
            )
        } else {
            MKCBehaviorLogService.put(
                "sales_product",
                btnId,
                BehaviorTypes.USER_BEHAVIORS_SHARE,
                map
            )
        }
    }

    /**
     * Copies text to the clipboard and shows a toast. It then logs a copy click under the same
     * module choice as clickDialgBtn and reports a "copyShortLink" share to the server, so each
     * copy creates both records.
     */
    private fun clipText(text: String) {
        val clipboardManager =
            BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("text", text)
        clipboardManager.setPrimaryClip(clipData)
        showToast("复制成功")
        val map = HashMap<String, Any>()
        map["content"] = activityName!!
        if ("category" == type) {
            MKCBehaviorLogService.put(
                "sales_material",
                "copy",
                BehaviorTypes.USER_BEHAVIORS_CLICK,
                map
            )
        } else {
            MKCBehaviorLogService.put(
                "sales_product",
                "copy",
                BehaviorTypes.USER_BEHAVIORS_CLICK,
                map
            )
        }

        trackMaterialShare("copyShortLink")
    }

    /**
     * Same clipboard copy and toast as clipText, but it writes no behavior log or server share
     * record; generateCode uses it for the passphrase.
     */
    private fun clipTextWithoutTracking(text: String) {
        val clipboardManager =
            BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("text", text)
        clipboardManager.setPrimaryClip(clipData)
        showToast("复制成功")
    }

    /**
     * Shows the loading dialog and sends a passphrase request built from short_code_params. The
     * loading dialog is hidden on error or on completion. When dismiss is true, which is the
     * initView path for a forbidden "rcmini" platform, doAfterTerminate closes this dialog after
     * the request ends, whether it succeeded or failed.
     */
    private fun generateCode(dismiss: Boolean = false) {
        showDialog()
        val request = CreatePhressRequest()
        // The request is filled by parsing the string form of short_code_params as JSON.
        request.parseJson(shareResponse.short_code_params.toString())

        request(
            DashboardApi2.createPassphrase(request).doAfterTerminate {
                if (dismiss) dismiss()
            },
            object : CObserver<DashBoardCreatePassphrase>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    hideDialog()
                }

                override fun onComplete() {
                    super.onComplete()
                    hideDialog()
                }

                override fun onNext(response: DashBoardCreatePassphrase) {
                    if (response.ret_code == 0) {
                        // hide() keeps the dialog so the passphrase dialog's dismiss listener can
                        // show it again, unless dismiss is set, when this dialog closes instead.
                        // The short code is copied without copy tracking.
                        hide()
                        val shortCode = response.short_code
                        val materialSharePassPhraseDialog =
                            MaterialSharePassPhraseDialog(shortCode)

                        materialSharePassPhraseDialog.setOnDismissListener { if (!dismiss) show() }
                        materialSharePassPhraseDialog.show()
                        clipTextWithoutTracking(response.short_code)
                    } else {
                        // A non-zero ret_code leaves this dialog showing and displays the server's
                        // ret_message instead.
                        showToast(response.ret_message)
                    }
                }
            })
    }


    // 保存到本地
    @SuppressLint("CheckResult")
    private fun saveBitmapAlbum() {
        // Shows the photo-permission explanation popup anchored on the save button.
        val runnable: Runnable = Runnable {
            saveBitmapAlbumCallback(this)
        }

        // The popup is scheduled only while the storage group is not yet granted, 300 ms after the
        // request starts. The permission callbacks later hide it through dismissPopupDelayed, and
        // the don't-ask-again callback also cancels the pending runnable.
        if (!PermissionUtils.isGroupGranted(context, PermissionUtils.storageSaveCode)) {
            binding?.btnSave?.postDelayed(runnable, 300)
        }
        // The permission request, and therefore any saving, happens only while
        // BaseApplication.currentActivity is set.
        BaseApplication.currentActivity?.let { activity ->
            activity.requestUsePermissions(
                object : BaseActivity.OnPermissionListener() {
                    // On grant it shows the loading dialog, hides the popup and runs savePosters
                    // on the IO dispatcher within this dialog's lifecycleScope.
                    override fun onPermissionGranted() {
                        showDialog()
                        dismissPopupDelayed(binding?.btnSave)
                        lifecycleScope.launch(Dispatchers.IO) {
                            savePosters()
                        }

                    }

                    override fun onPermissionDenied() {
                        dismissPopupDelayed(binding?.btnSave)
                        showToastRes(R.string.save_pic_to_album_fail_tip)
                    }

                    override fun onPermissionDeniedWithDoNotAskAgain() {
                        // 删除 任务
                        binding?.btnSave?.removeCallbacks(runnable)
                        // 隐藏 PopupWindow
                        dismissPopupDelayed(binding?.btnSave)
                        showToastRes(R.string.save_pic_to_album_fail_tip)
                    }
                },
                *PermissionUtils.getPermissions(PermissionUtils.storageSaveCode)
            )
        }
    }


    /**
     * Writes every poster bitmap to the gallery, but only when the adapter exists and
     * posterBitmapMap holds exactly as many entries as the adapter has pages. Otherwise it returns
     * at once, without saving or showing a toast.
     */
    private suspend fun savePosters() {
        if (myPagerAdapter == null) {
            return
        }
        val posterNum = myPagerAdapter?.count
        val posterSuccessNum = myPagerAdapter?.posterBitmapMap?.size
        if (posterNum != posterSuccessNum) {
            return
        }
        val posterBitmapMap = myPagerAdapter?.posterBitmapMap ?: return

        var savedCount = 0
        // Walks the pages from last to first; with 3 posters i runs 2, 1, 0.
        for (i in posterNum!! - 1 downTo 0) {
            val url = urlList[i]
            val currentDate = System.currentTimeMillis()
            val bitmap =
                myPagerAdapter?.posterBitmapMap?.get(urlList[i])
            // Adding the page index to the clock keeps file names apart within one millisecond: at
            // time T, page 2 becomes "poster_(T+2).jpg". The same value is passed as the date.
            val date = currentDate + i
            val fileName = "poster_${date}.jpg"
            val success = PosterUtils.saveBitmapToGallery(
                context,
                bitmap!!,
                fileName,
                date,
                showToast = false
            )
            if (success) {
                savedCount++
            }
            // Each save is followed by a one-second pause, so saving n posters keeps the loading
            // dialog up for about n seconds.
            delay(1000)
        }

        // UI work moves back to the main thread. The success toast needs every save to succeed,
        // since the map size equals the page count checked above; a single failure shows the
        // failure toast.
        withContext(Dispatchers.Main) {
            hideDialog()
            if (savedCount == posterBitmapMap.size) {
                showToastRes(R.string.save_pic_to_album_tip)
            } else {
                showToastRes(R.string.save_pic_to_album_fail_tip)
            }
        }
    }


    /**
     * Shows the PHOTO permission explanation popup above the save button, using relView's root
     * view as its parent. It takes the dialog as a parameter so the delayed runnable can reach its
     * binding.
     */
    private fun saveBitmapAlbumCallback(materialShareDialog: MaterialShareDialog) {
        showPermissionPopup(
            ChatPermissionType.PHOTO.toString(),
            materialShareDialog.binding?.btnSave,
            materialShareDialog.context,
            materialShareDialog.context.resources,
            materialShareDialog.binding?.relView?.rootView
        )
    }


    /**
     * Writes one bitmap into an "intouch" folder at the external storage root, named by the
     * current time in milliseconds, then asks the media scanner to index the file.
     */
    private fun saveToAlbum(bitmap: Bitmap?, position: Int) {
        var folder = File(Environment.getExternalStorageDirectory(), "intouch")
        if (!folder.exists()) {  //如果文件夹不存在 则去创建文件夹
            folder.mkdir()
        }

        val fileName = System.currentTimeMillis().toString() + ".png"
        val file = File(folder, fileName)

        // 0 means the write succeeded and 1 means it threw. A failure shows the failure toast on
        // the UI thread.
        var result = 0
        try {
            val os = FileOutputStream(file)
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, os)
            os.flush()
            os.close()
        } catch (e: Exception) {
            result = 1
            e.printStackTrace()
            ThreadUtils.runOnUiThread { showToastRes(R.string.save_pic_to_album_fail_tip) }
        }

        MediaScannerConnection.scanFile(
            context, arrayOf(file.toString()), null
        ) { path, uri ->
            Log.i("TAG", "Scanned $path:")
            Log.i("TAG", "-> uri=$uri")
        }

        val posterNum = myPagerAdapter?.count
        // The success toast appears only for the last page and only when its write succeeded: with
        // 4 posters, position 3 and result 0 show it.
        if (posterNum != null && posterNum == position + 1 && result == 0) {
            showToastRes(R.string.save_pic_to_album_tip)
        }
    }

    private fun share() {}

    // 发送至小程序
    fun sendWeChatApplet(bitmapByte: ByteArray?) {
        val profile =
            AppDatabase.getInstance().profileDao().getProfile()
        val sellerCode = EncodeUtils.encode(profile?.direct_seller_id)
        var wxText = AppConfig.endpoint.ecard_qrcode + sellerCode

        val params = HashMap<String, Any?>()
        // 文件kind
        params["kind"] = "media"
        // 类型
        params["mediatype"] = "program"
        // 不使用小程序，并且跳转的链接
        params["webpageurl"] = wxText
        //  小程序id
        params["userName"] = shareResponse.share_mini_program_name
        //  小程序跳转链接
        params["path"] = shareResponse.share_path!!

        //  小程序版本
        val miniTemp = when (MKCSettings.environmentCode.lowercase()) {
            "dev", "qa", "uat" -> 1
            "prod", "stg" -> {
                if (MKCSettings.debug) 2 else 0
            }

            else -> 0
        }
        params["miniprogramType"] = miniTemp

        //  分享的标题
        params["title"] = shareResponse.wechat_share_title
        params["thumbnail"] = bitmapByte
        params["scene"] = "session"

        WeixinService.service?.share(params)
    }

    // 分享小程序
    @SuppressLint("CheckResult")
    private fun shareMiNi() {
        if (WeixinService.service
                ?.isWXAppInstalledAndSupported(context, WeixinService.service?.api) == false
        ) {
            return
        }
        val bean = BaseApplication.getInstance().ecardInfo
        var title: String? = ""
        if (bean != null) {
            val nickName = bean.nickName
            val name = bean.firstName
            val lastName = bean.lastName
            title = if (!TextUtils.isEmpty(nickName)) {
                nickName
            } else {
                "$lastName$name"
            }
        } else {
            title = AppDatabase.getInstance().profileDao().getProfile().display_name
        }

        // A one-element array lets the thumbnail callback record that a card was sent, so later
        // callbacks with a non-null thumbnail do not send a second one.
        val isHasShared = BooleanArray(1)

        var des = ""

        val thumbUrl = shareResponse.wechat_share_img_url


        val options = RequestOptions()
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(com.hp.torderio.R.drawable.share_image_error)

        val finalName: String? = title
        val finalDesc: String = des


        // submit() loads without a target view; all work happens in the listener. Both callbacks
        // return false, so Glide's own handling continues, and a failed load sends nothing.
        Glide.with(context).asBitmap().apply(options).load(thumbUrl)
            .addListener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any,
                    target: com.bumptech.glide.request.target.Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?, model: Any,
                    target: com.bumptech.glide.request.target.Target<Bitmap>,
                    dataSource: DataSource, isFirstResource: Boolean
                ): Boolean {
                    // The head image comes from the e-card when one exists, otherwise from a fixed
                    // default image address.
                    val headImgUrl =
                        if (bean != null) bean.headImageUrl else "https://static.example/intouch/new-intouch/img/ban/jk.png"
                    // A null title, possible when the profile has no display_name, means no
                    // thumbnail is built and nothing is sent.
                    if (finalName != null) {
                        GetThumbDataUtil.getThumbDatTa(context,
                            finalName,
                            finalDesc,
                            headImgUrl,
                            "",
                            resource, "", "", "",
                            object : GetThumbDataUtil.ThumbnailCallback {
                                override fun thumbnailSuccess(bitmapByte: ByteArray?) {
                                    if (bitmapByte != null && !isHasShared[0]) {
                                        sendWeChatApplet(bitmapByte)
                                        isHasShared[0] = true
                                    }
                                }
                            })
                    }
                    return false
                }
            }).submit()

    }

    /**
     * Posts the currently selected poster; an index outside urlList or a bitmap not yet in
     * posterBitmapMap shows the not-loaded toast instead.
     */
    private fun shareMoments() {
        val bitmap = urlList.getOrNull(currentPost)?.let { myPagerAdapter?.posterBitmapMap?.get(it) }
        if (bitmap == null) {
            ToastUtil2.showShortToast("海报尚未加载完成")
            return
        }
        startWX(bitmap)
    }

    /**
     * Runs 100 ms later on the looper of the calling thread. It registers the app id, then sends
     * the bitmap as an image to the Timeline scene, but only when the app is installed and
     * supported; otherwise nothing is sent. WeixinService.service is asserted non-null inside the
     * delayed block.
     */
    private fun startWX(bitmap: Bitmap) {
        Handler().postDelayed({
            WeixinService.service!!
                .registerAppId(
                    AppConfig.TX_WEIXIN_APP_ID
                )
            val api = WeixinService.service?.api
            val msg = WXMediaMessage()
            val req = SendMessageToWX.Req()
            req.message = msg
            if (WeixinService.service?.isWXAppInstalledAndSupported(
                    context,
                    api
                ) == true
            ) {
                msg.mediaObject =
                    WXImageObject(bitmap)
                req.scene =
                    SendMessageToWX.Req.WXSceneTimeline
                api?.sendReq(req)
            }
        }, 100)
    }

    /**
     * Records category_id in MaterialShareData and reports the share to the server with the given
     * share_type; a null category_id or type is sent as an empty string. The response is ignored.
     */
    fun trackMaterialShare(shareType: String) {

        MaterialShareData.addItem(category_id ?: "")
        val params = mapOf(
            "share_type" to shareType,
            "material_id" to (category_id ?: ""),
            "material_type" to (type ?: ""),
            "platform" to "intouch",
            "share_platform" to "02",
            "share_source" to "a12",
            "target_info" to shareResponse.target_info
        )

        request(
            DashboardApi2.trackMaterialShare2(params),
            object : CObserver<BaseResponse<Any>>() {
                override fun onNext(t: BaseResponse<Any>) {
                }
            })
    }

    /**
     * Draws the view into an ARGB_8888 bitmap of its current size, with the txt_index child hidden
     * while drawing and shown again afterwards. The view must already be laid out, because
     * createBitmap rejects a zero width or height.
     */
    fun createBitmapFromView(view: View): Bitmap? {
        val pageIndex = view.findViewById<TextView>(R.id.txt_index)

        pageIndex.visibility = View.GONE
        if (view is ImageView) {
            // 当要转换的view为imageView时,我们只需要拿出imageview中的bitmap即可
            val drawable: Drawable = view.getDrawable()
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }
        }
        view.clearFocus()
        val bitmap =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        // Detaches the bitmap from the canvas before the bitmap is returned.
        canvas.setBitmap(null)
        pageIndex.visibility = View.VISIBLE
        return bitmap
    }


    /**
     * Dismisses the loading dialog only when it is showing, and keeps the instance for the next
     * showDialog call.
     */
    fun hideDialog() {
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
        }
    }

    /**
     * Reads the response into the view. Only the first forbidden platform entry is compared, so
     * with ["rcapp", "rcmini"] only btnRcapp is hidden. When the first entry is "rcmini", the
     * poster area is hidden and a passphrase is generated that closes this dialog, and the rest of
     * the setup is skipped.
     */
    fun initView() {
        if (shareResponse.forbidden_share_platform.firstOrNull() == "rcapp") {
            binding?.btnRcapp?.visibility = View.GONE
        }

        if (shareResponse.forbidden_share_platform.firstOrNull() == "rcmini") {
            binding?.relView?.visibility = View.GONE
            generateCode(true)
            return
        }

        val textList = shareResponse.wechat_share_desc_list
        val qrList = ArrayList<String>()
        // Category material takes both the image URL and a local QR image from each QR poster,
        // with null becoming an empty string. Other types append wechat_share_posters and then
        // product_wechat_share_posters, and have no QR list.
        if ("category" == type) {
            shareResponse.wechat_share_qr_posters?.let { posterList ->
                urlList.addAll(posterList.map { it.image_url ?: "" })
                qrList.addAll(posterList.map { it.localQRCodeImage ?: "" })
            }
        } else {
            shareResponse.wechat_share_posters?.let {
                urlList.addAll(it)
            }
            shareResponse.product_wechat_share_posters?.let {
                urlList.addAll(it)
            }
        }

        // The poster extension JSON is parsed only when it is non-empty; otherwise the adapter
        // receives a default ParseProductExtension.
        val productWechatSharePosterExtension = shareResponse.product_wechat_share_poster_extension
        val request = ParseProductExtension().apply {
            if (!productWechatSharePosterExtension.isNullOrEmpty()) {
                parseJson(productWechatSharePosterExtension)
            }
        }

        havaRecommendText = textList.isNotEmpty()
        // No texts hides the whole recommendation area. Two or more texts use the horizontal list
        // with a 10 dp white divider. Exactly one text fills the single card, whose copy label and
        // icon both copy that text.
        when {
            textList.isEmpty() -> {
                binding?.layRecommend?.visibility = View.GONE
                binding?.rcyRecommends?.visibility = View.GONE
                binding?.btnMore?.visibility = View.GONE
            }
            // 2+ items
            textList.size > 1 -> {
                binding?.rcyRecommends?.apply {
                    layoutManager =
                        CustomLinearLayoutManager(
                            this@MaterialShareDialog.context,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                    addItemDecoration(
                        RecycleViewDivider(
                            this@MaterialShareDialog.context,
                            RecyclerView.HORIZONTAL,
                            DensityUtils.dip2px(this@MaterialShareDialog.context, 10f),
                            Color.parseColor(
                                "#ffffff"
                            )
                        )
                    )
                }
                val adapter = ShareRecommendAdapter(R.layout.item_share_recommend_short,type, activityName)
                adapter.list = textList
                adapter.wechat_short_link = shareResponse.wechat_short_link
                // Copies made from a list item go through clipText, so they are logged and tracked
                // like other copies.
                adapter.clipText = { clipText(it) }
                binding?.rcyRecommends?.adapter = adapter
                binding?.rcyRecommends?.visibility = View.VISIBLE
                binding?.includeRecommend?.itemShare?.visibility = View.GONE
                // The title carries the text count, for example 3 texts give the suffix 3.
                binding?.btnRecTitle?.text = "推荐话术${textList.size}"
            }
            // 1 item
            else -> {
                binding?.btnRecTitle?.text = "推荐话术"
                binding?.rcyRecommends?.visibility = View.GONE
                binding?.includeRecommend?.itemShare?.visibility = View.VISIBLE
                binding?.btnMore?.visibility = View.GONE
                binding?.includeRecommend?.txtDesc?.text = textList[0]
                binding?.includeRecommend?.copyTV?.setOnClickListener {
                    this.clipText(textList[0])
                }
                binding?.includeRecommend?.copyIV?.setOnClickListener {
                    this.clipText(textList[0])
                }
            }
        }

        // A non-blank short link replaces the title and shows the link-valid label. It brings back
        // the recommendation area even when there are no texts, and it rewrites the card text as
        // first description, fixed prompt, then link.
        if (!shareResponse.wechat_short_link.isNullOrBlank()) {
            if (textList.isEmpty()) {
                binding?.layRecommend?.visibility = View.VISIBLE
            }
            binding?.btnRecTitle?.text = "小程序也可以分享到朋友圈啦"
            binding?.includeRecommend?.linkValidTV?.visibility = View.VISIBLE
            val desc = textList.firstOrNull() ?: ""
            val wechatShortLink = shareResponse.wechat_short_link
            val firstPartLen = desc.length
            // With no description the card holds only the prompt and link, so the scroll view
            // wraps its content; reassigning layoutParams makes the view apply the new height.
            if (firstPartLen == 0) {
                // shrink the scroll view when there is no description text
                val scroll = binding?.includeRecommend?.scroll
                scroll?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                scroll!!.layoutParams = scroll.layoutParams
            }
            binding?.includeRecommend?.txtDesc?.apply {
                text = SpannableStringBuilder().append(desc)
                    .append("点击了解更多👉").append(wechatShortLink).apply {
                        // The color span covers only the trailing link: for a 20-character link in
                        // 37 characters of text it runs from 17 to 37.
                        setSpan(
                            ForegroundColorSpan(Color.parseColor("#425BEA")),
                            this.length - wechatShortLink.length,
                            this.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }.let {
                        SpannedString(it)
                    }
            }
            // Copying takes the whole displayed text, description and link together, through
            // clipText.
            binding?.includeRecommend?.copyTV?.setOnClickListener {
                val text = binding?.includeRecommend?.txtDesc?.text
                clipText(text.toString())
            }
            binding?.includeRecommend?.copyIV?.setOnClickListener {
                binding?.includeRecommend?.copyTV?.callOnClick()
            }
        }
        // The recommendation list height is 0.2266 of the screen width, truncated; a 1080 px wide
        // screen gives 244 px.
        setViewSize(
            binding?.rcyRecommends,
            RelativeLayout.LayoutParams.MATCH_PARENT,
            (ScreenUtils.getScreenWidth() * 0.2266).toInt()
        )


        // Posting defers pager setup until after layout, when llContent has a measured height to
        // size the posters against.
        binding?.llContent?.post {
            initViewPager(request, textList, qrList)

        }
        binding?.bannerPics?.apply {
            binding?.bannerPics?.setPageTransformer(true, ZoomOutPageTransformer())
            binding?.bannerPics?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    currentPost = position
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }

        binding?.btnSave?.setOnClickListener(this)
        binding?.btnMini?.setOnClickListener(this)
        binding?.btnMoments?.setOnClickListener(this)
        binding?.btnRcapp?.setOnClickListener(this)
        binding?.btnCancel?.setOnClickListener(this)
        binding?.btnMore?.setOnClickListener(this)

        // Logs the forward_button click with the share path and short link each time initView
        // runs, which is once per onCreate.
        val moduleName =
            if ("category" == type) "sales_material" else "sales_product"
        val map = hashMapOf<String, Any>()
        map["content"] = category_id ?: ""
        map["wx_link"] = shareResponse.share_path ?: ""
        map["wx_short_link"] = shareResponse.wechat_short_link ?: ""
        MKCBehaviorLogService.put(
            moduleName,
            "forward_button",
            BehaviorTypes.USER_BEHAVIORS_CLICK,
            map
        )
    }

    /**
     * Sizes the posters from the space left below llContent. The height is 80% of the screen
     * height minus llContent's height, and the width keeps a 1280:2272 ratio. For a 2340 px screen
     * and a 740 px llContent, the total is 1600, the height 1280, the ratio about 0.5634 and the
     * width 721.
     */
    private fun initViewPager(
        request: ParseProductExtension,
        textList: List<String>,
        qrList: ArrayList<String>,
    ) {
        // 界面总高度，去掉当前固定的
        val totalHeight: Int? =
            binding?.llContent?.measuredHeight?.let { ScreenUtils.getScreenHeight() - it }
        val posterHeight: Int? = totalHeight?.let { (it * 0.8).toInt() }
        // 海报比例，计算使用
        val ratio: Float? = posterHeight?.let { it / 2272f }
        val posterWidth: Int? = ratio?.let { (1280 * it).toInt() }


        // A new adapter is created on each call and receives the poster URLs, QR images, sizes and
        // extension. Single downloads from a page are reported as "singleDownload".
        this.myPagerAdapter = MyPagerAdapter()
        myPagerAdapter?.apply {
            product_wechat_share_poster_extension = request
            images?.addAll(urlList)
            initFlagList(urlList)
            posterBitmapMap?.clear()
            mContext = this@MaterialShareDialog.context
            wechat_share_posters_size = shareResponse.wechat_share_posters.size
            qrCode = shareResponse.qr_code_url
            havaRecommendText = textList.isNotEmpty()
            qrCodes?.addAll(qrList)
            width = posterWidth!!
            height = posterHeight!!
            llContentHeight = binding?.llContent?.measuredHeight!!
            ratio?.let { this.ratio = it }
            activityName = this@MaterialShareDialog.activityName.toString()
            type = this@MaterialShareDialog.type.toString()
            onDownloadImage = { trackMaterialShare("singleDownload") }

        }

        if (havaRecommendText) {
            // setMargin(0, 0, 25) leaves the side and top margins at 0 and puts 25 dp below the
            // pager.
            setMargin(0, 0, 25)
            if (posterWidth != null && posterHeight != null) {
                setViewSize(binding?.bannerPics, posterWidth, posterHeight)
            }
        } else {
            setMargin(0, 0, 25)
            if (posterWidth != null && posterHeight != null) {
                setViewSize(binding?.bannerPics, posterWidth, posterHeight)
            }

        }

        binding?.bannerPics?.adapter = myPagerAdapter

        // 预加载的数量
        binding?.bannerPics?.offscreenPageLimit = 10
        // pageMargin is in pixels. With offscreenPageLimit at 10, up to ten pages on each side of
        // the current one stay created.
        binding?.bannerPics?.pageMargin = 20

    }


    /**
     * Each button runs its action and then logs the click and reports the share. The logging
     * happens even when the action stops early, such as posters not loaded or the app not
     * installed.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_save -> {
                // Saving starts only when the adapter reports true from detectionFlag; a null
                // adapter also leads to the not-loaded toast.
                if (myPagerAdapter?.detectionFlag() == true) {
                    saveBitmapAlbum()
                } else {
                    ToastUtil2.showShortToast("海报尚未加载完成")
                }
                clickDialgBtn("save_posters")
                trackMaterialShare("batchDownload")

            }

            R.id.btn_mini -> {
                shareMiNi()
                clickDialgBtn("share_wechat")
                trackMaterialShare("shareMina")
            }

            R.id.btn_moments -> {
                shareMoments()
                clickDialgBtn("share_timeline")
                trackMaterialShare("shareTimeline")
            }

            R.id.btn_rcapp -> {
                generateCode()
                clickDialgBtn("share_link")
                trackMaterialShare("sharePassphrase")
            }

            R.id.btn_cancel -> dismiss()
            R.id.btn_more -> {
                val list = shareResponse.wechat_share_desc_list
                // Opens the full list of recommended texts in a separate dialog on top of this
                // one.
                MaterialShareRecommendDialog(list, type, activityName).show()
            }
        }
    }

    /**
     * Inflates the layout, puts the window at the bottom at full width, then fills it through
     * initView; every other method that uses the binding relies on this running first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_material_share, null, false
        )
        setContentView(binding!!.root)

        val window = window
        window?.setGravity(android.view.Gravity.BOTTOM)
        val lp = window?.attributes
        if (lp != null) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            window?.attributes = lp
        }

        initView()
    }



    /**
     * Maps the arguments to margins in this order: left from bottom, top fixed at 0, right from
     * top, bottom from trans, each converted from dp to px against the current activity.
     */
    fun setMargin(top: Int, bottom: Int, trans: Int) {
        val params: RelativeLayout.LayoutParams =
            binding?.bannerPics?.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(
            DensityUtils.dip2px(
                BaseApplication.currentActivity, bottom
            ),
            0,
            DensityUtils.dip2px(
                BaseApplication.currentActivity, top
            ),
            DensityUtils.dip2px(
                BaseApplication.currentActivity, trans
            )
        )
        binding?.bannerPics?.layoutParams = params
    }


    /**
     * Creates the loading dialog once, not cancelable by touching outside it. Later calls call
     * show() only when the existing instance is not already showing. generateCode and the save
     * path pair this with hideDialog.
     */
    fun showDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(context)
            loadingDialog!!.setCanceledOnTouchOutside(false)
        } else {
            if (!loadingDialog!!.isShowing) {
                loadingDialog!!.show()
            }
        }
    }

}
