/*
 * Fills a grid of dashboard cells from server entries, each with a title, an image URL, a target
 * link and an id. Callers fill the list from getStrList. getView inflates a new cell or reuses an
 * old one, keeps its ViewHolder in the view tag and passes the entry to fillData. fillData sets
 * the title, loads the image with Glide and installs a click action that opens the entry's link
 * and logs a click event for it.
 */
package com.mk.module.dashboard.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.hp.torderio.BaseApplication
import com.hp.torderio.model.dashboard.DashBoardResponse
import com.hp.torderio.trace.BehaviorTypes
import com.hp.torderio.trace.MKCBehaviorLogService
import com.hp.torderio.utils.NavigationHelper
import com.mk.module.dashboard.R

class PersonalGridNewAdapter(private val context: FragmentActivity?) : BaseAdapter() {
    /**
     * Starts empty. Entries arrive only through getStrList, and the grid shows them after
     * notifyDataSetChanged.
     */
    private val strList: ArrayList<DashBoardResponse.UserdashboardBean>? = ArrayList()
    var mContext: FragmentActivity? = context

    override fun getCount(): Int {
        return strList?.size ?: 0
    }

    override fun getItem(i: Int): Any? {
        return strList?.get(i)
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }


    fun getStrList(): ArrayList<DashBoardResponse.UserdashboardBean>? {
        return strList
    }

    override fun getView(i: Int, view: View?, group: ViewGroup?): View {
        val vh: ViewHolder
        val convertView: View
        if (view == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.personal_grid_new_item, null)
            vh = ViewHolder(convertView)
            convertView.tag = vh
        } else {
            convertView = view
            vh = view.tag as ViewHolder
        }
        val item = strList?.get(i)
        convertView.setTag(R.layout.personal_grid_item, i)
        if (item != null) {
            vh.fillData(convertView, item)
        }
        return convertView
    }


    inner class ViewHolder(view: View?) {
        lateinit var tv: TextView
        lateinit var img: ImageView

        init {
            if (view != null) {
                tv = view.findViewById(R.id.tv_agreement) as TextView
                img = view.findViewById(R.id.img) as ImageView
            }
        }

        fun fillData(view: View?, item: DashBoardResponse.UserdashboardBean) {
            if (view == null)
                return
            tv.setText(item.title)
            // Glide is bound to the application, not the activity, so the image load is not tied
            // to the activity lifecycle.
            Glide.with(BaseApplication.getInstance()).load(item.img_url).into(img)
            // The listener covers the whole cell, not just the title. Each refill replaces the
            // previous listener, so a recycled cell opens the entry it now shows.
            view.setOnClickListener {
                NavigationHelper.openDeepLink(item.target_uri)
                // The click is logged after the link is opened, keyed by the entry's title and its
                // id converted to text.
                MKCBehaviorLogService.put(
                    item.title,
                    item.id.toString(),
                    BehaviorTypes.USER_BEHAVIORS_CLICK
                )
            }
        }

    }
}
