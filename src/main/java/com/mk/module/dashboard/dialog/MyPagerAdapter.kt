/*
 * Builds the swipeable share-poster pages. Each page shows one entry of images, either as a plain
 * image poster or as a product card filled from product_wechat_share_poster_extension, together
 * with the sharer's name and a QR code. Callers fill images, qrCodes or qrCode, materialList
 * (through initFlagList), width, ratio and mContext before the pager asks for pages.
 * instantiateItem lays a page out and has PosterUtils.generatePosterBitmap render it; the callback
 * marks that page's MaterialFlag, shows the bitmap and keeps the save copy in posterBitmapMap. A
 * tap on the drawn download icon checks readiness, requests storage permission, saves the kept
 * bitmap and logs a behavior event.
 */
package com.mk.module.dashboard.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter

import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.hp.torderio.BaseActivity
import com.hp.torderio.BaseApplication
import com.hp.torderio.db.AppDatabase
import com.hp.torderio.model.dashboard.ParseProductExtension
import com.hp.torderio.trace.BehaviorTypes
import com.hp.torderio.trace.MKCBehaviorLogService
import com.hp.torderio.utils.AppUtils2
import com.hp.torderio.utils.ChatPermissionType
import com.hp.torderio.utils.DensityUtils
import com.hp.torderio.utils.GlideUtil
import com.hp.torderio.utils.PermissionUtils
import com.hp.torderio.utils.RoundedCornersTransformation
import com.hp.torderio.utils.ToastUtil2
import com.hp.torderio.widget.CircleImageView
import com.mk.module.dashboard.R
import com.mk.module.dashboard.model.MaterialFlag
import com.mk.module.dashboard.ui.widget.RoundPosterImageView
import com.mk.module.dashboard.utils.PosterUtils

import app.resources.RawIds

import java.util.ArrayList
import java.util.HashMap

import kotlin.math.min

