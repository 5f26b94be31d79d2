/*
 * Lists profile entries, showing each name and direct seller id together with a delete icon. The
 * adapter does not handle clicks itself: a tap on the row or on the seller id calls
 * onItemClickListener, and a tap on the delete icon calls onItemDeleteClickListener. Each callback
 * gets the position that was bound, which the caller uses as an index into its profile list. The
 * list comes from the constructor and may be null.
 */
package com.hp.torderio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hp.torderio.R
import com.hp.torderio.model.user.ProfileBean

class UsersInfoListAdapter(mContext: Context, datas: List<ProfileBean>?) :
    RecyclerView.Adapter<UsersInfoListAdapter.MyHolder>() {
    /**
     * Declared without an initializer and assigned in the init block below.
     */
    private var profiles: List<ProfileBean>?
    private val context: Context = mContext
    private var itemClickListener: ItemClickListener? = null
    private var defaultPosition: Int? = 0

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Each handler captures the position given at bind time and passes that value to the
        // listener.
        holder.itemView.setOnClickListener { itemClickListener?.onItemClickListener(position) }
        val lastName = profiles?.get(position)?.last_name
        val firstName = profiles?.get(position)?.first_name
        // The last name comes first with no separator, so last name "A" and first name "B" are
        // shown as "AB".
        holder.nameView.text = "$lastName$firstName"
        holder.sellerIdView.text =
            profiles?.get(position)?.direct_seller_id
        holder.sellerIdView.setOnClickListener {
            itemClickListener?.onItemClickListener(
                position
            )
        }
        holder.deleteButton.setOnClickListener {
            itemClickListener?.onItemDeleteClickListener(
                position
            )
        }
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder is never called with a null list.
        return profiles?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val holder: MyHolder
        // Inflation uses the constructor context, while the parent is used only for layout
        // parameters.
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_users_info, parent, false)
        holder = MyHolder(
            view
        )
        return holder
    }

    fun setOnItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    inner class MyHolder(item: View) : RecyclerView.ViewHolder(item) {
        val nameView: TextView
        val sellerIdView: TextView
        val deleteButton: ImageView

        init {
            nameView = item.findViewById(R.id.user_name)
            sellerIdView = item.findViewById(R.id.seller_id)
            deleteButton = item.findViewById(R.id.delete)
        }
    }

    /**
     * Every click that reaches the caller goes through these two methods. Nothing is reported
     * until setOnItemClickListener is called.
     */
    interface ItemClickListener {
        fun onItemClickListener(position: Int)
        fun onItemDeleteClickListener(position: Int)
    }

    init {
        this.profiles = datas
    }
}
