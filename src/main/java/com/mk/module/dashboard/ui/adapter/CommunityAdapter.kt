/*
 * Shows a RecyclerView list of community rows. setData swaps in a new list and redraws every row.
 * onCreateViewHolder inflates the same row layout for each holder. onBindViewHolder wires each
 * row's click to the registered listener with the row's position. Rows display no item data, so
 * only the list size decides how many rows appear.
 */
package com.mk.module.dashboard.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mk.module.dashboard.R

class CommunityAdapter (mContext: Context) : RecyclerView.Adapter<CommunityAdapter.MyHolder>() {

    var index: Int? = 0
    private var context: Context?=mContext
    var list= ArrayList<Any>()
    private var itemClickListener: IKotlinItemClickListener?=null
    override fun getItemCount()=list.size

    /**
     * This stores the caller's list by reference and resets index to 0 before a full refresh.
     * Later changes to that list only show after another notify call.
     */
    fun setData(list: ArrayList<Any>){
        index=0
        this.list=list;
        notifyDataSetChanged()
    }
    fun setOnKotlinItemClickListener(itemClickListener:IKotlinItemClickListener){
        this.itemClickListener=itemClickListener;
    }
    interface IKotlinItemClickListener{
        fun onItemClickListener(position: Int)
        fun onItemDeleteClickListener(position: Int)
    }
    override fun onBindViewHolder(holder: MyHolder, i: Int) {
        // The lambda keeps the position from bind time. With no listener registered, a click does
        // nothing.
        holder.itemView.setOnClickListener { itemClickListener?.let { it.onItemClickListener(i) } }
    }

    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): MyHolder {
        return MyHolder(LayoutInflater.from(context).inflate(R.layout.dashboard_community_info_item,parent,false))
    }

    inner class MyHolder(item:View):RecyclerView.ViewHolder(item){
    }
}
