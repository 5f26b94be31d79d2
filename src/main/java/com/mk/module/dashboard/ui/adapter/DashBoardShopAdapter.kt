/*
 * Lists store categories in a RecyclerView, with the last list entry left out of the count. Each
 * holder sizes its image to a square of 13% of the screen width once, when it is created. Binding
 * loads img_url through GlideUtil with a placeholder and sets the title. A tap logs a click
 * behavior under "dashboardShop" with the category id and then opens target_uri. Every item is
 * laid out with wrap_content and an 8dp left margin.
 */
package com.mk.module.dashboard.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.hp.torderio.model.dashboard.DashBoardResponse
import com.hp.torderio.trace.BehaviorTypes
import com.hp.torderio.trace.MKCBehaviorLogService
import com.hp.torderio.utils.AppUtils2
import com.hp.torderio.utils.DensityUtils
import com.hp.torderio.utils.GlideUtil
import com.hp.torderio.utils.NavigationHelper
import com.mk.module.dashboard.R
import com.mk.module.dashboard.databinding.ShopRcyItemBinding

class DashBoardShopAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The entries must be DashBoardResponse.StoreBean.CategoryBean, because onBindViewHolder casts
     * them without checking and would throw ClassCastException on anything else.
     */
    val strList: ArrayList<Any>? = ArrayList()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {

        // The cast runs before the holder type is checked, so a wrong element type fails even for
        // other holders.
        val navigationBean = strList!!.get(i) as DashBoardResponse.StoreBean.CategoryBean
        if (holder is ShopHolder) {
            if(holder.mBinding != null){
                // A null img_url or text throws NullPointerException through !!.
                GlideUtil.loadImageWithPlaceholder(
                    holder.mBinding!!.root?.context,
                    holder.mBinding!!.img,
                    navigationBean?.img_url!!,
                    R.mipmap.pl_source
                )
                holder.mBinding!!.tvTitle.text = navigationBean?.text!!
                holder.mBinding!!.root.setOnClickListener {
                    // The click is logged before navigation. The id is string-interpolated, so a
                    // null id is logged as "null".
                    MKCBehaviorLogService.put(
                        "dashboardShop",
                        "${navigationBean.id}",
                        BehaviorTypes.USER_BEHAVIORS_CLICK
                    )
                    NavigationHelper.openUrl(navigationBean.target_uri)
                }
            }

        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // The view is inflated without a parent, so no XML root params apply, and the params are
        // set explicitly below.
        val inflate = LayoutInflater.from(viewGroup.context).inflate(R.layout.shop_rcy_item, null)
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        // Only the left margin is set. At density 3 it is 24px, and the other sides stay at 0.
        params.setMargins(DensityUtils.dpToPx(inflate.context, 8f), 0, 0, 0)
        inflate.layoutParams = params
        return ShopHolder(inflate)
    }

    override fun getItemCount(): Int {
        // The last entry is the "more" category, which ShopItemHolder shows in llMoreProduct, so
        // it is not counted here. An empty list gives 0.
        return (strList?.size!! - 1).coerceAtLeast(0)
    }

    inner class ShopHolder  internal constructor( view: View) : RecyclerView.ViewHolder(view) {
        var mBinding: ShopRcyItemBinding? = DataBindingUtil.bind<ShopRcyItemBinding?>(view)

        /**
         * This runs after mBinding is initialised, because property initializers run in
         * declaration order before init. At 1080px wide the image is 140x140, since 1080 * 0.13 =
         * 140.4 is truncated.
         */
        init {
            AppUtils2.setViewSize(
                mBinding?.img,
                (ScreenUtils.getScreenWidth() * 0.13).toInt(),
                (ScreenUtils.getScreenWidth() * 0.13).toInt()
            )

        }
    }
}