class MyPagerAdapter : PagerAdapter() {
    /**
     * One pager page per entry; getCount returns this size, and each path is also the key under
     * which posterBitmapMap keeps that page's save bitmap.
     */
    val images: MutableList<String> = ArrayList()
    /**
     * When non-empty, it is indexed by page position, so it needs at least as many entries as
     * images; when empty, every page uses qrCode instead.
     */
    val qrCodes: MutableList<String> = ArrayList()
    /**
     * The render callback indexes this list by page position, so initFlagList must have added at
     * least images.size flags before any page is rendered.
     */
    val materialList: ArrayList<MaterialFlag> = ArrayList()
    var qrCode: String? = ""
    /**
     * Base for the poster corner radius (1.5%) and logo width (30%) in instantiateItem; for
     * example, 400 gives radius 6, a logo width of 120 and a logo height of 16.
     */
    var width = 0
    var height = 0
    var llContentHeight = 0
    /**
     * Multiplied into the raw margins handed to setViewMargin; while it keeps its default of 0,
     * those margins all collapse to 0.
     */
    var ratio // 微信海报按照宽度设备相对375的比例,字号及外边距等地方都要用到
            = 0f
    var activityName: String = ""
    var product_wechat_share_poster_extension: ParseProductExtension? = null
    /**
     * Positions below this count are image posters and the rest are product pages; with 2, pages 0
     * and 1 are images and page 2 onward are products.
     */
    var wechat_share_posters_size = 0
    /**
     * "category" sends the save event under the sales_material tag; any other value sends it under
     * sales_product.
     */
    var type: String = ""
    /**
     * Inflates and lays out one page, starts its poster rendering, installs the download-tap
     * handler, adds the view to container and returns that same view as the page key used by
     * isViewFromObject.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // rootView is one shared field reassigned for every page, so after this call it refers to
        // the most recently instantiated page. Inflating with a null parent means the root gets no
        // layout params from container here.
        rootView =
            LayoutInflater.from(BaseApplication.currentActivity)
                .inflate(R.layout.item_share_image, null)
        val reView = rootView!!.findViewById<RelativeLayout>(R.id.re_view)
        val img = rootView!!.findViewById<RoundPosterImageView>(R.id.img)
        img.scaleType = ImageView.ScaleType.FIT_CENTER
        val radius = (width * 0.015).toFloat()
        img.cornerRadiusDp = radius

        val productViews = rootView!!.findViewById<ConstraintLayout>(R.id.product_views)
        //商品的
        val circleImgView =
            rootView!!.findViewById<CircleImageView>(R.id.circle_img_view)
        val productImg = rootView!!.findViewById<ImageView>(R.id.product_img)
        val tvProductTitle = rootView!!.findViewById<TextView>(R.id.tv_product_title)
        val tvProductDesc = rootView!!.findViewById<TextView>(R.id.tv_product_desc)
        val tvName = rootView!!.findViewById<TextView>(R.id.tv_name)
        val tvTip = rootView!!.findViewById<TextView>(R.id.tv_tip)
        val tvSellingPoints = rootView!!.findViewById<TextView>(R.id.tv_selling_points)
        val tvProductPrice = rootView!!.findViewById<TextView>(R.id.tv_product_price)
        val tvRetailPrice = rootView!!.findViewById<TextView>(R.id.tv_retail_price)
        val tvPriceTip = rootView!!.findViewById<TextView>(R.id.tv_price_tip)
        val priceContainer = rootView!!.findViewById<ConstraintLayout>(R.id.price_container)

        val imgLogo = rootView!!.findViewById<ImageView>(R.id.img_logo)
        setViewMargin(imgLogo, ratio, 0, 0, 0, 60)
        // This is the last image-poster position. With three posters it is 2, so positions 0 to 2
        // take the image branch below.
        val mMRadius: Int = wechat_share_posters_size - 1
        val logoWidth = (width * 0.3).toInt()
        val logoHeight = (logoWidth * 0.14).toInt()
        AppUtils2.setViewSize(imgLogo, logoWidth, logoHeight)
        //圆角类型
        val radiusPx = DensityUtils.dp2px(mContext, 4f)
        val options: RequestOptions = RequestOptions.bitmapTransform(RoundedCorners(radiusPx))
        val ecardInfo = BaseApplication.getInstance().ecardInfo
        //商品的不需要水印
        var imagePoster = false
        val imagePath = images[position]
        // Chooses the page kind. Image pages hide the product card, and product pages show it and
        // fill it from the extension.
        if (position <= mMRadius) {
            //图片的
            imgLogo.visibility = View.GONE
            imagePoster = true
            img.visibility = View.VISIBLE
            productViews.visibility = View.GONE
            val roundedCornersTransformation = RoundedCornersTransformation(rootView!!.context, 5)
            roundedCornersTransformation.setCorners(false, false, false, false)
        } else {
            imgLogo.visibility = View.GONE
            imagePoster = false
            productViews.visibility = View.VISIBLE
            //设置头像图像
            // 头像
            val headImage = circleImgView
            if (headImage != null) {
                // adaptViewSize maps 41 design units to the screen; on a 1080-px-wide screen this
                // gives 118 px for both sides of the avatar.
                val maxImageSize = adaptViewSize(41f)
                headImage.visibility = View.VISIBLE
                AppUtils2.setViewSize(headImage, maxImageSize, maxImageSize)
                setViewMargin(
                    headImage,
                    1.0f,
                    adaptViewSize(23f),
                    adaptViewSize(18f),
                    adaptViewSize(18f),
                    0
                )
                // With no card info, the avatar falls back to a fixed image URL; both paths show
                // RawIds.headPlaceholder while loading.
                ecardInfo?.let {
                    GlideUtil.loadImageWithPlaceholder(
                        BaseApplication.currentActivity,
                        headImage,
                        it.headImageUrl,
                        RawIds.headPlaceholder
                    )
                } ?: run {
                    //头像
                    GlideUtil.loadImageWithPlaceholder(
                        BaseApplication.currentActivity,
                        headImage,
                        "https://static.example/img/ban/jk.png",
                        RawIds.headPlaceholder
                    )
                }
            }
            setViewMargin(
                productImg,
                1.0f,
                adaptViewSize(18f),
                adaptViewSize(18f),
                adaptViewSize(18f),
                0
            )
            tvProductTitle.text = product_wechat_share_poster_extension?.product_name
            //如果是多颜色商品则展示rgb_color_names[0].
            if (product_wechat_share_poster_extension?.rgb_color_names != null) {
                val size: Int? =
                    product_wechat_share_poster_extension?.rgb_color_names?.size
                if (size!! > 0) {
                    tvProductDesc.visibility = View.VISIBLE
                    tvProductDesc.text =
                        product_wechat_share_poster_extension?.rgb_color_names!![0]
                } else {
                    tvProductDesc.visibility = View.GONE
                }
            } else {
                tvProductDesc.visibility = View.GONE
            }
            //处理商品卖点
            if (TextUtils.isEmpty(product_wechat_share_poster_extension?.sku_selling_points)) {
                tvSellingPoints.visibility = View.GONE
            } else {
                tvSellingPoints.visibility = View.VISIBLE
                tvSellingPoints.text =
                    product_wechat_share_poster_extension?.sku_selling_points
            }
            val suggestRetailPrice =
                product_wechat_share_poster_extension?.suggest_retail_price
            val retailPrice =
                product_wechat_share_poster_extension?.retail_price
            // The struck-through suggested price shows only when both prices exist and suggested
            // is higher; for example, 199 versus 159 shows both, while equal prices hide it.
            // Assigning paint.flags replaces any other paint flags.
            if (suggestRetailPrice != null && retailPrice != null && suggestRetailPrice > retailPrice) {
                tvProductPrice.visibility = View.VISIBLE
                tvProductPrice.text =
                    product_wechat_share_poster_extension?.display_suggest_retail_price
                tvProductPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                tvProductPrice.visibility = View.GONE
            }
            tvRetailPrice.text = product_wechat_share_poster_extension?.display_retail_price
            tvPriceTip.text = product_wechat_share_poster_extension?.retail_price_title
            // The product image is loaded with the 4 dp rounded-corner options built above and is
            // cached on disk in all forms.
            Glide.with(BaseApplication.currentActivity)
                .load(imagePath).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).apply(
                    options
                ).into(productImg)
        }
        // The resolved name is both shown in tvName and drawn into the poster as
        // lowerLeftCornerName.
        var currentName: String = ""
        //名字
        ecardInfo?.let {
            val name =
                if (TextUtils.isEmpty(it.nickName)) it.lastName + it.firstName else it.nickName!!
            // Names longer than 14 characters keep their first 14 plus "...", so a 20-character
            // name becomes 17 characters.
            if (name.length > 14) {
                currentName = "${name.substring(0, 14)}..."
                tvName.text = "${name.substring(0, 14)}..."
            } else {
                currentName = name
                tvName.text = name
            }
        } ?: run {
            // Without card info, the name comes from the stored profile; the !! throws a
            // NullPointerException when there is no profile or it has no display_name.
            val profileDao =
                AppDatabase.getInstance().profileDao().profile
            //名字
            currentName = profileDao?.display_name!!
            tvName.text = profileDao.display_name
        }
        //名字下的提示
        setTextViewSize(tvName, 54, ratio, 0, 30, 0, 0)
        setTextViewSize(tvTip, 46, ratio, 0, 30, 0, 0)
        //商品
        setTextViewSize(
            tvProductTitle, 64, 1.0f,
            adaptViewSize(21f),
            adaptViewSize(21f),
            adaptViewSize(21f),
            0
        )
        setTextViewSize(
            tvProductDesc, 46, 1.0f, adaptViewSize(11f),
            adaptViewSize(21f),
            adaptViewSize(21f), 0
        )
        setTextViewSize(
            tvSellingPoints, 46, 1.0f, adaptViewSize(9f),
            adaptViewSize(21f),
            adaptViewSize(21f), 0
        )
        setViewMargin(
            priceContainer,
            1.0f,
            adaptViewSize(12f),
            adaptViewSize(21f),
            adaptViewSize(21f),
            0
        )
        val txt = rootView!!.findViewById<TextView>(R.id.txt_index)
        //大小
        setTextViewSize(txt, 46, ratio, 0, 0, 0, 60)
        // Pixels per unit of a 375-wide design; at 1080 px this is 2.88, giving a vertical padding
        // of 11 and a horizontal padding of 28.
        val scalerWidth = ScreenUtils.getScreenWidth() / 375f
        val padding = (4 * scalerWidth).toInt()
        txt.setPadding((10 * scalerWidth).toInt(), padding, (10 * scalerWidth).toInt(), padding)
        // Page counter text such as "1/5" for the first of five images.
        val index = (position + 1).toString() + "/" + images.size
        txt.text = index
        // listPager records views in the order they are instantiated, and destroyItem removes
        // them again.
        listPager?.add(rootView!!)
        // Rendering finishes asynchronously through the callback; getQRCodeByIndex is asserted
        // non-null, so an empty qrCodes with a null qrCode throws here.
        PosterUtils.generatePosterBitmap(
            mContext!!,
            imagePath,
            getQRCodeByIndex(position)!!,
            showDownloadIcon = true,
            lowerLeftCornerName = currentName,
            showImagePoster = imagePoster,
            rootView = productViews,
            levelId = position
        ) { bitmap: Bitmap, saveBitmap: Bitmap, _: Int ->
            val key = images[position]
            // Both flags are set for this page, which detectionFlag reads to decide whether saving
            // may proceed.
            materialList[position].iamgeFlag = true
            materialList[position].codeFlag = true
            img.setImageBitmap(bitmap)
            // allBitmap is shared by all pages, so it holds whichever page finished rendering
            // last; the touch handler below uses it for size mapping.
            allBitmap = bitmap
            posterBitmapMap[key] = saveBitmap
        }
        // Maps the touch from view coordinates into bitmap coordinates so the hit test works in
        // the poster's own pixels. Touches not consumed return false.
        img.setOnTouchListener { v: View, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val bitmap = allBitmap
                // Until any poster has rendered, a tap only shows a "not loaded yet" toast and is
                // consumed.
                if (null == bitmap) {
                    ToastUtil2.showShortToast("海报尚未加载完成")
                    return@setOnTouchListener true
                }

                val bmpWidth: Float = bitmap.width.toFloat()
                val bmpHeight: Float = bitmap.height.toFloat()
                val viewWidth: Float = img.width.toFloat()
                val viewHeight: Float = img.height.toFloat()

                // This inverts FIT_CENTER. For a 1000×2000 bitmap in a 500×800 view, the scale is
                // min(0.5, 0.4) = 0.4, the drawn size is 400×800 with dx = 50 and dy = 0, and a
                // touch at (250, 400) maps to (500, 1000).
                val scaleX: Float = viewWidth / bmpWidth
                val scaleY: Float = viewHeight / bmpHeight
                val scale: Float = min(scaleX, scaleY)

                val dx: Float = (viewWidth - bmpWidth * scale) / 2f
                val dy: Float = (viewHeight - bmpHeight * scale) / 2f

                val bitmapX: Float = (event.x - dx) / scale
                val bitmapY: Float = (event.y - dy) / scale

                if (PosterUtils.isDownloadIconClicked(bitmapX, bitmapY)) {
                    // 处理下载点击
                    onDownloadImage.invoke()
                    // Saving needs detectionFlag to pass and a stored save bitmap for this page's
                    // image path, which saveBitmap reads without a null check.
                    if (!detectionFlag() || !posterBitmapMap.containsKey(images[position])) {
                        ToastUtil2.showShortToast("海报尚未加载完成")
                        return@setOnTouchListener true
                    }
                    val showPha = Runnable {
                        val permissionType = ChatPermissionType.PHOTO.toString()
                        AppUtils2.showPermissionPopup(
                            permissionType,
                            img,
                            mContext,
                            mContext?.resources,
                            rootView
                        )
                    }
                    // 处理点击事件
                    if (
                        !PermissionUtils.isGroupGranted(
                            mContext,
                            PermissionUtils.storageSaveCode
                        )
                    ) {
                        // The explanatory popup shows only if storage permission is still missing,
                        // and only after 300 ms, so a quick grant can dismiss it first. The
                        // don't-ask-again path removes the pending Runnable.
                        img.postDelayed(showPha, 300)
                    }
                    val activity = BaseApplication.currentActivity
                    // With no current activity, no permission request and no save happen, but the
                    // event below is still logged.
                    activity?.requestUsePermissions(object : BaseActivity.OnPermissionListener() {
                        override fun onPermissionGranted() {
                            AppUtils2.dismissPopupDelayed(img)
                            // Saving runs only after the permission is granted, and it uses the
                            // bitmap kept in posterBitmapMap rather than re-rendering.
                            saveBitmap(
                                position,
                                currentName,
                                imagePoster,
                                productViews
                            )
                        }

                        override fun onPermissionDeniedWithDoNotAskAgain() {
                            img.removeCallbacks(showPha)
                            AppUtils2.dismissPopupDelayed(img)
                            ToastUtil2.showShortToastRes(R.string.save_pic_to_album_fail_tip)
                        }

                        override fun onPermissionDenied() {
                            AppUtils2.dismissPopupDelayed(img)
                            ToastUtil2.showShortToastRes(R.string.save_pic_to_album_fail_tip)
                        }
                    }, *PermissionUtils.getPermissions(PermissionUtils.storageSaveCode))

                    // The event is logged right after the request is made, whatever the permission
                    // result turns out to be.
                    if ("category" == type) {
                        val data: MutableMap<String, Any> = HashMap()
                        data["content"] = activityName
                        MKCBehaviorLogService.put(
                            "sales_material", "save_poster", BehaviorTypes.USER_BEHAVIORS_SHARE,
                            data
                        )
                    } else {
                        val data: MutableMap<String, Any> = HashMap()
                        data["content"] = activityName
                        MKCBehaviorLogService.put(
                            "sales_product", "save_poster", BehaviorTypes.USER_BEHAVIORS_SHARE,
                            data
                        )
                    }
                    // Download taps are consumed; every other touch falls through to the final
                    // false.
                    return@setOnTouchListener true
                }
            }
            false
        }
        container.addView(rootView)
        return rootView!!
    }




    override fun getCount(): Int {
        return images.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough here.
        return view === `object`
    }

    /**
     * Removes this page's view from the container and from listPager.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
        listPager?.remove(`object`)
    }

    /**
     * Forwards the ratio and margins unchanged to setViewMargin.
     */
    private fun setTextViewSize(
        textView: TextView,
        height: Int,
        ratio: Float,
        mTop: Int,
        mLeft: Int,
        mRight: Int,
        mBottom: Int
    ) {
        setViewMargin(textView, ratio, mTop, mLeft, mRight, mBottom)
    }

