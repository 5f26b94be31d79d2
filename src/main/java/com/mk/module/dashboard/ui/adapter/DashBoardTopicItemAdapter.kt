/*
 * Shows dashboard topic entries as image tiles, replacing the image with a "more" view when an
 * entry's name is the literal "更多". items must hold TopicBean objects. onCreateViewHolder attaches
 * the shared click listener to each tile. Holder.fillData loads the image, stores the position as
 * a view tag, toggles the two views and indents only the first tile. The listener reads the tag,
 * opens the entry's target_uri and logs a click, using a fixed key for the more entry and the
 * topic id otherwise.
 */
package com.mk.module.dashboard.ui.adapter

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
import com.mk.module.dashboard.databinding.TopicSubItemBinding

import java.util.ArrayList

class DashBoardTopicItemAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<Any> = ArrayList()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is Holder)
            holder.fillData(position,items[position] as DashBoardResponse.TopicBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view=  LayoutInflater.from(parent.context).inflate(R.layout.topic_sub_item,parent,false)

        view.setOnClickListener(click)

        return Holder(view)

    }

    override fun getItemCount(): Int {
        return items.size

    }

    inner class Holder(view:View) : RecyclerView.ViewHolder(view){
        var mBinding: TopicSubItemBinding? = DataBindingUtil.bind(view)

        fun fillData(position: Int, item: DashBoardResponse.TopicBean) {
            mBinding?.let {
                // The image is requested even for the more entry, whose icon view is then hidden.
                GlideUtil.loadImageWithPlaceholder(it.root.context,it.icon, item.img_url,R.mipmap.pl_source)
                it.root.setTag(R.id.cb_item_tag,position)

                // Both views are set in each branch, so a recycled tile never shows both or
                // neither.
                var isMore = "更多" == item.name
                if(isMore){
                    it.icon.visibility = View.GONE
                    it.moreContent.visibility = View.VISIBLE
                }else{
                    it.icon.visibility = View.VISIBLE
                    it.moreContent.visibility = View.GONE
                }


                val padding = it.root.resources.getDimension(R.dimen.margin_15)
                // Only position 0 gets margin_15 on the left; every other position is reset to
                // zero, so a recycled first tile does not keep its indent.
                padding?.let {  pad->
                    if(position == 0){
                        mBinding?.root?.setPadding(pad.toInt(),0,0,0)
                    }else{
                        mBinding?.root?.setPadding(0,0,0,0)
                    }
                }
            }

        }
    }

    /**
     * The position comes from the tag set in fillData, so the lookup uses the index from the
     * tile's last bind.
     */
    var click = View.OnClickListener { view ->
        val position = view.getTag(R.id.cb_item_tag) as Int
        val item = items[position] as DashBoardResponse.TopicBean
        NavigationHelper.openUrl(item.target_uri)
        // The more entry is logged under a fixed key, and ordinary topics under their id.
        if("更多" == item.name){
            MKCBehaviorLogService.put("moreTopicSub", "moreTopicSub", BehaviorTypes.USER_BEHAVIORS_CLICK)
        }else{
            MKCBehaviorLogService.put("topic", item.id.toString(), BehaviorTypes.USER_BEHAVIORS_CLICK)
        }

    }
}
