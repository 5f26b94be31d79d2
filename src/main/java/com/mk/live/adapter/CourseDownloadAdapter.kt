/*
 * Shows a numbered list of document entries, one row per entry with its 1-based number and title.
 * The constructor stores the context and list. A null list counts as zero rows. onCreateViewHolder
 * inflates each row with the stored context, and MyHolder looks up the three views once.
 * onBindViewHolder sets up two click paths: a tap on the row reports its position to the listener
 * registered through setOnKotlinItemClickListener, and a tap on the content area passes the
 * entry's url to MKCPageDispatchManager.dealNav.
 */
package com.mk.live.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.hp.torderio.model.live.LiveBean
import com.hp.torderio.ui.MKCPageDispatchManager
import com.mk.live.R

class CourseDownloadAdapter(mContext: Context, list: List<LiveBean.DocsBean>?): RecyclerView.Adapter<CourseDownloadAdapter.MyHolder>(){
    private var itemClickListener: IKotlinItemClickListener ? = null
    private var list: List<LiveBean.DocsBean>? = ArrayList()
    var index: Int? = 0
    var isCanClick = true
    var is_download_after_completed_series: Boolean? = false
    var status: String? = ""
    private var context: Context? = null

    init {
        this.context = mContext
        this.list = list
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder is never called for it.
        return if (list != null) list!!.size else 0
    }

    fun setData(status: String?){
        this.status = status
    }

    fun setOnKotlinItemClickListener(itemClickListener: CourseDownloadAdapter.IKotlinItemClickListener){
        this.itemClickListener = itemClickListener
    }

    override fun onBindViewHolder(holder: CourseDownloadAdapter.MyHolder, position: Int){
        // The listener is read when the click happens, so one registered after binding still gets
        // clicks; the position is the one captured at bind time.
        holder.itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if(itemClickListener != null){
                    itemClickListener!!.onItemClickListener(position)
                }
            }

        })
        // The number is 1-based, so position 0 shows "1" and position 4 shows "5".
        holder.text_number.setText("${position+1}")
        holder.course_title.setText(list?.get(position)?.title)
        // The content area has its own handler, so taps on it navigate instead of reaching the row
        // listener.
        holder.course_con.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val docsBean = list?.get(position)
                // An entry with a null url does nothing on click.
                docsBean?.url?.let { MKCPageDispatchManager.dealNav(it) }
            }

        })

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseDownloadAdapter.MyHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        var inflate = LayoutInflater.from(context).inflate(R.layout.item_video_download_info_item, parent, false)
        return MyHolder(inflate)
    }

    inner class MyHolder(item: View): RecyclerView.ViewHolder(item){
        val text_number: TextView = item.findViewById(R.id.tv_number)
        val course_title: TextView = item.findViewById(R.id.tv_title)
        val course_con: ConstraintLayout = item.findViewById(R.id.content)
    }

    interface IKotlinItemClickListener{
        fun onItemClickListener(position: Int)
    }

}