    /**
     * 设置view的margin
     *
     * @param view   view
     * @param ratio  计算比率
     * @param mTop   上
     * @param mLeft  左
     * @param mRight 右
     * @param mBottom下
     */
    private fun setViewMargin(
        view: View,
        ratio: Float,
        mTop: Int,
        mLeft: Int,
        mRight: Int,
        mBottom: Int
    ) {
        val top: Int
        val left: Int
        val right: Int
        val bottom: Int

        if (mContext != null) {
            val resources = mContext?.resources
            if (resources != null) {
                resources.displayMetrics
            }
        }
        // Each margin is scaled by ratio and truncated; with ratio 2.88, a raw 30 becomes 86. Note
        // that the parameter order is top, left, right, bottom, while setMargins takes left, top,
        // right, bottom.
        top = (mTop * ratio).toInt()
        left = (mLeft * ratio).toInt()
        right = (mRight * ratio).toInt()
        bottom = (mBottom * ratio).toInt()
        val params = view.layoutParams
        // Only RelativeLayout, LinearLayout and ConstraintLayout params get the margins; a view
        // with any other params, or none, keeps its layout unchanged.
        if (params is RelativeLayout.LayoutParams) {
            val marginLayoutParams = params as ViewGroup.MarginLayoutParams
            marginLayoutParams.setMargins(left, top, right, bottom)
            view.layoutParams = marginLayoutParams
        }
        if (params is LinearLayout.LayoutParams) {
            val marginLayoutParams = params as ViewGroup.MarginLayoutParams
            marginLayoutParams.setMargins(left, top, right, bottom)
            view.layoutParams = marginLayoutParams
        }
        if (params is ConstraintLayout.LayoutParams) {
            val marginLayoutParams = params as ViewGroup.MarginLayoutParams
            marginLayoutParams.setMargins(left, top, right, bottom)
            view.layoutParams = marginLayoutParams
        }
    }

