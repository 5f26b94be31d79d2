/*
 * Shows category tabs taken from dashboardData and keeps at most one of them selected. A click
 * toggles the selection, restyles the old and new tabs through a payload rebind, and then calls
 * the deselect and select listeners. The payload path only reapplies the selection style, while a
 * full bind also sets the name, icon, click handler and end margin. The adapter stores the
 * inflating context in context so that binding can use it for image loading and for dimension
 * lookup.
 */
package com.hp.torderio.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hp.torderio.R
import com.hp.torderio.model.dashboard.DashBoardMaterialResponse
import com.hp.torderio.utils.GlideUtil

class TabAdapter : RecyclerView.Adapter<TabAdapter.TabViewHolder>() {

    /**
     * Starts at 0, so the first tab is selected at first. NO_POSITION means no tab is selected.
     */
    private var selectedPosition = 0
    var onSelectedListener: ((position: Int) -> Unit)? = null
    var onDeselectedListener: ((position: Int) -> Unit)? = null
    var dashboardData: DashBoardMaterialResponse? = null
    /**
     * Stays null until the first view holder is created.
     */
    var context: Context? = null

    /**
     * Recomputed on each access, so counts and bindings follow the current dashboardData.
     * Categories with template_id "86" and categories with no sub_categories are dropped, and null
     * data gives an empty list.
     */
    private val filteredCategories: List<DashBoardMaterialResponse.MaterialBean>
        get() = dashboardData?.sub_categories?.filter { it.template_id != "86" && it.sub_categories.size > 0 } ?: emptyList()

    override fun getItemCount(): Int {
        return filteredCategories.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tab, parent, false)
        context = parent.context
        return TabViewHolder(view)
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val titleData = filteredCategories[position]
        val isSelected = position == selectedPosition

        // data binding
        holder.bind(titleData, isSelected)

        // Only the last tab gets an end margin. The other branch resets it to 0 because recycled
        // holders can keep the margin from an earlier last position.
        val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        if (position == filteredCategories.size - 1) {
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, context?.resources?.getDimensionPixelSize(R.dimen.allergies_info_top_margin) ?: 0, layoutParams.bottomMargin)
        } else {
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, 0, layoutParams.bottomMargin)
        }
        holder.itemView.layoutParams = layoutParams
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int, payloads: MutableList<Any>) {
        // Clicks pass true as the payload, so only the background and text colour change. The
        // name, image and listener are not set again. An empty payload falls through to the full
        // bind.
        if (payloads.isNotEmpty()) {
            holder.applySelection(position == selectedPosition)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    inner class TabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val iconView: ImageView = itemView.findViewById(R.id.tab_icon)
        private val titleView: TextView = itemView.findViewById(R.id.tab_title)

        fun bind(titleData: DashBoardMaterialResponse.MaterialBean, isSelected: Boolean) {
            // set data
            titleView.text = titleData.name
            // Only the first tag is used to build the icon address.
            if (titleData.tags.size > 0) {
                GlideUtil.loadImage(context, iconView, "https://cdn.example/RC/Tag/catagory-tag-iamge/" + titleData.tags[0])
            }

            // set selection state
            applySelection(isSelected)

            // set click listener
            itemView.setOnClickListener {
                val previousSelectedPosition = selectedPosition
                // A click on the selected tab clears the selection, and a click on another tab
                // moves it. Example: tab 2 is selected and tab 2 is tapped, so the previous
                // position is 2 and the new one is NO_POSITION. Tab 2 is then restyled, the
                // deselect listener gets 2, and no select callback runs.
                selectedPosition = if (selectedPosition == adapterPosition) {
                    RecyclerView.NO_POSITION
                } else {
                    adapterPosition
                }

                // Example: tab 2 is selected and tab 4 is tapped. Tab 2 is restyled and deselected
                // first, then tab 4 is restyled and reported as selected.
                if (previousSelectedPosition != RecyclerView.NO_POSITION) {
                    notifyItemChanged(previousSelectedPosition, true)
                    onDeselectedListener?.invoke(previousSelectedPosition)
                }

                if (selectedPosition != RecyclerView.NO_POSITION) {
                    notifyItemChanged(selectedPosition, true)
                    onSelectedListener?.invoke(adapterPosition)
                }
            }

            // the icon is always shown
            iconView.visibility = View.VISIBLE
        }

        /**
         * Shared by the full bind and the payload bind, so both give the same look for a given
         * state.
         */
        fun applySelection(isSelected: Boolean) {
            if (isSelected) {
                titleView.setBackgroundResource(R.drawable.tab_ripple_selected)
                titleView.setTextColor(Color.parseColor("#E24585"))
            } else {
                titleView.setBackgroundResource(R.drawable.tab_ripple)
                titleView.setTextColor(Color.parseColor("#1D1D1F"))
            }
        }
    }
}
