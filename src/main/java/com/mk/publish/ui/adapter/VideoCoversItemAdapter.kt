/*
 * Shows candidate video cover bitmaps in a RecyclerView, drawn with rounded corners and no disk
 * cache, and marks selected ones with an overlay and a label. Each Holder binds its view through
 * data binding. fillData reads the selection state and bitmap from items by position, records the
 * position in the item view's tag, and attaches the shared click listener. That lets the listener
 * look up which cover was tapped from the view it receives.
 */
package com.mk.publish.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.mk.componentpublish.R
import com.mk.componentpublish.databinding.ItemVideoCoverBinding
import com.mk.publish.model.CoverItem

class VideoCoversItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: ArrayList<CoverItem> = ArrayList()
    var requestOptions: RequestOptions = RequestOptions()
    var click: View.OnClickListener? = null
    var selectPos: Int = 0

    /**
     * Corner radius is 20 pixels. diskCacheStrategy changes the same options object, so the NONE
     * setting is kept and applied to every load through applyDefaultRequestOptions.
     */
    init {
        requestOptions = RequestOptions
            .bitmapTransform(RoundedCorners(20))
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is Holder) {
            holder.fillData(position, items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with a null parent drops the root's XML layout params, so RecyclerView gives
        // the item default ones.
        val root =
            LayoutInflater.from(parent.context).inflate(R.layout.item_video_cover, null)
        return Holder(root)
    }

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        var mBinding: ItemVideoCoverBinding? = DataBindingUtil.bind(view)
        fun fillData(position: Int, item: CoverItem) {
            mBinding?.let {
                // Both branches set the overlay and label, so a recycled holder never keeps a
                // previous item's selected look.
                if (this@VideoCoversItemAdapter.items[position].isSelected) {
                    it.bgSelect.visibility = View.VISIBLE
                    it.tvSelect.visibility = View.VISIBLE
                } else {
                    it.bgSelect.visibility = View.GONE
                    it.tvSelect.visibility = View.GONE
                }
                // Stored under the R.id.tv_select key, so the click handler must read
                // getTag(R.id.tv_select) to get the position.
                itemView.setTag(R.id.tv_select, position)
                itemView.setOnClickListener(this@VideoCoversItemAdapter.click)
                Glide.with(it.root.context)
                    .applyDefaultRequestOptions(this@VideoCoversItemAdapter.requestOptions)
                    .load(this@VideoCoversItemAdapter.items[position].bitmap)
                    .into(it.ivCover)
            }
        }
    }
}
