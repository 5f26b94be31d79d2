/*
 * Binds library sections to cards that show an image and a count badge. Sizes depend on measured
 * widths, so onBindViewHolder posts two blocks that run after layout. One block sets the image
 * height from its width and loads bean.imgUrl with Glide. The other places the badge number
 * relative to its icon. A tap on a card passes its bean to onItemClick, and updateData refills the
 * list in place.
 */
package com.mk.module.dashboard.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hp.torderio.model.dashboard.DashBoardResponse
import com.mk.module.dashboard.R

class LibrarySectionAdapter(
    private val context: Context,
    private val data: List<DashBoardResponse.LibrarySectionBean>,
    private val onItemClick: (DashBoardResponse.LibrarySectionBean) -> Unit
) : RecyclerView.Adapter<LibrarySectionAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)

        val addTipsNum: TextView = itemView.findViewById(R.id.addTipsNum)
        val addTipsIv: ImageView = itemView.findViewById(R.id.addTipsIv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_library_sections, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = data[position]
        // The height is the width times this factor. For example, a 1000 px wide image becomes 417
        // px tall.
        val dstWidthAspectRatio = 0.41749503990311917f
        val context = holder.itemView.context ?: return
        // Binding stops if the hosting Activity is finishing or destroyed. Each posted block
        // checks again, because it runs later.
        if (context is Activity && (context.isDestroyed || context.isFinishing)) return
        holder.ivIcon.post {
            val context = holder.ivIcon.context ?: return@post
            if (context is Activity && (context.isDestroyed || context.isFinishing)) return@post
            val width = holder.ivIcon.width
            // If the view has not been measured yet, its height is left unchanged and the image
            // still loads.
            if (width > 0) {
                val layoutParams = holder.ivIcon.layoutParams
                layoutParams.height = (width * dstWidthAspectRatio).toInt()
                holder.ivIcon.layoutParams = layoutParams
            }
            holder.ivIcon.scaleType = ImageView.ScaleType.CENTER_CROP
            // dontTransform leaves the cropping to the CENTER_CROP scale type set above. The
            // transparent placeholder shows nothing while the image loads.
            Glide.with(holder.ivIcon)
                .load(bean.imgUrl)
                .apply(RequestOptions().dontTransform())
                .placeholder(ColorDrawable(Color.TRANSPARENT))
                .into(holder.ivIcon)
        }
        holder.addTipsIv.post {
            val context = holder.addTipsIv.context ?: return@post
            if (context is Activity && (context.isDestroyed || context.isFinishing)) return@post
            val width = holder.addTipsIv.width
            val height = holder.addTipsIv.height
            if (width <= 0) return@post

            val addNumParams = holder.addTipsNum.layoutParams as ViewGroup.MarginLayoutParams
            // Example: an icon 160 px wide and 66 px tall gives the number a left margin of 100 px
            // and the icon a top margin of -10 px.
            addNumParams.leftMargin = (width / 1.6f).toInt()
            holder.addTipsNum.layoutParams = addNumParams

            val addTipsIvParams = holder.addTipsIv.layoutParams as ViewGroup.MarginLayoutParams
            addTipsIvParams.topMargin = -(height / 6.6f).toInt()
            holder.addTipsIv.layoutParams = addTipsIvParams
        }
        holder.itemView.setOnClickListener {
            onItemClick.invoke(bean)
        }
        // A count from 1 to 99 is shown as is, and 100 or more shows "99". Zero or negative hides
        // both the number and the icon. Every branch sets visibility because holders are reused.
        when (bean.publishCount) {
            in 1..99 -> {
                holder.addTipsNum.visibility = View.VISIBLE
                holder.addTipsIv.visibility = View.VISIBLE
                holder.addTipsNum.text = bean.publishCount.toString()
            }
            in 100..Int.MAX_VALUE -> {
                holder.addTipsNum.visibility = View.VISIBLE
                holder.addTipsIv.visibility = View.VISIBLE
                holder.addTipsNum.text = "99"
            }
            else -> {
                holder.addTipsNum.visibility = View.GONE
                holder.addTipsIv.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int = data.size
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(newData: List<DashBoardResponse.LibrarySectionBean>) {
        (data as MutableList<DashBoardResponse.LibrarySectionBean>).clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }
}