    fun createPlaceholderBitmap(): Bitmap {
        // 创建占位 Bitmap
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }


    /**
     * Filled by instantiateItem and trimmed by destroyItem.
     */
    var listPager: ArrayList<View>? = ArrayList()
    var rootView: View? = null

    /**
     * 适配尺寸
     */
    fun adaptViewSize(size: Float = 41f, base: Float = 375f): Int {
        // Scales a size drawn for a 375-wide design to the current screen width and truncates it;
        // on a 1080-px screen, 21 becomes 60.
        return (size * (ScreenUtils.getScreenWidth() / base)).toInt()
    }

    /**
     * Must be set before pages are created, because rendering and saving dereference it with !!.
     */
    var mContext: Context? = null

    var allBitmap: Bitmap? = null

    var havaRecommendText = false
    /**
     * Invoked on every download-icon tap, before the readiness and permission checks.
     */
    var onDownloadImage: () -> Unit = {}
    /**
     * Pages that share an image path share one entry, so the last render for that path wins.
     */
    val posterBitmapMap = mutableMapOf<String, Bitmap>() //key为图片地址


    /**
     * 保存Bitmap到图库
     *
     * @param index 索引
     * @param leftCornerName  名字
     */
    fun saveBitmap(index: Int, leftCornerName: String, isPicOrLoanDoc: Boolean, productViews: View) {
        // The !! below throws if this page has not rendered yet; the tap handler checks
        // containsKey first. The file name is the current milliseconds plus the index, so pages
        // saved in the same millisecond still get different names.
        val saveBitmap = posterBitmapMap[images[index]]
        val displayName = System.currentTimeMillis() + index
        val fileName = "poster_$displayName.jpg"
        PosterUtils.saveBitmapToGallery(
            mContext!!,
            saveBitmap!!,
            fileName,
            displayName
        )
    }

