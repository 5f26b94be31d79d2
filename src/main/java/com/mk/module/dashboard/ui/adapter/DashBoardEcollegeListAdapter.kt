/*
 * Renders a dashboard RecyclerView from a list of DashboardItemData, choosing a layout per row
 * from the item's type. Type 0 gives a banner carousel, 4 a live broadcast card, 5 a community
 * card, and any other type the top banner layout with BannerHolder. onBindViewHolder hands each
 * item to its holder's fillData and then setPadding. The carousel builds one BannerItemHolder per
 * page through a factory. Entries with non-empty lock_tips show a lock image and a toast on tap
 * instead of opening their deep link, and the companion helpers size images to screen width from a
 * two-decimal height-to-width ratio.
 */
package com.mk.module.dashboard.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.hp.torderio.model.dashboard.ECollegeDashBoardResponse
import com.hp.torderio.trace.BehaviorTypes
import com.hp.torderio.trace.MKCBehaviorLogService
import com.hp.torderio.utils.DensityUtils
import com.hp.torderio.utils.GlideUtil
import com.hp.torderio.utils.NavigationHelper
import com.mk.live.utils.ToastUtils
import com.mk.module.dashboard.R
import com.mk.module.dashboard.databinding.DashboardBannerItemBinding
import com.mk.module.dashboard.databinding.DashboardCommunityInfoItemBindingImpl
import com.mk.module.dashboard.databinding.DashboardLiveInfoItemBinding
import com.mk.module.dashboard.model.DashboardItemData
import com.mk.module.dashboard.ui.widget.banner.holder.Holder
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

class DashBoardEcollegeListAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows are read straight from this list; nothing in this class calls a notify method, so code
     * that replaces or changes it must notify the adapter itself.
     */
    var mData: ArrayList<DashboardItemData> = ArrayList(0)

    override fun getItemCount(): Int {

        return mData.size

    }

    /**
     * The item's type is passed on unchanged as the viewType that onCreateViewHolder switches on.
     */
    override fun getItemViewType(position: Int): Int {
        return mData[position].type
    }

    /**
     * All holders created below extend BaseHolder, so every row gets fillData first and then
     * setPadding with the total row count.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BaseHolder) {
            val holderInfo = holder as BaseHolder
            holderInfo.fillData(position, mData[position])
            holderInfo.setPadding(position, mData.size)
        }
    }

    /**
     * For example, an item of type 5 gets the community layout and a TopicItemHolder, while a type
     * such as 3 matches no branch and falls through to the top banner layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            // This layout is inflated with a null parent, unlike types 4 and 5, so LayoutInflater
            // does not build RecyclerView layout params from its root attributes here.
            0 -> {
                //Banners
                var view: View =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.dashboard_banner_item, null, false)
                var holder = BannerHolder(view)
                return holder
            }

            4 -> {
                //直播信息
                var view: View =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.dashboard_live_info_item, parent, false)
                var holder = LiveItemHolder(view)
                return holder
            }

            5 -> {
                //Community information
                var view: View =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.dashboard_community_info_item, parent, false)
                var holder = TopicItemHolder(view)
                return holder
            }


        }
        // Fallback for every viewType other than 0, 4 and 5.
        var view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.dashboard_banner_top_item, null, false)
        var holder = BannerHolder(view)
        return holder
    }

    /**
     * Each row holder implements fillData to bind one DashboardItemData; setPadding is called
     * after it for every row with the position and the item count.
     */
    open abstract class BaseHolder(var view: View) : RecyclerView.ViewHolder(view) {

        /**
         * view padding 处理
         */
        fun setPadding(position: Int, count: Int) {

        }

        /**
         * 数据填充方法
         */
        open abstract fun fillData(position: Int, data: DashboardItemData)
    }

    /**
     * Banner carousel
     */
    class BannerHolder(view: View) : BaseHolder(view) {
        private var mBinding: DashboardBannerItemBinding? = null
        /**
         * Holds the last list passed to setPages, so that rebinding an unchanged list does not
         * rebuild the carousel pages.
         */
        var cacheList: List<Any?>? = null

        init {
            // The pager height is screen width times 260/750 in integer math: a 1080 px wide
            // screen gives 280800 / 750 = 374 px.
            mBinding = DataBindingUtil.bind(view)
            val layoutParams = mBinding?.imageBannerPager?.getLayoutParams()
            if (layoutParams != null) {
                layoutParams.height =
                    260 * mBinding?.imageBannerPager?.getResources()?.displayMetrics?.widthPixels!! / 750
            }
            mBinding?.imageBannerPager?.setLayoutParams(layoutParams)

            mBinding?.imageBannerPager?.setPageIndicator(
                intArrayOf(
                    R.drawable.index_banner_n,
                    R.drawable.index_banner_h
                )
            )
            // Looping is turned off, page scrolls take 500 ms and auto-turning every 5000 ms
            // starts here at construction, before fillData has supplied any pages.
            mBinding?.imageBannerPager?.setCanLoop(false)
            mBinding?.imageBannerPager?.setScrollDuration(500)
            mBinding?.imageBannerPager?.startTurning(5000)
        }

        override fun fillData(position: Int, data: DashboardItemData) {
            // The as? cast gives null only when list is not a List at all; element types are not
            // checked at runtime, and with a null t the page factory returns null.
            val t = data.list as? List<ECollegeDashBoardResponse.DataBean.ItemsBean.BannersBean>

            // Kotlin == calls equals, so a different list with equal elements also counts as
            // unchanged, and two null lists return early as well.
            if (cacheList == data.list && cacheList?.size == data.list?.size) return
            // The factory gives every page holder the shared binding and the whole banner list,
            // and data.list supplies the page data.
            mBinding?.imageBannerPager?.setPages({
                t?.let { BannerItemHolder(mBinding, it, it.size) }
            }, data.list)

            // The cache is updated only after setPages, so a list that differs is always pushed to
            // the pager first.
            cacheList = data.list
        }
    }

    /**
     * banner each
     * item
     */
    class BannerItemHolder(
        var mBinding: DashboardBannerItemBinding?,
        var list: List<ECollegeDashBoardResponse.DataBean.ItemsBean.BannersBean>,
        var size: Int
    ) :
        Holder<ECollegeDashBoardResponse.DataBean.ItemsBean.BannersBean?> {
        /**
         * Holds the id of the bean from the last UpdateUI; the click listener reads this field
         * when it fires, not a value captured when it was created.
         */
        var id: Int? = 0
        var view: ImageView?=null
        var viewBg: ImageView? = null

        /**
         * Inflates one page without a parent and keeps the banner image and lock image; both get
         * the same width*260/750 height as the pager, so the page fills it.
         */
        override fun createView(context: Context?): View {
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.ecollege_banner_item, null, false)
            this.view = view.findViewById<ImageView>(R.id.img)
            this.viewBg = view.findViewById<ImageView>(R.id.img_lock)
            val layoutParams = this.view?.layoutParams
            if (layoutParams != null) {
                layoutParams.height =
                    mBinding?.imageBannerPager?.getResources()?.displayMetrics?.widthPixels!! * 260 / 750
            }
            this.view?.layoutParams=layoutParams

            val layoutParams2 = this.viewBg?.getLayoutParams()
            if (layoutParams2 != null) {
                layoutParams2.height =
                    260 * mBinding?.imageBannerPager?.getResources()?.displayMetrics?.widthPixels!! / 750
            }
            this.viewBg?.setLayoutParams(layoutParams2)
            return view
        }

        /**
         * Does nothing until createView has set view; otherwise it loads the image with a
         * placeholder and shows the lock overlay only when lock_tips is non-empty.
         */
        override fun UpdateUI(
            context: Context?,
            position: Int,
            bean: ECollegeDashBoardResponse.DataBean.ItemsBean.BannersBean?
        ) {
            if (view != null) {
                id = bean?.id
                GlideUtil.loadImageWithPlaceholder(
                    view?.getContext(), view, bean?.image_url,
                    R.mipmap.pl_banner
                )
                if (!TextUtils.isEmpty(bean?.lock_tips)) {
                    viewBg?.setVisibility(View.VISIBLE)
                } else {
                    viewBg?.setVisibility(View.GONE)
                }
                view?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        // Locked banners only show the tip; no behavior log is written and no
                        // navigation happens.
                        if (!TextUtils.isEmpty(bean?.lock_tips)) {
                            ToastUtils.showToast(p0?.getContext(), bean?.lock_tips)
                        } else {
                            // The link is read from the view tag when the click happens, so a null
                            // schema_uri leaves a non-String tag and the click does nothing.
                            if (p0?.getTag(R.id.tv_tag) is String) {
                                MKCBehaviorLogService.put(
                                    "banner", "$id",
                                    BehaviorTypes.USER_BEHAVIORS_CLICK
                                )
                                NavigationHelper.openDeepLink(p0?.getTag(R.id.tv_tag) as String)
                            }
                        }
                    }
                })
                // Set after the listener, which is fine because the listener reads the tag only
                // when clicked.
                view?.setTag(R.id.tv_tag, bean?.schema_uri)

            }
        }
    }

    class LiveItemHolder(view: View) : BaseHolder(view) {
        var mBinding: DashboardLiveInfoItemBinding? = null
        /**
         * One formatter per holder; it uses the device default locale and time zone and prints
         * year.month.day hour:minute.
         */
        @SuppressLint("SimpleDateFormat")
        var dateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm")
        override fun fillData(position: Int, data: DashboardItemData) {
            // Returns early when obj is null; an obj that is not an ItemsBean makes the cast throw
            // ClassCastException.
            val t = (data.obj ?: return) as ECollegeDashBoardResponse.DataBean.ItemsBean
            GlideUtil.loadImageWithPlaceholder(
                mBinding?.imgLive?.context,
                mBinding?.imgLive, t.image_url, R.mipmap.pl_banner
            )
            mBinding?.tvLive?.text = t.title
            if (TextUtils.isEmpty(t.lock_tips)) {
                mBinding?.imgLock?.visibility = View.GONE
                // The button listener is set in both branches; the container listener is set only
                // for locked items and is never cleared, so a recycled row keeps it.
                mBinding?.tvLiveBtn?.setOnClickListener {
                    NavigationHelper.openDeepLink(t.schema_uri)
                }
            } else {
                mBinding?.imgLock?.visibility = View.VISIBLE
                mBinding?.liveCon?.setOnClickListener {
                    ToastUtils.showToast(
                        mBinding?.tvLiveBtn?.context,
                        t.lock_tips
                    )
                }
                mBinding?.tvLiveBtn?.setOnClickListener {
                    ToastUtils.showToast(
                        mBinding?.tvLiveBtn?.context,
                        t.lock_tips
                    )
                }
            }
            // Status 0 means not started, 1 means live and any other value means ended. Each
            // branch sets the same set of texts, colors, drawables, backgrounds and visibilities,
            // so a recycled row keeps nothing from its previous status.
            when (t.status) {
                0 -> {
                    //直播未开始
                    mBinding?.tvLiveStatus?.text = view.resources.getString(R.string.notice)
                    mBinding?.tvLiveStatus?.setTextColor(view.resources.getColor(com.hp.torderio.R.color.k_f9a11f))
                    mBinding?.tvLiveCount?.setTextColor(view.resources.getColor(com.hp.torderio.R.color.k_f9a11f))

                    // start_date is read as milliseconds since the epoch, and the start tip string
                    // is appended after the formatted time.
                    mBinding?.tvLiveCount?.text = dateFormat.format(Date(t.start_date))
                    mBinding?.tvLiveCount?.append(view.resources.getString(R.string.start_tip))
                    mBinding?.tvLiveStatus?.setCompoundDrawables(null, null, null, null)
                    mBinding?.tvLiveStatus?.setBackgroundResource(R.mipmap.advance_bg)
                    mBinding?.tvLiveBtn?.setBackgroundResource(R.mipmap.advance_btn)
                    mBinding?.imgLiveBg?.visibility = View.GONE
                    mBinding?.imgLiving?.visibility = View.GONE
                }
                1 -> {
                    //直播中
                    mBinding?.tvLiveStatus?.text = view.resources.getString(R.string.live)
                    mBinding?.tvLiveStatus?.setTextColor(view.resources.getColor(com.hp.torderio.R.color.k_ffffff))
                    mBinding?.tvLiveCount?.setTextColor(view.resources.getColor(com.hp.torderio.R.color.k_ffe0ac))
                    val drawable =
                        view.getResources().getDrawable(R.mipmap.live_icon)
                    if (drawable != null) {
                        // 这一步必须要做，否则不会显示圖片
                        drawable.setBounds(
                            0,
                            0,
                            DensityUtils.dp2px(view.context, 12.toFloat()),
                            DensityUtils.dp2px(view.context, 12.toFloat())
                        )
                    }
                    mBinding?.tvLiveStatus?.setCompoundDrawables(drawable, null, null, null)
                    mBinding?.tvLiveStatus?.setBackgroundResource(R.mipmap.live_tv_bg)
                    // The count label becomes view_count, a space and the localized watch string.
                    mBinding?.tvLiveCount?.text = t.view_count
                        .toString() + " " + mBinding?.tvLiveCount?.context?.getResources()
                        ?.getString(R.string.watch)
                    mBinding?.tvLiveBtn?.setBackgroundResource(R.mipmap.live_btn_bg)
                    mBinding?.imgLiveBg?.visibility = View.VISIBLE
                    mBinding?.imgLiving?.visibility = View.VISIBLE
                }
                else -> {
                    //已结束
                    mBinding?.tvLiveStatus?.text = view.resources.getString(R.string.previous_review)
                    mBinding?.tvLiveStatus?.setTextColor(view.resources.getColor(com.hp.torderio.R.color.k_ffffff))
                    mBinding?.tvLiveCount?.setTextColor(view.resources.getColor(com.hp.torderio.R.color.k_ffe0ac))

                    mBinding?.tvLiveCount?.text = t.view_count
                        .toString() + " " + mBinding?.tvLiveCount?.context?.getResources()
                        ?.getString(R.string.watch)
                    mBinding?.tvLiveStatus?.setCompoundDrawables(null, null, null, null)
                    mBinding?.tvLiveStatus?.setBackgroundResource(R.mipmap.live_tv_bg)
                    mBinding?.tvLiveBtn?.setBackgroundResource(R.mipmap.live_btn_bg)
                    mBinding?.imgLiveBg?.visibility = View.GONE
                    mBinding?.imgLiving?.visibility = View.GONE
                }
            }
        }

        /**
         * Runs at construction after dateFormat is initialized, so the binding exists before the
         * adapter first calls fillData.
         */
        init {
            mBinding = DataBindingUtil.bind<DashboardLiveInfoItemBinding>(view)
        }
    }

    /**
     * Topic information
     */
    class TopicItemHolder(view: View) : BaseHolder(view) {
        var mBinding: DashboardCommunityInfoItemBindingImpl? = null
        override fun fillData(position: Int, data: DashboardItemData) {
            // Returns early when obj is null; an obj that is not an ItemsBean makes the cast
            // throw.
            val t = (data.obj ?: return) as ECollegeDashBoardResponse.DataBean.ItemsBean
            // Sizes the background image to screen width from the item's ratio, falling back to
            // 375:117, and loads image_url into it.
            setTitleIcon(
                mBinding?.conCommunity,
                mBinding?.communityImgBg,
                t.image_url,
                t.image_width,
                t.image_height
            )
            if (!TextUtils.isEmpty(t.lock_tips)) {
                mBinding?.imgLock?.setVisibility(View.VISIBLE)
            } else {
                mBinding?.imgLock?.setVisibility(View.GONE)
            }
            // Gives the lock image the same size without loading anything; when either dimension
            // is 0 this overload returns early, so the lock image keeps its previous size.
            setTitleIcon(
                mBinding?.conCommunity,
                mBinding?.imgLock,
                t.image_width,
                t.image_height
            )
            // The listener closes over this bind's t, so lock_tips and schema_uri are those of the
            // item bound most recently.
            mBinding?.communityImgBg?.setOnClickListener {

                if (!TextUtils.isEmpty(t.lock_tips)) {
                    ToastUtils.showToast(mBinding?.communityImgBg?.context, t.lock_tips)
                } else {
                    NavigationHelper.openDeepLink(t.schema_uri)
                }

            }

        }

        init {
            mBinding = DataBindingUtil.bind<DashboardCommunityInfoItemBindingImpl>(view)
        }
    }

    companion object {


        /**
         * Both ints become Double strings such as "117.0" before BigDecimal division with half-up
         * rounding at the given scale, so 117 / 375 = 0.312 gives 0.31. A divisor of 0 throws
         * ArithmeticException.
         */
        fun divide(dividend: Int, divisor: Int, scale: Int): Double {

            if (scale < 0) throw IllegalArgumentException("The scale must be a positive integer or zero")
            val `in`: BigDecimal =
                BigDecimal(dividend.toDouble().toString() + "").divide(
                    BigDecimal(
                        divisor.toDouble().toString() + ""
                    ), scale, BigDecimal.ROUND_HALF_UP
                )
            return `in`.toDouble()
        }

        /**
         * layout supplies only the Context, and the function returns early if it is null. Width is
         * the full screen width from Resources.getSystem(), not the parent's width. With the
         * 375:117 fallback on a 1080 px screen, the rate is 0.31 and the height is 334.8,
         * truncated to 334 px.
         */
        fun setTitleIcon(
            layout: ConstraintLayout?,
            view: ImageView?,
            url: String?,
            width: Int,
            height: Int
        ) {
            var i = width
            var j = height
            if (i == 0 || j == 0) {
                // Fall back to the default 375:117 ratio
                i = 375
                j = 117
            }
            val context = layout?.getContext() ?: return
            val layoutParams = view?.layoutParams
            val rate: Double = divide(j, i, 2)
            val px = Resources.getSystem().getDisplayMetrics().widthPixels
            var h = px * rate
            layoutParams?.width = px
            layoutParams?.height = h.toInt()
            view?.setLayoutParams(layoutParams)
            // A null view returns at the into call, after the size steps were skipped through safe
            // calls, so no image is loaded.
            Glide.with(context)
                .asBitmap()
                .load(url)
                .into(BitmapImageViewTarget(view ?: return))

            return
        }

        /**
         * Applies the same two-decimal ratio sizing as the overload above but loads no image, and
         * it has no fallback ratio for zero sizes.
         */
        fun setTitleIcon(
            layout: ConstraintLayout?,
            view: ImageView?,
            width: Int,
            height: Int
        ) {
            if (width == 0 || height == 0) {
                return
            }
            val context = layout?.getContext() ?: return
            val layoutParams = view?.getLayoutParams()
            // For 750 x 260 the rate is 0.35, so a 1080 px screen gives a height of 378 px.
            val rate: Double = divide(height, width, 2)
            val px = Resources.getSystem().getDisplayMetrics().widthPixels
            val h = px * rate
            layoutParams?.width = px
            layoutParams?.height = h.toInt()
            view?.setLayoutParams(layoutParams)

            return
        }
    }
}
