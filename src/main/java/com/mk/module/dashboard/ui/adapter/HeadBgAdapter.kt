/*
 * Shows images given as drawable resource ids and marks one of them as selected. getView reuses
 * rows through a ViewHolder kept as the view tag. fillData then sets the picture and picks the
 * selected or unselected check image by comparing the 1-based position with id.
 */
package com.mk.module.dashboard.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.mk.module.dashboard.R

class HeadBgAdapter : BaseAdapter {
    private val context: Context
    private val click: View.OnClickListener
    /**
     * This is the 1-based position, as a string, of the selected item. Rows show a change on their
     * next getView.
     */
    var id: String?
    val strList: ArrayList<Any>?
    constructor(context: Context, click: View.OnClickListener, id: String?) {
        this.context = context
        this.click = click
        this.id = id
        strList = ArrayList()
    }
    override fun getCount(): Int {
        return strList?.size ?: 0
    }

    override fun getItem(position: Int): Any? {
        return strList?.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: View?
        val holder: ViewHolder
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.head_bg_item, null)
            holder = ViewHolder(view)
            view?.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
            view = convertView
        }
        view?.setOnClickListener(click)
        val item = strList?.get(position)
        // The position is keyed by the layout id so it does not overwrite the ViewHolder kept in
        // the plain tag.
        view?.setTag(R.layout.head_bg_item, position)
        holder.fillData(view, item as Int, position)
        return view!!
    }

    inner class ViewHolder(itemView: View?) {
        lateinit var check: ImageView
        lateinit var pic: ImageView
        init {
            if (itemView != null) {
                check = itemView.findViewById(R.id.iv_check)
                pic = itemView.findViewById(R.id.iv_bg);
            }
        }

        fun fillData(view: View?, s: Int, position: Int) {
            if (view != null) {
                pic.setImageResource(s)
                // Example: with id "3", only position 2 shows the selected check.
                if ((position + 1).toString() == id) {
                    check.setImageResource(R.mipmap.head_select_btn_h);
                } else {
                    check.setImageResource(R.mipmap.head_select_btn_n);
                }
            }
        }
    }
}
