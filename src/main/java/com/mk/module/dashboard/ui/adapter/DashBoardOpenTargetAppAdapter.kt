/*
 * Shows a dashboard list of navigation entries, choosing the row layout from each entry's type.
 * Type 2 becomes a horizontal list, and its bars go to a nested adapter. Every other type becomes
 * a single image card built from the first bar, and a tap opens that bar's target_uri. Every item
 * in strList must be a NewNavigationBean. Callers fill strList directly and then notify the
 * adapter, since there is no setter.
 */
package com.mk.module.dashboard.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.hp.torderio.model.dashboard.DashBoardResponse.NewNavigationBean
import com.hp.torderio.utils.AppUtils2
import com.hp.torderio.utils.NavigationHelper
import com.mk.module.dashboard.R
import com.mk.module.dashboard.databinding.DashboardOpenAppItemBinding
import com.mk.module.dashboard.databinding.DashboardOpenAppListHorizontalBinding

class DashBoardOpenTargetAppAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    val strList: ArrayList<Any>? = ArrayList<Any>()
    var rootView: View? = null

    override fun getItemCount(): Int {
        return strList?.size!!

    }

    override fun getItemViewType(i: Int): Int {
        // The bean's type is used as the view type, so onCreateViewHolder's branches depend on
        // these values.
        return (strList!![i] as NewNavigationBean).type
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val newNavigationBean = strList!![i] as NewNavigationBean
        // Every non-ShopHolder bind creates a fresh nested adapter, so the horizontal rows keep no
        // adapter state between binds.
        if (viewHolder !is ShopHolder) {
            var openTargetAppHorizontalAdapter = DashBoardOpenTargetAppHorizontalAdapter()
            if (viewHolder is OpenTargetAppHorizontal) {
                viewHolder.mBinding?.myGrid?.adapter = openTargetAppHorizontalAdapter
            }
            // Copies the bars into the nested list instead of sharing the bean's collection.
            openTargetAppHorizontalAdapter?.strList?.apply {
                clear()
                addAll(newNavigationBean.bars)
            }
            openTargetAppHorizontalAdapter.notifyDataSetChanged()


        } else {
            viewHolder.mBinding?.apply {
                val options = RequestOptions.bitmapTransform(RoundedCorners(10))
                val context = viewHolder.mBinding!!.root.getContext()
                if (context != null) {
                    // Requires at least one bar; an empty bars list throws when the row is bound.
                    val navigationBeans = newNavigationBean.bars.get(0)
                    Glide.with(context)
                        .load(navigationBeans.img_url)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(options)
                        .placeholder(R.mipmap.pl_source)
                        .into(img)
                }

                viewHolder.mBinding!!.root.setOnClickListener {
                    // The first bar is read again when the tap happens, so the action uses the
                    // bean's state at that moment.
                    newNavigationBean.bars.get(0)?.target_uri?.let{
                        NavigationHelper.openUrl(it)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return when (i) {
            1-> {
                val inflate: View = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.dashboard_open_app_item, viewGroup, false
                )
                ShopHolder(
                    inflate
                )
            }
            // rootView keeps only the most recently inflated horizontal row and is overwritten on
            // each creation.
            2 -> {  rootView = LayoutInflater.from(viewGroup.context).inflate(
                R.layout.dashboard_open_app_list_horizontal, viewGroup, false)
                OpenTargetAppHorizontal(rootView!!)

            }
            else -> {
                // Inflated without a parent, so the XML root's layout params are not applied;
                // ShopHolder's init sets the size explicitly.
                val inflate: View =
                    LayoutInflater.from(viewGroup.context).inflate(R.layout.dashboard_open_app_item, null)
                ShopHolder(
                    inflate
                )
            }
        }
    }

    inner class ShopHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mBinding: DashboardOpenAppItemBinding? = null
        init {
            mBinding = DataBindingUtil.bind(itemView)
            // The card height is 26.7% of the screen width: 1080px gives 288.36, which becomes
            // 288px. It is applied to both the row and its image.
            var dimensionPixelSize = (ScreenUtils.getScreenWidth() * 0.267).toInt()
            AppUtils2.setViewSize(itemView, ViewGroup.LayoutParams.MATCH_PARENT, dimensionPixelSize)
            AppUtils2.setViewSize(mBinding?.img, ViewGroup.LayoutParams.MATCH_PARENT, dimensionPixelSize)
        }
    }

    /**
     * A nested class rather than an inner one, so it holds no reference to the adapter.
     */
    class OpenTargetAppHorizontal(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mBinding: DashboardOpenAppListHorizontalBinding? = null

        init {
            mBinding = DataBindingUtil.bind(itemView)
        }
    }

}
