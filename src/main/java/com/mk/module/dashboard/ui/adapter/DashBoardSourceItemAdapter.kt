/*
 * Shows a list of dashboard content entries as image tiles. An entry whose title is the literal
 * "更多" is shown instead as a grey "more" tile. Callers fill items with ContentBean objects.
 * onCreateViewHolder inflates each tile and attaches the shared click listener, and
 * Holder.fillData sets edge padding, switches between the icon and more views, and stores the
 * adapter position as a view tag. The click listener reads that tag back to find the entry, opens
 * its target_uri and logs a click event.
 */
package com.mk.module.dashboard.ui.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.hp.torderio.model.dashboard.DashBoardResponse
import com.hp.torderio.trace.BehaviorTypes
import com.hp.torderio.trace.MKCBehaviorLogService
import com.hp.torderio.utils.GlideUtil
import com.hp.torderio.utils.NavigationHelper
import com.mk.module.dashboard.R
import com.mk.module.dashboard.databinding.SourceSubItemBinding

import java.util.ArrayList

class DashBoardSourceItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must hold only ContentBean instances: onBindViewHolder and the click listener both cast
     * elements to that type, so any other element throws ClassCastException.
     */
    var items: ArrayList<Any> = ArrayList()

    var drawable: Drawable? = null
    var dpadding = 5


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is Holder)
            holder.fillData(position, items[position] as DashBoardResponse.ContentBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.source_sub_item, null)

        view.setOnClickListener(click)


        // These are recomputed for every created holder: the video flag drawable is bounded to a
        // margin_8 square, and dpadding takes margin_4 in whole pixels.
        drawable = parent.context.resources.getDrawable(R.mipmap.video_flag)
        val dimensionPixelSize = parent.context.resources.getDimension(R.dimen.margin_8)
        drawable?.setBounds(0, 0, dimensionPixelSize.toInt(), dimensionPixelSize.toInt())
        dpadding = parent.context.resources.getDimension(R.dimen.margin_4).toInt()

        return Holder(view)

    }

    override fun getItemCount(): Int {
        return items.size

    }

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        var padding: Float = itemView.resources.getDimension(R.dimen.margin_15)
        var paddingRight: Float = itemView.resources.getDimension(R.dimen.margin_5)
        var mBinding: SourceSubItemBinding? = DataBindingUtil.bind(view)

        fun fillData(position: Int, item: DashBoardResponse.ContentBean) {

            mBinding?.let {
                // Only the first tile gets left padding (margin_15) and only the last gets right
                // padding (margin_5). Every branch sets all four sides, so a recycled view never
                // keeps padding from an earlier position. With five items, position 4 gets the
                // right padding. A single item at position 0 gets only the left padding, because
                // that check comes first.
                if (position == 0) {
                    it.root.setPadding(padding.toInt(), 0, 0, 0)
                } else if (position == this@DashBoardSourceItemAdapter.items.size - 1) {
                    it.root.setPadding(0, 0, paddingRight.toInt(), 0)
                } else {
                    it.root.setPadding(0, 0, 0, 0)
                }
                // The more tile hides the type, text and icon views and shows only the more view
                // on a light grey background.
                if("更多" == item.title){
                    it.type.visibility =  View.GONE
                    it.text.visibility =  View.GONE
                    it.icon.visibility =  View.GONE
                    it.more.visibility = View.VISIBLE
                    it.viewcontent.setBackgroundColor(Color.parseColor("#f1f1f1"))
                }else {
                    it.text.visibility =  View.GONE
                    it.icon.visibility = View.VISIBLE
                    it.more.visibility = View.GONE
                    it.viewcontent.setBackgroundColor(Color.TRANSPARENT)
                    GlideUtil.loadImageWithPlaceholder(it.root.context, it.icon, item.img_url, R.mipmap.pl_source)
                }
                // The click listener looks the entry up by this tag, so it must be set on every
                // bind.
                it.root.setTag(R.id.cb_item_tag, position)
            }
        }
    }

    var click: View.OnClickListener = View.OnClickListener { view ->
        val position = view.getTag(R.id.cb_item_tag) as Int
        val item = items[position] as DashBoardResponse.ContentBean
        // Navigation happens first for both kinds of entry, and logging follows.
        NavigationHelper.openUrl(item.target_uri)
        // The more tile is logged under a fixed key, and ordinary entries under their id.
        if("更多" == item.title){
            MKCBehaviorLogService.put("moreMaterialSub", "moreMaterialSub", BehaviorTypes.USER_BEHAVIORS_CLICK)
        }else{
            MKCBehaviorLogService.put("content", item.id.toString(), BehaviorTypes.USER_BEHAVIORS_CLICK)
        }

    }
}
