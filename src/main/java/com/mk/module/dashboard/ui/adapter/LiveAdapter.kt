/*
 * Shows a list of live rows and reports taps by position through IKotlinItemClickListener. A tap
 * on the row or its count text calls onItemClickListener, and a tap on the button text calls
 * onItemDeleteClickListener. Binding sets only these listeners and no text.
 */
package com.mk.module.dashboard.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mk.module.dashboard.R

class LiveAdapter : RecyclerView.Adapter<LiveAdapter.MyHolder> {
    private var context: Context?
    var index: Int? = 0
    var list: ArrayList<Any> = ArrayList()

    constructor(mContext: Context) : super() {
        context = mContext
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Replaces the whole list, resets index to 0 and rebinds every row.
     */
    fun setData(list: ArrayList<Any>) {
        this@LiveAdapter.index = 0
        this@LiveAdapter.list = list
        notifyDataSetChanged()
    }

    /**
     * This stays null until setOnKotlinItemClickListener is called, so taps before then do
     * nothing.
     */
    private var itemClickListener: IKotlinItemClickListener? = null

    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
        fun onItemDeleteClickListener(position: Int)
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Each listener captures the position at bind time. setData rebinds all rows, so the
        // positions match the new list.
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClickListener(position)
        }
        holder.textCount.setOnClickListener {
            itemClickListener?.onItemClickListener(position)
        }
        holder.textBtn.setOnClickListener {
            itemClickListener?.onItemDeleteClickListener(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        var view = LayoutInflater.from(context).inflate(R.layout.dashboard_live_info_item, parent, false);
        return MyHolder(view)
    }

    inner class MyHolder(item: View) : RecyclerView.ViewHolder(item) {
        val textCount: TextView = item.findViewById(R.id.tv_live_count)
        val textBtn: TextView = item.findViewById(R.id.tv_live_btn)
    }
}
