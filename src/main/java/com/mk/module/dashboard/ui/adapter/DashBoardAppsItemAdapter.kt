/*
 * Renders dashboard module entrances, each with a top image tile and an optional bottom tile shown
 * when bottomBean is set. onCreateViewHolder inflates the row and gives it a 10dp right margin.
 * Holder sizes both images to 18.6% of the screen width and loads their images in fillData.
 * onBindViewHolder then makes each tile log a navigation click behavior and open its target_uri.
 * Binding needs items to hold MoudleEntranceResponse objects.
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
import com.hp.torderio.model.dashboard.MoudleEntranceResponse
import com.hp.torderio.trace.BehaviorTypes
import com.hp.torderio.trace.MKCBehaviorLogService
import com.hp.torderio.utils.AppUtils2
import com.hp.torderio.utils.DensityUtils
import com.hp.torderio.utils.GlideUtil
import com.hp.torderio.utils.NavigationHelper
import com.mk.module.dashboard.R
import com.mk.module.dashboard.databinding.DashBoardShopItemMoudleBinding

class DashBoardAppsItemAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items = ArrayList<Any?>()
    /**
     * This expects the clicked view to carry its position as an Int tag under R.id.cb_item_tag,
     * and the item at that position to be a NavigationBean. Otherwise the casts throw.
     */
    var click = View.OnClickListener { view ->
        val position = view.getTag(R.id.cb_item_tag) as Int
        val bean = items[position] as DashBoardResponse.NavigationBean
        MKCBehaviorLogService.put("navigation", bean.id.toString(), BehaviorTypes.USER_BEHAVIORS_CLICK)
        NavigationHelper.openUrl(bean.target_uri)
    }

    override fun getItemCount(): Int {
        return items!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is Holder) {
            // Holders that are not Holder are left unbound.
            val item = items!![i] as MoudleEntranceResponse
            holder.fillData(i, item)
            // The bottom listener is only set when bottomBean exists. Otherwise fillData hides
            // img2 with GONE, so it cannot be clicked.
            if(item.bottomBean!=null){
                holder.mBinding?.img2?.setOnClickListener(View.OnClickListener {
                    MKCBehaviorLogService.put("navigation",item.bottomBean.id.toString(), BehaviorTypes.USER_BEHAVIORS_CLICK)
                    NavigationHelper.openUrl(item.bottomBean.target_uri)
                })
            }
            holder.mBinding?.img?.setOnClickListener(View.OnClickListener {
                MKCBehaviorLogService.put("navigation",item.topBean.id.toString(), BehaviorTypes.USER_BEHAVIORS_CLICK)
                NavigationHelper.openUrl(item.topBean.target_uri)
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // With a null parent, the inflated layout's XML layout params are not kept, so the
        // LinearLayout params below replace them.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.dash_board_shop_item_moudle, null)
        val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The 10dp gap is converted to pixels for the device. At density 2.0 it becomes 20px.
        params.setMargins(0, 0,DensityUtils.dpToPx(view.context, 10f), 0)
        view.layoutParams=params
        val holder = Holder(view)
        return holder
    }

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        var padding = view.resources.getDimension(R.dimen.margin_15)
        var paddingRight = view.resources.getDimension(R.dimen.margin_10)
        var mBinding: DashBoardShopItemMoudleBinding? = null

        init {
            mBinding = DataBindingUtil.bind(view)
            // Both tiles are square, 18.6% of the screen width. On a 1080px-wide screen that is
            // 200.88, truncated to 200px.
            AppUtils2.setViewSize(
                mBinding?.img,
                (ScreenUtils.getScreenWidth() * 0.186).toInt(),
                (ScreenUtils.getScreenWidth() * 0.186).toInt()
            )
            AppUtils2.setViewSize(
                mBinding?.img2,
                (ScreenUtils.getScreenWidth() * 0.186).toInt(),
                (ScreenUtils.getScreenWidth() * 0.186).toInt()
            )
        }

        fun fillData(position: Int, item: MoudleEntranceResponse) {
            mBinding?.apply {
                GlideUtil.loadImageWithPlaceholder(root.context, img, item.topBean.img_url, R.mipmap.placeholder)
                if(item.bottomBean!=null) {
                    img2?.visibility = View.VISIBLE
                    GlideUtil.loadImageWithPlaceholder(root.context, img2, item.bottomBean.img_url, R.mipmap.placeholder)
                }else{
                    img2?.visibility = View.GONE
                }
                // Padding depends on position. The first item keeps whatever padding its view
                // already has. The last item gets right padding from margin_10. Every other item
                // gets zero. With 5 items, position 4 is the last.
                if (position == 0) {
                    // the first item keeps its current padding
                } else if (position == items.size - 1) {
                    root.setPadding(0, 0, paddingRight.toInt(), 0)
                } else
                    root.setPadding(0, 0, 0, 0)
            }
        }
    }
}
