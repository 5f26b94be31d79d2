/*
 * Shows dashboard guide entries as cards sized to the screen width minus side padding. mData must
 * hold NewBcGuide objects. onBindViewHolder casts each one and passes it to ItemHodler.fillData,
 * which measures the display, sizes the card and its content view, and loads the image. It then
 * tags the root with the position and attaches the shared click listener. That listener reads the
 * tag to find the entry, opens its target_uri and logs a click under the newBcGuide key.
 */
package com.mk.module.dashboard.ui.adapter

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.hp.torderio.model.dashboard.DashBoardResponse
import com.hp.torderio.trace.BehaviorTypes
import com.hp.torderio.trace.MKCBehaviorLogService
import com.hp.torderio.utils.GlideUtil
import com.hp.torderio.utils.NavigationHelper
import com.mk.live.R
import com.mk.module.dashboard.databinding.StationItemViewBinding

import java.util.ArrayList

class DashBoardStationItemAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every element is cast to NewBcGuide, both when binding and when clicking.
     */
    var mData: ArrayList<Any> = ArrayList()
    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHodler) {
            holder.fillData(mData.get(position) as DashBoardResponse.NewBcGuide, position)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing parent with attachToRoot false lets the root get layout params from the
        // RecyclerView without being added to it yet.
        var view = LayoutInflater.from(parent.context).inflate(com.mk.module.dashboard.R.layout.station_item_view, parent, false)
        return ItemHodler(view)
    }

    inner class ItemHodler(view: View) : RecyclerView.ViewHolder(view) {
        var binding: StationItemViewBinding? = DataBindingUtil.bind(view)

        fun fillData(bean: DashBoardResponse.NewBcGuide, position: Int) {
            binding?.let {
                val padding = it.root.resources.getDimension(com.mk.module.dashboard.R.dimen.margin_15)
                // The root's context must be an Activity, or the cast below throws; the metrics
                // give the display width in pixels.
                val dm = DisplayMetrics()
                (it.root.context as Activity).windowManager.defaultDisplay.getMetrics(dm)
                // Card spans the screen width minus the horizontal padding on both sides
                var width = dm.widthPixels

                // With a 1080 px display and margin_15 at 45 px, the width becomes 1080 - 90 = 990
                // px, and the root gets 45 px on its left and right.
                padding?.let {
                    width -= padding.toInt() * 2
                    binding?.root?.setPadding(padding.toInt(), 0, padding.toInt(), 0)

                }
                // Clears any background resource on the content view on every bind.
                it.content.setBackgroundResource(0)

                // The card and its content view get the same fixed width. Their params are cast to
                // FrameLayout.LayoutParams, so both views must sit in a FrameLayout.
                val layoutParams = it.cardView.layoutParams as FrameLayout.LayoutParams
                layoutParams.width = width
                it.cardView.layoutParams = layoutParams
                val layoutParams2 = it.content.layoutParams as FrameLayout.LayoutParams
                layoutParams2.width = width
                it.content.layoutParams = layoutParams2
                GlideUtil.loadImageWithPlaceholder(it.root.context, it.ivIcon, bean.img_url, R.mipmap.live_default_icon)
            }
            binding?.root?.setOnClickListener(click)
            // This tag key must match the one the click listener reads to find the position.
            binding?.root?.setTag(R.layout.item_live_video, position)

        }

    }

    var click: View.OnClickListener = View.OnClickListener { view ->
        val position = view.getTag(R.layout.item_live_video) as Int
        val item = mData[position] as DashBoardResponse.NewBcGuide
        NavigationHelper.openUrl(item.target_uri)
        MKCBehaviorLogService.put("newBcGuide", item.id.toString(), BehaviorTypes.USER_BEHAVIORS_CLICK)
    }
}
