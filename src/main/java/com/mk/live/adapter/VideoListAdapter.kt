/*
 * Shows a list of live sessions held in mData, which callers fill and then notify the adapter. The
 * constructor loads five drawables once and gives each one bounds, so every row can reuse them.
 * While binding, three helpers map live_status to a label, a left flag icon and a background
 * resource. Rows with status 0 show the start time instead of the view count. Every row shares
 * clickListener, and each row stores its position as a tag so that listener can tell the rows
 * apart.
 */
package com.mk.live.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hp.torderio.model.live.LiveBean
import com.hp.torderio.utils.GlideUtil
import com.mk.live.R
import com.mk.live.databinding.ItemLiveVideoBinding
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * 功能:直播列表的适配器
 */
class VideoListAdapter(content: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var content: Context = content
    var mData: ArrayList<LiveBean> = ArrayList<LiveBean>()
    var clickListener: View.OnClickListener? = null
    /**
     * Formats begin_time as month, day, hour and minute in the device's default time zone and
     * locale.
     */
    var dateFormat = SimpleDateFormat("MM月dd日 HH:mm")
    var liveFlag: Drawable? = null
    var backFlag: Drawable? = null
    var readyFlag: Drawable? = null
    var liveIcon: Drawable? = null
    var readyIcon: Drawable? = null

    init {
        liveFlag = content.getDrawable(R.mipmap.live_streaming_flag)
        // setCompoundDrawables draws nothing unless bounds are set, so each drawable is sized to
        // its intrinsic minimum width and height.
        liveFlag?.setBounds(0, 0, liveFlag!!.minimumWidth, liveFlag!!.minimumHeight);
        backFlag = content.getDrawable(R.mipmap.live_back_flag)
        backFlag?.setBounds(0, 0, backFlag!!.minimumWidth, backFlag!!.minimumHeight);
        readyFlag = content.getDrawable(R.mipmap.live_read_flag)
        readyFlag?.setBounds(0, 0, readyFlag!!.minimumWidth, readyFlag!!.minimumHeight);
        liveIcon = content.getDrawable(R.mipmap.view_count_icon)
        liveIcon?.setBounds(0, 0, liveIcon!!.minimumWidth, liveIcon!!.minimumHeight);
        readyIcon = content.getDrawable(R.mipmap.live_read_icon)
        readyIcon?.setBounds(0, 0, readyIcon!!.minimumWidth, readyIcon!!.minimumHeight);
    }

    override fun getItemCount(): Int {
        return mData.size
    }
    // live status: 0 ready, 1 live, 2 playback, 3 paused
    fun getStatusFlag(status:Int):Drawable?{
        // Status 3 reuses the live flag, so only the label tells paused apart from live.
        return when(status){
            0 -> readyFlag
            1 -> liveFlag
            2 -> backFlag
            3 -> liveFlag
            else -> null
        }
    }
    /**
     * An unknown status gives an empty label, and a null context gives null.
     */
    fun getStatusName(status:Int,context: Context?):String?{
        return when(status){
            0 -> context?.resources?.getString(R.string.live_status_ready_lable)
            1 -> context?.resources?.getString(R.string.live_status_live_lable)
            2 -> context?.resources?.getString(R.string.live_status_back_lable)
            3 -> context?.resources?.getString(R.string.live_status_pause_lable)
            else -> ""
        }
    }
    /**
     * Returns a drawable resource id, not a colour, and unknown statuses fall back to the ready
     * background.
     */
    fun getStatusColor(status:Int):Int{
        return when (status){
            0 ->  R.drawable.pl_button_ready_bg
            1 ->  R.drawable.pl_button_streaming_bg
            2 ->  R.drawable.pl_button_back_bg
            3 ->  R.drawable.pl_button_streaming_bg
            else ->  R.drawable.pl_button_ready_bg
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder always returns an ItemHodler, so every position is bound through
        // fillData.
        when (holder) {
            is ItemHodler -> holder.fillData(mData[position],position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_live_video, parent, false)
        return ItemHodler(view)
    }


    inner class ItemHodler(item: View) : RecyclerView.ViewHolder(item) {
        var binding: ItemLiveVideoBinding? = null

        init {
            // bind can return null, which is why every later access goes through safe calls.
            binding = DataBindingUtil.bind(item);
        }
        fun fillData(data:LiveBean,position:Int){
            binding?.tvStatus?.text = getStatusName(data.live_status,binding?.root?.context)
            binding?.tvStatus?.setCompoundDrawables(getStatusFlag(data.live_status),null,null,null)
            binding?.tvStatus?.background = binding?.root?.resources?.getDrawable(getStatusColor(data.live_status))
            // For example, view_count 25 gives "25" followed by a space and the view-count label.
            binding?.tvViewCount?.text = "${data.view_count} ${binding?.root?.context?.resources?.getString(R.string.live_view_count_lable)}"
            // Both branches set the left icon each time, so a recycled holder never keeps the
            // previous row's icon; for status 0 the count text is then replaced by the formatted
            // start time, read as epoch milliseconds.
            if(data.live_status == 0){
                binding?.tvViewCount?.setCompoundDrawables(readyIcon,null,null,null)
                val beginTimeStr = dateFormat.format(Date(data.begin_time))
                binding?.tvViewCount?.text = beginTimeStr
            }else{
                binding?.tvViewCount?.setCompoundDrawables(liveIcon,null,null,null)
            }
            binding?.root?.context?.let {
                // The default icon is shown while the image loads or if there is no image.
                GlideUtil.loadImageWithPlaceholder(it,binding!!.ivIcon,
                    data.image,R.mipmap.live_default_icon)
                binding?.tvTitle?.text = data.title
            }
            binding?.root?.setOnClickListener(clickListener)
            // The tag is keyed by the layout id, so the shared clickListener reads the row
            // position with getTag(R.layout.item_live_video).
            binding?.root?.setTag(R.layout.item_live_video,position)
        }
    }
}