    private fun preSaveBitmapAlbum(
        index: Int, leftBootomName: String?, isPicOrLoanDoc: Boolean, productViews: View
    ) {
        var lowerLeftCornerName = leftBootomName
        // A null or empty name is resolved the same way as in instantiateItem: the card nickname
        // or last plus first name, cut to 14 characters, and otherwise the profile display name.
        if (TextUtils.isEmpty(lowerLeftCornerName)) {
            // 名字
            val ecardInfo = BaseApplication.getInstance().ecardInfo
            ecardInfo?.let {
                val name: String =
                    if (TextUtils.isEmpty(it.nickName)) it.lastName + it.firstName else it.nickName!!
                if (name.length > 14) {
                    lowerLeftCornerName = "${name.substring(0, 14)}..."
                } else {
                    lowerLeftCornerName = name
                }
            } ?: run {
                // 如果名片缓存没有，则尝试取当前用户信息
                val profile = AppDatabase.getInstance().profileDao().profile
                lowerLeftCornerName = profile?.display_name!!
            }
        }
        PosterUtils.generatePosterBitmap(
            mContext!!,
            images[index],
            qrCodeUrl = getQRCodeByIndex(index)!!,
            showDownloadIcon = false,
            lowerLeftCornerName = lowerLeftCornerName!!,
            showImagePoster = isPicOrLoanDoc,
            rootView = productViews,
            levelId = index
        ) { cleanBitmap: Bitmap, saveBitmap: Bitmap, position: Int ->
        }
    }

    private fun getQRCodeByIndex(index: Int): String? {
        // With qrCodes empty every page gets qrCode; otherwise the page's own entry is used, and
        // an index past the list end throws.
        return if (qrCodes.isEmpty()) qrCode else qrCodes[index]
    }

    /**
     * Appends one fresh flag per URL without clearing the list, so calling it twice doubles
     * materialList.
     */
    fun initFlagList(urlList: List<String>) {
        for (s in urlList) {
            val materialFlag = MaterialFlag()
            materialList.add(materialFlag)
        }
    }

    /**
     * Without QR codes only the image flag counts; with QR codes both flags must be set. The loop
     * returns on its first element, so the answer comes from materialList[0].
     */
    fun detectionFlag(): Boolean {
        if (qrCodes.size == 0) {
            for (flag in materialList) {
                return if (flag.iamgeFlag) {
                    true
                } else {
                    flag.iamgeFlag.toString()
                    false
                }
            }
        } else {
            for (flag in materialList) {
                return if (flag.codeFlag && flag.iamgeFlag) {
                    true
                } else {
                    flag.iamgeFlag.toString()
                    false
                }
            }
        }
        // Reached only when materialList is empty, in which case saving is allowed.
        return true
    }
}
