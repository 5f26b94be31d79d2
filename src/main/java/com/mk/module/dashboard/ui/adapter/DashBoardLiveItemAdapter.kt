/*
 * Shows the dashboard's live-show cards in a RecyclerView, with each item in mData treated as a
 * LiveshowBean at bind and click time. onCreateViewHolder inflates one layout into an ItemHodler,
 * and fillData renders either a "more" card or a status card. A status card gets its label, flag
 * and background from getStatusName, getStatusFlag and getStatusColor. Every bound root shares the
 * one click listener and stores its position as a tag, which the listener reads back to open the
 * bean's target_uri and log a click event.
 */
package com.mk.module.dashboard.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.hp.torderio.model.dashboard.DashBoardResponse
import com.hp.torderio.trace.BehaviorTypes
import com.hp.torderio.trace.MKCBehaviorLogService
import com.hp.torderio.utils.GlideUtil
import com.hp.torderio.utils.NavigationHelper
import com.mk.live.R
import com.mk.module.dashboard.databinding.LiveItemVideoBinding

import java.text.SimpleDateFormat
import java.util.ArrayList

class DashBoardLiveItemAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var context: Context
    /**
     * Items are typed Any, but each one reaching onBindViewHolder or the click listener is cast to
     * LiveshowBean, so any other type throws ClassCastException.
     */
    var mData = ArrayList<Any>()
    var dateFormat: SimpleDateFormat = SimpleDateFormat("MM月dd日 HH:mm")
    /**
     * These drawables are shared by every row and get their bounds once in init.
     */
    var liveFlag: Drawable? = null
    var backFlag: Drawable? = null
    var readyFlag: Drawable? = null
    var liveIcon: Drawable? = null
    var readyIcon: Drawable? = null

    init {
        this.context = context
        liveFlag = this.context.getDrawable(R.mipmap.live_streaming_flag)
        // setCompoundDrawables uses the drawable's current bounds, so without bounds set here the
        // flag would not show next to the text.
        liveFlag?.let { it.setBounds(0, 0, it.minimumWidth, it.minimumHeight) }
        backFlag = this.context.getDrawable(R.mipmap.live_back_flag)
        backFlag?.let { it.setBounds(0, 0, it.minimumWidth, it.minimumHeight) }
        readyFlag = this.context.getDrawable(R.mipmap.live_read_flag)
        readyFlag?.let { it.setBounds(0, 0, it.minimumWidth, it.minimumHeight) }
        liveIcon = this.context.getDrawable(R.mipmap.view_count_icon)
        liveIcon?.let { it.setBounds(0, 0, it.minimumWidth, it.minimumHeight) }
        readyIcon = this.context.getDrawable(R.mipmap.live_read_icon)
        readyIcon?.let { it.setBounds(0, 0, it.minimumWidth, it.minimumHeight) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // inflate the layout using the parent context
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val v: View = inflater.inflate(com.mk.module.dashboard.R.layout.live_item_video, parent, false)
        return ItemHodler(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates ItemHodler, so this check is always true in practice.
        if (holder is ItemHodler) {
            val hodler = holder as ItemHodler
            hodler.fillData(mData[position] as DashBoardResponse.LiveshowBean, position)
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * One listener serves all rows; it finds its bean through the position tag set in fillData.
     */
    var click: View.OnClickListener = View.OnClickListener { v ->
        val position = v.getTag(R.layout.item_live_video) as Int
        val bean = mData[position] as DashBoardResponse.LiveshowBean
        // isLive is false only for status 2, so status 2 appends "&isLive=false", while statuses
        // 0, 1 and 3 append "&isLive=true".
        val isLive = bean.live_status != 2
        NavigationHelper.openUrl(bean.target_uri + "&isLive=" + isLive)
        // The "更多" card logs under a fixed key, and the other cards log their own bean id.
        if ("更多" == bean.title) {
            MKCBehaviorLogService.put("moreLiveShowSub", "moreLiveShowSub", BehaviorTypes.USER_BEHAVIORS_CLICK)
        } else {
            MKCBehaviorLogService.put("liveshow", bean.id.toString(), BehaviorTypes.USER_BEHAVIORS_CLICK)
        }
    }

    inner class ItemHodler(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * bind returns null if the view has no data-binding layout, and fillData then leaves the
         * row untouched.
         */
        var binding: LiveItemVideoBinding? = DataBindingUtil.bind(itemView)

        fun fillData(bean: DashBoardResponse.LiveshowBean, position: Int) {
            if (null != binding) {
                // The "更多" card hides the status, count and image and shows the more view on a
                // grey background.
                if ("更多" == bean.title) {
                    binding!!.tvStatus.visibility = View.GONE
                    binding!!.tvViewCount.visibility = View.GONE
                    binding!!.ivIcon.visibility = View.GONE
                    binding!!.more.visibility = View.VISIBLE
                    binding!!.content.setBackgroundColor(Color.parseColor("#f1f1f1"))
                } else {
                    binding!!.tvStatus.visibility = View.VISIBLE
                    binding!!.tvViewCount.visibility = View.VISIBLE
                    binding!!.ivIcon.visibility = View.VISIBLE
                    binding!!.more.visibility = View.GONE
                    // Rows are recycled, so this branch clears the grey background and restores
                    // the visibility that a previous "more" card may have left.
                    binding!!.content.setBackgroundResource(0)

                    binding?.tvStatus?.text = getStatusName(bean.live_status, binding?.root?.context)
                    binding?.tvStatus?.setCompoundDrawables(getStatusFlag(bean.live_status), null, null, null)
                    binding?.tvStatus?.background = binding?.root?.resources?.getDrawable(getStatusColor(bean.live_status))

                    binding!!.tvViewCount.visibility = View.VISIBLE
                    // A status-0 card shows start_time as given, with readyIcon. Other statuses
                    // show the view count and label, e.g. 120 becomes "120 " plus the label.
                    if (bean.live_status == 0) {
                        binding!!.tvViewCount.setCompoundDrawables(readyIcon, null, null, null)
                        var startDate = bean.start_time
                        binding!!.tvViewCount.text = startDate
                    } else {
                        binding!!.tvViewCount.text = bean.view_count.toString() + " " + binding?.root?.context?.resources?.getString(R.string.live_view_count_lable)
                        binding!!.tvViewCount.setCompoundDrawables(liveIcon, null, null, null)
                    }

                    GlideUtil.loadImageWithPlaceholder(binding!!.root.context, binding!!.ivIcon, bean.img_url, R.mipmap.live_default_icon)
                }
                // Only the first row gets a left margin_15 padding. Other rows reset it to zero,
                // so a recycled first-row view does not keep the padding.
                val padding = binding?.root?.resources?.getDimension(com.mk.module.dashboard.R.dimen.margin_15)
                padding?.let {
                    if (position == 0) {
                        binding?.root?.setPadding(it.toInt(), 0, 0, 0)
                    } else {
                        binding?.root?.setPadding(0, 0, 0, 0)
                    }
                }

                binding?.root?.setOnClickListener(click)
                // The tag is keyed by a layout id and holds the bind-time position, which the
                // click listener reads as an Int.
                binding?.root?.setTag(R.layout.item_live_video, position)
            }
        }
    }

    /**
     * Returns "" for statuses outside 0–3, and null when context is null.
     */
    fun getStatusName(liveStatus: Int, context: Context?): String? {
        var name: String? = ""
        when (liveStatus) {
            0 -> {
                name = context?.resources?.getString(R.string.live_status_ready_lable)
            }
            1 -> {
                name = context?.resources?.getString(R.string.live_status_live_lable)
            }
            2 -> {
                name = context?.resources?.getString(R.string.live_status_back_lable)
            }
            3 -> {
                name = context?.resources?.getString(R.string.live_status_pause_lable)
            }

        }
        return name
    }

    /**
     * Status 3 reuses the live flag, and any unknown status returns null, so no flag is drawn.
     */
    fun getStatusFlag(liveStatus: Int): Drawable? {
        var flag: Drawable? = null
        when (liveStatus) {
            0 -> {
                flag = readyFlag
            }
            1 -> {
                flag = liveFlag
            }
            2 -> {
                flag = backFlag
            }
            3 -> {
                flag = liveFlag
            }
            else -> {
                flag = null
            }
        }
        return flag
    }

    /**
     * Unknown statuses fall back to the ready background, and status 3 shares the streaming
     * background with status 1.
     */
    fun getStatusColor(liveStatus: Int): Int {
        var flag: Int = R.drawable.pl_button_ready_bg
        when (liveStatus) {
            0 -> {
                flag = R.drawable.pl_button_ready_bg
            }
            1 -> {
                flag = R.drawable.pl_button_streaming_bg
            }
            2 -> {
                flag = R.drawable.pl_button_back_bg
            }
            3 -> {
                flag = R.drawable.pl_button_streaming_bg
            }
        }
        return flag
    }
}
