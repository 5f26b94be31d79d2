/*
 * Shows a person's electronic business card in a full-window dialog anchored to the bottom, built
 * from an ECardResponse and a ShopQRCodeResponse, with buttons to cancel, download, share to
 * WeChat Moments and share as a WeChat mini program. The nested Builder inflates and binds the
 * layout in create, fills the card views in initView, and routes the four button clicks through
 * its own onClick. Downloading and Moments sharing both turn the shareContent card view into a
 * drawing-cache bitmap 100 ms after the click. That bitmap is then either saved as a JPEG or sent
 * as an image to Moments. The mini program share loads a monthly thumbnail with Glide, turns it
 * into thumbnail bytes and hands a parameter map to WeixinService; create must run before any
 * click because it sets dialog, rootView and mBinding.
 */
package com.mk.module.dashboard.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.hp.torderio.BaseActivity
import com.hp.torderio.BaseApplication
import com.hp.torderio.AppConfig
import com.hp.torderio.config.MKCSettings
import com.hp.torderio.cus.download.DownLoadTask
import com.hp.torderio.db.AppDatabase
import com.hp.torderio.model.dashboard.ECardResponse
import com.hp.torderio.model.dashboard.ShopQRCodeResponse
import com.hp.torderio.service.WeixinService
import com.hp.torderio.utils.ChatPermissionType
import com.hp.torderio.utils.GetThumbDataUtil
import com.hp.torderio.utils.StringUtils2
import com.hp.torderio.utils.ToastUtil2
import com.hp.torderio.utils.AppUtils2
import com.hp.torderio.utils.PermissionUtils
import com.hp.torderio.utils.ImageMediaUtils
import com.hp.torderio.utils.GlideUtil
import com.hp.torderio.service.LivePlayerTrackService
import com.mk.module.dashboard.R
import com.mk.module.dashboard.databinding.DialogPersonalCardSharingBinding
import com.mk.module.dashboard.util.EncodeUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI

import drawables.DrawableIds
import images.ImageIds

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Calendar
import java.util.HashMap

/**
 * Adds no members to Dialog; the window the user actually sees is the AlertDialog that the nested
 * Builder creates.
 */
