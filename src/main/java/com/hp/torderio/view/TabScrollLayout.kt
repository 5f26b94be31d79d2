/*
 * Shows category tabs from a DashBoardMaterialResponse inside a horizontal scroll view, laid out
 * as one row or, above five tabs, two interleaved rows held in a vertical container. setTabs
 * rebuilds every tab view and clears the selection, storing each tab's position in the filtered
 * list in its view tag. A click passes that position to selectTab, which toggles the selection,
 * tells the registered TabSelectedListener, and then restyles all tabs through refreshTabStyles.
 * At most one tab is selected, and -1 means none.
 */
package com.hp.torderio.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.hp.torderio.DrawableResIds
import com.hp.torderio.LayoutResIds
import com.hp.torderio.ViewResIds
import com.hp.torderio.model.dashboard.DashBoardMaterialResponse
import com.hp.torderio.utils.GlideUtil

class TabScrollLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * onTabUnselected fires when the already selected tab is clicked again; onTabSelected fires
     * for any other tab.
     */
    interface TabSelectedListener {
        fun onTabSelected(index: Int)
        fun onTabUnselected(index: Int)
    }

    /**
     * Vertical holder for the one or two tab rows, since a horizontal scroll view hosts a single
     * direct child.
     */
    private val container = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
    }
    private var listener: TabSelectedListener? = null
    private var selectedIndex = -1

    init {
        addView(container)
        isFillViewport = true
        // Clipping is off on the scroll view, the container and each tab item, so tab contents may
        // draw past their bounds.
        clipChildren = false
        container.clipChildren = false
    }

    /**
     * Creates a new LinearLayout row with horizontal orientation
     */
    private fun createRow(): LinearLayout {
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Each row is inset 15dp on the left and 4dp from the top; at density 2.0 that is
                // 30 px and 8 px.
                setMargins(dpToPx(15), dpToPx(4), 0, 0)
            }
        }
    }

    private fun createTabView(bean: DashBoardMaterialResponse.MaterialBean, index: Int): View {
        // Inflate the XML layout
        val tabItem = LayoutInflater.from(context).inflate(LayoutResIds.item_tab_scroll, container, false)
        (tabItem as? FrameLayout)?.clipChildren = false

        // Get references to views
        val textView = tabItem.findViewById<TextView>(ViewResIds.tabText)

        // Set the tab text
        textView.text = bean.name
        textView.setTextColor(Color.parseColor("#1D1D1F"))
        textView.background = textView.resources.getDrawable(DrawableResIds.def_tabs_normal)

        // Store the index in the view's tag
        tabItem.tag = index

        // Set layout params with margin
        val layoutParams = tabItem.layoutParams as? LinearLayout.LayoutParams ?: LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // Add margins: left=0, top=0, right=4dp, bottom=0
        layoutParams.setMargins(
            0,  // left
            0,  // top
            dpToPx(4),  // right
            0   // bottom
        )

        // Set click listener
        tabItem.setOnClickListener { v ->
            val clickedIndex = v.tag as Int
            selectTab(clickedIndex)
        }

        val iconView = tabItem.findViewById<ImageView>(ViewResIds.tabIcon)
        // The corner icon shows only for beans with at least one tag, loaded by GlideUtil from a
        // fixed base path plus the first tag; INVISIBLE keeps its space, so tabs with and without
        // icons stay the same size.
        if (bean.tags.size > 0) {
            iconView.visibility = VISIBLE
            GlideUtil.loadImage(context, iconView, "https://cdn.example/RC/Tag/catagory-tag-iamge/" + bean.tags[0])
        } else {
            iconView.visibility = View.INVISIBLE
        }


        return tabItem
    }

    /**
     * Helper method to convert dp to pixels
     */
    private fun dpToPx(dp: Int): Int {
        // Truncates toward zero: 15dp at density 2.75 gives 41.25, stored as 41 px.
        return (dp * resources.displayMetrics.density).toInt()
    }


    private fun selectTab(index: Int) {
        // Clicking the selected tab clears selectedIndex to -1, so afterwards no tab is styled as
        // selected.
        if (selectedIndex == index) {
            // Unselect if clicking the already selected tab
            selectedIndex = -1
            listener?.onTabUnselected(index)
        } else {
            // Select the new tab
            selectedIndex = index
            listener?.onTabSelected(index)
        }

        // Update tab appearances
        refreshTabStyles()
    }


    private fun refreshTabStyles() {
        for (i in 0 until container.childCount) {
            // Each tab's tag holds the index given in createTabView, and that index is compared
            // with selectedIndex.
            val row = container.getChildAt(i) as? LinearLayout ?: continue
            for (j in 0 until row.childCount) {
                val tabView = row.getChildAt(j)
                val tabIndex = tabView.tag as Int

                val tabText = tabView.findViewById<TextView>(ViewResIds.tabText)
                // This selected marker is a separate image from the tag icon; it is visible only
                // on the selected tab and GONE, taking no space, elsewhere.
                val tabIcon = tabView.findViewById<ImageView>(ViewResIds.tabSelectedIcon)

                val isSelected = tabIndex == selectedIndex

                // Update icon visibility
                tabIcon.visibility = if (isSelected) View.VISIBLE else View.GONE

                // Update text color and background drawable
                tabText.setTextColor(
                    if (isSelected) Color.parseColor("#E24585")
                    else Color.parseColor("#1D1D1F")
                )

                // Set appropriate background drawable
                tabText.background = resources.getDrawable(
                    if (isSelected) DrawableResIds.def_tabs_press
                    else DrawableResIds.def_tabs_normal
                )
            }
        }
    }

    /**
     * Sets the listener for tab selection events
     */
    fun setOnTabSelectedListener(listener: TabSelectedListener) {
        this.listener = listener
    }

    /**
     * Sets the tabs in this layout
     */
    fun setTabs(response: DashBoardMaterialResponse?) {
        // Keeps subcategories whose template_id is not 86 and that have subcategories of their
        // own; a null response or list yields no tabs and an empty container.
        val tabs = response?.sub_categories?.filter { it.template_id != "86" && it.sub_categories.size > 0 } ?: listOf()
        container.removeAllViews()
        selectedIndex = -1

        // Two rows when there are more than five tabs, otherwise a single row
        val isSix = tabs.size > 5
        val rowCount = if (isSix) 2 else 1

        // Two rows take tabs alternately: with 7 tabs, row 0 gets indexes 0, 2, 4, 6 and row 1
        // gets 1, 3, 5, so columns read top then bottom.
        tabs.forEachIndexed { index, bean ->
            val rowIndex = if (rowCount == 1) 0 else index % 2
            val row = if (container.childCount <= rowIndex) {
                val newRow = createRow()
                newRow
            } else {
                container.getChildAt(rowIndex) as LinearLayout
            }
            val view = createTabView(bean, index)
            row.addView(view)
            // A row is attached to the container only when it was just created, after its first
            // tab is added.
            if (container.childCount <= rowIndex) {
                container.addView(row)
            }
        }
    }
}
