/*
 * Builds dashboard rows from NavigationSectionsBean entries. The first app in a row becomes a
 * banner on the left, and the second becomes a tappable image on the right. Both halves share one
 * size: half the screen width after 10dp and two 15dp margins, with height at a 350/845 ratio. The
 * banner always has a page of type 0, then adds type 1 when data.dashboards is non-empty and type
 * 2 when existMarketingFestival is set and marketingFestival is non-null. A tap on the right image
 * dispatches targetUri, logs the click, and for two fixed names invokes DashBoardListAdapter's
 * static callback.
 */
package com.mk.module.dashboard.ui.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.hp.torderio.extension.dpToPx
import com.hp.torderio.model.dashboard.DashBoardResponse
import com.hp.torderio.trace.BehaviorTypes
import com.hp.torderio.trace.MKCBehaviorLogService
import com.hp.torderio.ui.MKCPageDispatchManager
import com.hp.torderio.utils.AppUtils2
import com.hp.torderio.utils.ScreenUtils2
import com.mk.module.dashboard.R
import com.mk.module.dashboard.databinding.DashboardSmallShopItemBinding
import com.mk.module.dashboard.ui.widget.banner.holder.CBViewHolderCreator
import app.resources.StringIds

class DashBoardSmallShopAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The entries must be DashBoardResponse.NavigationSectionsBean, because they are cast without
     * checking in onBindViewHolder.
     */
    val strList: ArrayList<Any>? = ArrayList()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val bean = strList!!.get(i) as DashBoardResponse.NavigationSectionsBean
        if (holder is ShopHolder) {
            val holder1 = holder
           val mBinding = holder1?.mBinding
            if (mBinding != null) {
                // Integer division truncates. At 1080px and density 3 this gives (1080 - 30 - 90)
                // / 2 = 480.
                var widthCondition =
                    (Resources.getSystem().displayMetrics.widthPixels - ScreenUtils2.dpToPx(10f) - ScreenUtils2.dpToPx(15f) * 2) / 2
                // For a width of 480 the height is 480 / 845 * 350 = 198.8, truncated to 198.
                var heightCondition = ((widthCondition.toFloat() / 845f) * 350).toInt()
                // With no apps, neither half is touched. With one app, only the banner is set up,
                // and any apps after index 1 are ignored.
                if (bean.apps.size > 0) {
                    inflateLeftBanners(holder, bean)
                }
                if (bean.apps.size > 1) {
                    setData(
                        mBinding.rightIV,
                        bean.apps.get(1).img_url,
                        widthCondition,
                        heightCondition,
                        bean.apps.get(1).target_uri,
                        bean.apps.get(1).id,
                        bean.apps.get(1).name
                    )
                }
            }
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflate =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.dashboard_small_shop_item, null)
        return ShopHolder(inflate)
    }

    override fun getItemCount(): Int {

        return strList?.size!!
    }

    /**
     * Sizes the view, loads the image, and sets a click listener that captures targetUri, id and
     * name for this row.
     */
    fun setData(
        view: ImageView?,
        imgUrl: String?,
        width: Int,
        height: Int,
        targetUri: String?
        , id: String,
        name: String?
    ) {
        // Unlike the pixel radius in the horizontal adapter, this radius is converted from 5dp to
        // pixels.
        val options = RequestOptions.bitmapTransform(RoundedCorners(dpToPx(5)))
        AppUtils2.setViewSize(view, width, height)
        Glide.with(view?.context!!).load(imgUrl)
            .dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(options)
            .placeholder(R.mipmap.pl_source).into(view!!)
        // When targetUri is null the listener exists but does nothing. Otherwise navigation is
        // dispatched before the click is logged.
        view.setOnClickListener {
            if (targetUri != null) {
                MKCPageDispatchManager.dealNav(targetUri)
                MKCBehaviorLogService.put(
                    "navigation",
                    id,
                    BehaviorTypes.USER_BEHAVIORS_CLICK
                )
                // This compares name against two fixed strings. A null name matches neither, so
                // the callback is skipped.
                if (arrayOf("\u5e78\u798f\u5c0f\u5e97", "\u6211\u7684\u6559\u7ec3").contains(name))
                    // The callback is nullable, so ?.invoke does nothing until
                    // DashBoardListAdapter assigns it.
                    DashBoardListAdapter.onDashboardMessageModuleOnFrontLoadFromNetwork?.invoke()
            }
        }
    }

    /**
     * Recomputes the same width and height as onBindViewHolder, since (x * 1) / 2 equals x / 2 in
     * integer arithmetic, and applies them to the banner.
     */
    private fun inflateLeftBanners(holder: ShopHolder, bean: DashBoardResponse.NavigationSectionsBean){
        var mBinding =holder.mBinding
        if (mBinding  != null) {
            if (mBinding.banner != null) {

                var widthCondition =
                    (Resources.getSystem().displayMetrics.widthPixels- ScreenUtils2.dpToPx(10f)- ScreenUtils2.dpToPx(15f)*2)*1/2
                var heightCondition =((widthCondition.toFloat()/845f)*350).toInt()

                //计算 商品的宽和高
                mBinding.banner.layoutParams.height = heightCondition
                mBinding.banner.layoutParams.width = widthCondition

                // Reassigning layoutParams makes the view request a new layout, so the changed
                // width and height are used.
                mBinding.banner.layoutParams = mBinding.banner.layoutParams
                // These banner settings, including startTurning, run again on every bind, so a
                // reused holder is configured again.
                mBinding.banner.setShopIndicator(intArrayOf(StringIds.indicatorNormal, R.drawable.bg_shop_indicator_selected))
                mBinding.banner.setCanLoop(false)
                mBinding.banner.setScrollDuration(500)
                mBinding.banner.viewPager?.pageMargin = 2
                mBinding.banner.startTurning(3000.toLong())
                // The pages keep the order 0, 1, 2, giving between one and three pages. For
                // example, empty dashboards with a non-null festival gives pages [0, 2].
                val banners = ArrayList<Any>()
                banners.add(SmallShopBanner(0, bean))
                // If bean.data is null, only the type 0 page is added.
                bean?.data?.let {
                    if (!it.dashboards.isNullOrEmpty())//banner数据
                        banners.add(SmallShopBanner(1, bean))
                    if (it.existMarketingFestival) {//活动数据
                        if (it.marketingFestival != null)
                            banners.add(SmallShopBanner(2, bean))
                    }
                }

                // The creator builds one SmallShopBannerHolder per page, and each page wraps the
                // same bean with a different type.
                mBinding.banner.setPages(
                    CBViewHolderCreator {
                        SmallShopBannerHolder()
                    }, banners
                )
            }
        }
    }
    /**
     * The binding is null when the view has no data-binding layout, and onBindViewHolder then
     * leaves the row untouched.
     */
    inner class ShopHolder  internal constructor( view: View) : RecyclerView.ViewHolder(view) {
        var mBinding: DashboardSmallShopItemBinding? = DataBindingUtil.bind<DashboardSmallShopItemBinding?>(view)

    }
}