class PersonalCardSharingDialog constructor(
    context: Context, themeResId: Int
) : Dialog(context, themeResId) {
    /**
     * The three constructor values are read when create calls initView; info is read again when
     * the mini program is shared, so setInfo after create changes the share title and thumbnail
     * name but not the views already filled.
     */
    class Builder(
        private val context: Context?,
        private var info: ECardResponse?,
        private var shopResponse: ShopQRCodeResponse?
    ) : View.OnClickListener {
        /**
         * Stays null until create runs, so the safe-call dismiss calls in onClick do nothing
         * before then.
         */
        private var dialog: AlertDialog? = null
        private var rootView: View? = null
        /**
         * Bound in create from the inflated rootView; every view access in initView and onClick
         * goes through it.
         */
        private var mBinding: DialogPersonalCardSharingBinding? = null


        /**
         * Called with the clicked view by the cancel branch of onClick, before the dialog is
         * dismissed.
         */
        private var closeClick: View.OnClickListener? = null
        private var downloadClick: View.OnClickListener? = null
        /**
         * Called by the Moments branch of onClick before the dialog is dismissed and before the
         * card is captured.
         */
        private var weChatFriendsClick: View.OnClickListener? = null
        private var weChatClick: View.OnClickListener? = null

        /**
         * Fills the card views from the two responses and registers this Builder as click listener
         * on the four buttons; a field left empty is either set to GONE or keeps the visibility
         * the layout gives it.
         */
        private fun initView(
            response: ECardResponse?,
            shopResponse: ShopQRCodeResponse?,
        ) {
            mBinding?.tvCancel?.setOnClickListener(this)
            mBinding?.tvDownloadBusinessCard?.setOnClickListener(this)
            mBinding?.tvWeChat?.setOnClickListener(this)
            mBinding?.tvWeChatFriends?.setOnClickListener(this)

            mBinding?.tvName?.apply {
                // Last name comes first with no separator, so lastName "Li" and firstName "Ming"
                // show as "LiMing".
                val fullName = "${response?.ecardBaseInfo?.lastName}${response?.ecardBaseInfo?.firstName}"
                text = fullName
            }
            var headImageUrl = response?.ecardBaseInfo?.headImageUrl
            // The avatar is loaded as a circle only when a URL is present; otherwise the layout's
            // own image stays.
            if (!StringUtils2.isEmpty(headImageUrl))
                mBinding?.headPortrait?.let {
                    GlideUtil.loadCircleImage(
                        context, response?.ecardBaseInfo?.headImageUrl, ImageIds.avatarPlaceholder, it
                    )
                }

            // One wrap-content LayoutParams object is shared by every tag view.
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            response?.ecardBaseInfo?.tags
                ?.also {
                    it.forEachIndexed { index, tag ->
                        val viewTag = LayoutInflater.from(context).inflate(R.layout.personal_tag_item, mBinding?.tagContent, false)
                        val tagView =viewTag.findViewById<TextView>(R.id.tv_grade)
                        // Stores the tag's position in the list as a keyed view tag under
                        // R.id.tv_grade.
                        viewTag.setTag(R.id.tv_grade, index)
                        tagView.text = tag
                        viewTag.layoutParams = layoutParams
                        mBinding?.tagContent?.addView(viewTag, layoutParams)
                    }
                }

            // The signature line is shown only when non-empty and is set to GONE otherwise.
            if (!TextUtils.isEmpty(response?.ecardBaseInfo?.signature)) {
                mBinding?.tvPersonalSignature?.text = response?.ecardBaseInfo?.signature
                mBinding?.tvPersonalSignature?.visibility = View.VISIBLE
            } else {
                mBinding?.tvPersonalSignature?.visibility = View.GONE
            }

            // Without a province the whole address line is hidden; when the city equals the
            // province it is left out, so province and city "Beijing" with area "Chaoyang" give
            // "所在地：BeijingChaoyang", and an empty area is dropped in either case.
            if (!TextUtils.isEmpty(response?.ecardBaseInfo?.residentProvince)) {
                val province = response?.ecardBaseInfo?.residentProvince
                val city = response?.ecardBaseInfo?.residentCity
                val area = response?.ecardBaseInfo?.residentCounty
                if (province == city) {
                    if (!TextUtils.isEmpty(area)) {
                        mBinding?.tvPersonalAddress?.text = "所在地：$province$area"
                    } else {
                        mBinding?.tvPersonalAddress?.text = "所在地：$province"
                    }
                } else {
                    if (!TextUtils.isEmpty(area)) {
                        mBinding?.tvPersonalAddress?.text = "所在地：$province$city$area"
                    } else {
                        mBinding?.tvPersonalAddress?.text = "所在地：$province$city"
                    }
                }

                mBinding?.tvPersonalAddress?.visibility = View.VISIBLE
            } else {
                mBinding?.tvPersonalAddress?.visibility = View.GONE
            }

            val phone: String? = response?.ecardBaseInfo?.phoneNumber
            // The phone line is made visible only here; an empty number leaves the layout's
            // default visibility.
            if (!TextUtils.isEmpty(phone)) {
                mBinding?.tvPhone?.visibility = View.VISIBLE
                mBinding?.tvPhone?.apply {
                    // A number of at least 7 characters is split, e.g. "13812345678" becomes
                    // "138-1234-5678"; a shorter number is shown as it is.
                    if ((phone?.length ?: 0) >= 7) {
                        // A number of exactly 7 characters leaves an empty third part, so
                        // "1234567" becomes "123-4567-".
                        val p1 = phone?.substring(0, 3)
                        val p2 = phone?.substring(3, 7)
                        val p3 = phone?.substring(7)
                        text = "$p1-$p2-$p3"
                    } else {
                        text = phone
                    }
                }
            }
            // WeChat ID, QQ and workshop address lines are each shown only when their value is
            // non-empty and keep the layout's visibility otherwise.
            if (!TextUtils.isEmpty(response?.ecardBaseInfo?.wechat)) {
                mBinding?.tvWechat?.visibility = View.VISIBLE
                mBinding?.tvWechat?.text = response?.ecardBaseInfo?.wechat
            }
            if (!TextUtils.isEmpty(response?.ecardBaseInfo?.getQQ())) {
                mBinding?.tvQq?.visibility = View.VISIBLE
                mBinding?.tvQq?.text = response?.ecardBaseInfo?.getQQ()
            }

            if (!TextUtils.isEmpty(response?.ecardBaseInfo?.workShopAddress)) {
                mBinding?.tvAddress?.visibility = View.VISIBLE
                mBinding?.tvAddress?.text = response?.ecardBaseInfo?.workShopAddress
            }

            // The shop QR code image is loaded only when its URL is non-empty and a context
            // exists, with the trans drawable from the live module as placeholder.
            if (!StringUtils2.isEmpty(shopResponse?.url)) mBinding?.imgShop?.let { imgShop ->
                context?.let {
                    GlideUtil.loadImageWithPlaceholder(
                        it, imgShop, shopResponse?.url, com.mk.live.R.drawable.trans
                    )
                }
            }


        }


        /**
         * Returns true only when the API reports WeChat installed; a null API gives false with no
         * toast, and a missing app gives false plus a short toast when a context exists.
         */
        private fun isWXAppInstalledAndSupported(context: Context?, iwxapi: IWXAPI?): Boolean {
            val isInstall = iwxapi?.isWXAppInstalled
            if (isInstall != null && !isInstall && context != null) {
                Toast.makeText(context, R.string.tips_wechat_need, Toast.LENGTH_SHORT).show()
            }
            return isInstall ?: false
        }

        /**
         * Builds, shows and returns the AlertDialog; show runs before the window is styled and
         * before setContentView, so the inflated layout replaces the content the AlertDialog sets
         * up when it is first shown.
         */
        fun create(): AlertDialog? {
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            // 获取布局
            rootView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_personal_card_sharing, null)
            // 设置Content前设定
            dialog = builder.create()
            dialog?.show()
            // A transparent background, a match-parent window and bottom gravity make the card
            // layout fill the screen over whatever is below.
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog?.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            dialog?.window?.setGravity(Gravity.BOTTOM)
            rootView?.apply {
                // initView below needs this binding, so binding and setContentView must come
                // before it.
                mBinding = DataBindingUtil.bind(this)
                dialog?.setContentView(this)
            }
            initView(info, shopResponse)
            return dialog
        }

        /**
         * Dispatches on view id; only the four ids registered in initView reach here.
         */
        override fun onClick(v: View) {
            when (v.id) {
                R.id.tv_cancel -> {
                    closeClick?.onClick(v)
                    dialog?.dismiss()
                }

                // Saves the card to storage after the storage permissions are granted, asking
                // through the current activity.
                R.id.tv_download_business_card -> {
                    // 下载名片
                    val callBack = Runnable {
                        AppUtils2.showPermissionPopup(
                            ChatPermissionType.PHOTO.toString(),
                            mBinding?.tvDownloadBusinessCard,
                            context,
                            context?.resources,
                            rootView
                        )
                    }
                    // When storage permission is not yet granted, an explanation popup is posted
                    // on the download button 300 ms later; only the do-not-ask-again path removes
                    // that pending task, and the other paths close the popup with
                    // dismissPopupDelayed.
                    if (!PermissionUtils.isGroupGranted(
                            context,
                            PermissionUtils.storageSaveCode
                        )
                    ) {
                        mBinding?.tvDownloadBusinessCard?.postDelayed(callBack, 300)
                    }
                    val activity = BaseApplication.currentActivity
                    // Without a current activity no permission request is made and nothing is
                    // saved.
                    if (activity != null) {
                        activity.requestUsePermissions(object : BaseActivity.OnPermissionListener() {
                            override fun onPermissionGranted() {
                                AppUtils2.dismissPopupDelayed(mBinding?.tvDownloadBusinessCard)
                                LivePlayerTrackService.trackDataNew("", "downloadEcard")
                                // The card view is captured now so the delayed task reads the same view
                                val constraintLayout: CardView? = mBinding?.shareContent
                                // The drawing cache is built now and read 100 ms later through a
                                // Handler on the calling thread's Looper, then destroyed after
                                // saving.
                                constraintLayout?.isDrawingCacheEnabled = true
                                constraintLayout?.buildDrawingCache()
                                Handler().postDelayed({
                                    val bitmap = constraintLayout?.drawingCache
                                    // The file is named from the current time in milliseconds,
                                    // such as "<millis>.jpg", in the "photo" save location;
                                    // missing parent folders are created first.
                                    val file: File = DownLoadTask.getSavePath(
                                        "/" + System.currentTimeMillis() + ".jpg",
                                        "photo"
                                    )
                                    if (!file.parentFile.exists()) file.parentFile.mkdirs()
                                    ImageMediaUtils.saveBitmap(bitmap, file, file.name)
                                    constraintLayout?.destroyDrawingCache()
                                }, 100)
                                // The toast and the dismiss run straight away, before the delayed
                                // save task executes.
                                ToastUtil2.showShortToast("已保存")
                                dialog?.dismiss()
                            }

                            // A plain denial closes the popup, shows the failure tip and dismisses
                            // the dialog without saving.
                            override fun onPermissionDenied() {
                                AppUtils2.dismissPopupDelayed(mBinding?.tvDownloadBusinessCard)
                                ToastUtil2.showShortToastRes(R.string.save_pic_to_album_fail_tip)
                                dialog?.dismiss()
                            }

                            override fun onPermissionDeniedWithDoNotAskAgain() {
                                mBinding?.tvDownloadBusinessCard?.removeCallbacks(callBack)
                                AppUtils2.dismissPopupDelayed(mBinding?.tvDownloadBusinessCard)
                                ToastUtil2.showShortToastRes(R.string.save_pic_to_album_fail_tip)
                                dialog?.dismiss()
                            }
                        }, *PermissionUtils.getPermissions(PermissionUtils.storageSaveCode))
                    }

                }

                // Sends the card image to WeChat Moments: the callback and dismiss run first, and
                // the card view is then captured 100 ms later.
                R.id.tv_we_chat_friends -> {
                    LivePlayerTrackService.trackDataNew("", "shareEcardToTimeline")

                    weChatFriendsClick?.onClick(v)
                    dialog?.dismiss()

                    val constraintLayout: CardView? = mBinding?.shareContent
                    constraintLayout?.isDrawingCacheEnabled = true
                    constraintLayout?.buildDrawingCache()
                    Handler().postDelayed({
                        val bitmap = constraintLayout?.drawingCache
                        // The app id is registered again on every share before the API is taken
                        // from WeixinService.
                        WeixinService.service.registerAppId(AppConfig.TX_WEIXIN_APP_ID)
                        val iwxapi = WeixinService.service?.api
                        val msg = WXMediaMessage()
                        val req = SendMessageToWX.Req()
                        req.message = msg
                        // When WeChat is missing no request is sent, but the drawing cache is
                        // still destroyed.
                        if (isWXAppInstalledAndSupported(context, iwxapi)) {
                            val imgObj = WXImageObject(bitmap)
                            msg.mediaObject = imgObj
                            req.scene = SendMessageToWX.Req.WXSceneTimeline
                            iwxapi?.sendReq(req)
                        }
                        constraintLayout?.destroyDrawingCache()
                    }, 100)
                }

                // Shares a WeChat mini program card; the dialog is dismissed first and nothing
                // else happens when no thumbnail URL template is configured.
                R.id.tv_we_chat ->
                {
                    LivePlayerTrackService.trackDataNew("", "shareEcardToMiniprogram")

                    dialog?.dismiss()

                    if(TextUtils.isEmpty(BaseApplication.getInstance().properties.miniProgramThumbnail)) return

                    // Local to this click and captured by the thumbnail callback below, so each
                    // click can share at most once.
                    var isHasShared = false
                    context?.also{
                        val instance = Calendar.getInstance()
                        // The year followed by the two-digit month; Calendar.MONTH counts from 0,
                        // so March (2 plus 1) contributes "03".
                        val strs: String = "${instance.get(Calendar.YEAR)}${getStrs(instance.get(Calendar.MONTH)+1)}"

                        val miniProgramThumbnail = BaseApplication.getInstance().properties.miniProgramThumbnail
                        // Every "{{yyyyMM}}" in the template is replaced with that year-month
                        // text, matching case exactly.
                        val imageUrl: String? = miniProgramThumbnail!!.replace("{{yyyyMM}}",strs, false)


                        // The bitmap is loaded with no view target through submit; a failed load
                        // returns false, Glide handles it as usual, and nothing is shared.
                        Glide.with(it)
                            .asBitmap().apply(
                                RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .error(DrawableIds.errorImage)
                            ).load(imageUrl).addListener(object : RequestListener<Bitmap?> {
                                override fun onLoadFailed(
                                    e: GlideException?, model: Any, target: Target<Bitmap?>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    return false
                                }

                                override fun onResourceReady(bitmap: Bitmap?, model: Any, target: Target<Bitmap?>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                    // The card name prefers the nickname and falls back to last
                                    // name plus first name, the same rule used for the share
                                    // title.
                                    val name = if(TextUtils.isEmpty(info?.ecardBaseInfo?.nickName)) "${info?.ecardBaseInfo?.lastName}${info?.ecardBaseInfo?.firstName}" else "${info?.ecardBaseInfo?.nickName}"
                                    val photoUrl = info?.ecardBaseInfo?.headImageUrl
                                    GetThumbDataUtil.getThumbDatTa(
                                        context,
                                        name,
                                        "",
                                        photoUrl,
                                        "",
                                        bitmap,
                                        "",
                                        "",
                                        "",
                                        object : GetThumbDataUtil.ThumbnailCallback {
                                            override fun thumbnailSuccess(data: ByteArray?) {
                                                if (data != null) {
                                                    // Share only once even if the thumbnail is delivered again
                                                    if(isHasShared) return
                                                    sendWeChatApplet(data)
                                                    isHasShared=true
                                                }
                                            }
                                        })
                                    // Returning false lets Glide go on delivering the resource as
                                    // usual after the thumbnail request is made.
                                    return false
                                }
                            }).submit()

                    }
                }
                else -> {}
            }
        }

        /**
         * Builds the mini program share map and passes it to WeixinService; the link is the ecard
         * QR code endpoint followed by the encoded direct seller id from the stored profile, and
         * the path carries the profile's contact id.
         */
        fun sendWeChatApplet(thumbData: ByteArray) {
            val parammap = HashMap<String, Any?>()
            val profile = AppDatabase.getInstance().profileDao().profile
            val encode = EncodeUtils.encode(profile?.direct_seller_id)
            val url = AppConfig.endpoint.ecard_qrcode + encode
            parammap["kind"] = "media"
            parammap["mediatype"] = "program"
            parammap["webpageurl"] = url
            parammap["userName"] = "MINI_PROGRAM_ORIGINAL_ID"
            parammap["path"] =
                "pages/welcome?platform=02&source=a09&target=home&contactId=${profile?.contact_id}"

            // The debug setting picks 2 for miniprogramType, otherwise 0.
            if (MKCSettings.debug) {
                parammap["miniprogramType"] = 2
            } else {
                parammap["miniprogramType"] = 0
            }
            // The title is the nickname, or last name plus first name when it is empty, followed
            // by "的幸福小店".
            parammap["title"] = "${
            if (TextUtils.isEmpty(info?.ecardBaseInfo?.nickName)) {
                "${info?.ecardBaseInfo?.lastName}${info?.ecardBaseInfo?.firstName}"
            } else {
                "${info?.ecardBaseInfo?.nickName}"
            }
            }的幸福小店"
            parammap["description"] = "快来看看吧！"
            parammap["thumbnail"] = thumbData
            // The scene is "session", unlike the Moments branch, which uses the timeline scene.
            parammap["scene"] = "session"
            WeixinService.service?.share(parammap)
        }

        // Pads a month number to two digits
        fun getStrs(i:Int):String?{
            // Values above 9 pass through and all others get a leading zero, so 12 gives "12", 3
            // gives "03" and 0 gives "00".
            if(isNum(i)){
                return "$i"
            }
            return "0$i"
        }

        fun isNum(i:Int):Boolean{
            // True only for values of 10 or more, which decides whether getStrs pads.
            return i > 9
        }

        /**
         * Compresses to JPEG at quality 90 and reads the bytes after the bitmap has been
         * compressed, so recycling it when needRecycle is set does not affect the result; a
         * failure while closing the stream is only printed.
         */
        fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray? {
            val output = ByteArrayOutputStream()
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, output)
            if (needRecycle) {
                bmp.recycle()
            }
            val result = output.toByteArray()
            try {
                output.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }

        fun getMBinding(): DialogPersonalCardSharingBinding? {
            return mBinding
        }

        /**
         * Replacing the binding changes which views onClick and the capture code read.
         */
        fun setMBinding(mBinding: DialogPersonalCardSharingBinding?) {
            this.mBinding = mBinding
        }

        fun setCloseClick(closeClick: View.OnClickListener?) {
            this.closeClick = closeClick
        }

        fun setWeChatFriendsClick(weChatFriendsClick: View.OnClickListener?) {
            this.weChatFriendsClick = weChatFriendsClick
        }


        /**
         * Stores the download listener; the download branch of onClick reads only the binding,
         * permissions and dialog.
         */
        fun setDownLoadClick(downloadClick: View.OnClickListener?) {
            this.downloadClick = downloadClick
        }

        fun getInfo(): ECardResponse? {
            return info
        }

        /**
         * Takes effect in initView only if set before create; the share paths read the current
         * value.
         */
        fun setInfo(info: ECardResponse?) {
            this.info = info
        }

        fun getRootView(): View? {
            return rootView
        }

        /**
         * The download branch passes this view to the permission popup, so a replacement is used
         * from the next click on.
         */
        fun setRootView(rootView: View?) {
            this.rootView = rootView
        }

        fun setWeChatClick(weChatClick: View.OnClickListener?) {
            this.weChatClick = weChatClick
        }

        fun getShopResponse(): ShopQRCodeResponse? {
            return shopResponse
        }

        /**
         * Read only by create through initView, so it must be set before create to show the shop
         * image.
         */
        fun setShopResponse(shopResponse: ShopQRCodeResponse?) {
            this.shopResponse = shopResponse
        }
    }
}
