/*
 * A horizontal layout that shows visit messages in two stacked rows and cycles through a list of
 * them on a timer. The caller fills the list with setList, then calls startScroll to begin and
 * stopScroll to end. Each tick of the runnable fills the rows through setDataScroll and setEndData
 * and slides one row out while the other slides in. The runnable reposts itself through the
 * handler, and hasPostRunnable stops a second chain from being posted on top of it.
 */
package com.mk.module.dashboard.ui.widget

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.hp.torderio.BaseApplication
import com.hp.torderio.model.dashboard.DashBoardNewResponse
import com.hp.torderio.trace.BehaviorTypes
import com.hp.torderio.trace.MKCBehaviorLogService
import com.hp.torderio.utils.GlideUtil
import com.hp.torderio.utils.NavigationHelper
import com.mk.module.dashboard.R

class ScrollVisiteAutoView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var list = ArrayList<DashBoardNewResponse.VisitStoreBean>()
    private var hasPostRunnable = false
    /**
     * Index of the entry most recently shown; -1 means none yet, so the first tick shows index 0.
     */
    private var position = -1
    private var offsetY = 150
    private var startY1 = 0
    private var endY1 = 0
    private var startY2 = 0
    private var endY2 = 0
    /**
     * Flips on every tick and picks which row slides out and which slides in.
     */
    private var isShow = false
    private val handler = object : Handler() {
        // Messages are ignored; the handler only schedules the scroll runnable.
        override fun handleMessage(msg: Message) {
        }
    }
    private var itemClickListener: IKotlinItemClickListener? = null
    var view: View? = null
    private lateinit var runnable: Runnable

    init {
        // Inflates into this view, so the returned view is this layout and the findViewById
        // lookups below search the inflated rows.
        view = LayoutInflater.from(context).inflate(R.layout.dashboard_visit_scroll_item, this)
        // Swaps the two rows with a slide animation and reschedules itself.
        runnable = Runnable {
            isShow = !isShow
            // Wraps before incrementing, so position + 1 never passes the last index. An empty
            // list stops the ticks in startScroll.
            if (position >= list!!.size - 1) {
                isShow = false
                position = -1
            }
            "$isShow      $position"
            if (isShow) {
                position += 1
                val bean = list?.get(position)
                if (bean != null) setDataScroll(view!!, bean)
                val bean1 = list?.get(position)
                if (bean1 != null) setEndData(view!!, bean1)
            } else {
                position += 1
                val bean = list?.get(position)
                if (bean != null) setEndData(view!!, bean)
                val bean1 = list?.get(position)
                if (bean1 != null) setDataScroll(view!!, bean1)
            }
            val llLeftDisplay: RelativeLayout = view!!.findViewById(R.id.rlFirstView)
            val llRightDisplay: RelativeLayout = view!!.findViewById(R.id.rlEndView)

            // Reads the measured height, which stays 0 until the layout has been measured.
            offsetY = llLeftDisplay.measuredHeight

            // With a height of 150 and isShow true, the first row moves from 0 to -150 (up and
            // out) while the second moves from 150 to 0. With isShow false the first row comes in
            // from 150 to 0 and the second leaves from 0 to -150.
            startY1 = if (isShow) 0 else llLeftDisplay.measuredHeight
            endY1 = if (isShow) -llLeftDisplay.measuredHeight else 0
            val objectAnimator =
                ObjectAnimator.ofFloat(llLeftDisplay, "translationY", startY1.toFloat(), endY1.toFloat())
            objectAnimator.setDuration(300).start()

            startY2 = if (isShow) offsetY else 0
            endY2 = if (isShow) 0 else -offsetY
            val objectAnimator1 =
                ObjectAnimator.ofFloat(llRightDisplay, "translationY", startY2.toFloat(), endY2.toFloat())
            objectAnimator1.setDuration(300).start()
            // Removing pending posts first leaves a single scheduled tick. The 3100 ms period
            // leaves the 300 ms slide settled for about 2.8 s before the next one.
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 2100L + 1000L)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setDataScroll(view: View, firstData: DashBoardNewResponse.VisitStoreBean) {
        val tvLookUp: TextView = view.findViewById(R.id.tvLookUp)
        val tvContent: TextView = view.findViewById(R.id.tvContent)
        val ivLogo: ImageView = view.findViewById(R.id.ivLogo)
        val tvTime: TextView = view.findViewById(R.id.tvTime)
        tvLookUp.setOnClickListener {
            MKCBehaviorLogService.put("dynamic_message", "visit", BehaviorTypes.USER_BEHAVIORS_CLICK)
            NavigationHelper.openUrl(firstData.target_uri)
        }
        GlideUtil.loadCircleImage(
            BaseApplication.getInstance(),
            firstData.head_img,
            com.hp.torderio.R.drawable.h_icon_user,
            ivLogo
        )

        // Names of three or more characters are cut to their first two characters plus "...", so
        // "Alice" becomes "Al...". Shorter names are kept whole.
        val nickName = if (firstData.nick_name.length >= 3) firstData.nick_name.substring(0, 2) + "..."
        else firstData.nick_name
        tvTime.text = firstData.business_time
        // The format string is filled with the shortened name and the message, then parsed as HTML
        // so markup in it is rendered.
        tvContent.text = Html.fromHtml(
            String.format(
                BaseApplication.getInstance().getString(com.hp.torderio.R.string.visit_message_format),
                nickName, firstData.message,
            ), Html.FROM_HTML_MODE_LEGACY
        )
    }

    @SuppressLint("SetTextI18n")
    fun setEndData(view: View, endData: DashBoardNewResponse.VisitStoreBean) {
        val tvLookUp2: TextView = view.findViewById(R.id.tvLookUp2)
        val tvContent2: TextView = view.findViewById(R.id.tvContent2)
        val ivLogo2: ImageView = view.findViewById(R.id.ivLogo2)
        val llRight: RelativeLayout = view.findViewById(R.id.rlEndView)
        val tvTime2: TextView = view.findViewById(R.id.tvTime2)
        // Makes the second row visible, which is how a single entry appears on its own when
        // startScroll does not scroll.
        llRight.visibility = VISIBLE

        tvLookUp2.setOnClickListener {
            MKCBehaviorLogService.put("dynamic_message", "visit", BehaviorTypes.USER_BEHAVIORS_CLICK)
            NavigationHelper.openUrl(endData.target_uri!!)
        }
        GlideUtil.loadCircleImage(
            BaseApplication.getInstance(),
            endData.head_img,
            com.hp.torderio.R.drawable.h_icon_user,
            ivLogo2
        )
        val nickName = if (endData.nick_name.length >= 3) endData.nick_name.substring(0, 2) + "..."
        else endData.nick_name
        tvTime2.text = endData.business_time
        tvContent2.text = Html.fromHtml(
            String.format(
                BaseApplication.getInstance().getString(com.hp.torderio.R.string.visit_message_format),
                nickName, endData.message,
            ), Html.FROM_HTML_MODE_LEGACY
        )
    }

    /**
     * Only replaces the entries. Scrolling is not restarted, so startScroll must be called
     * afterwards, and position keeps its value until the next tick's range check wraps it.
     */
    fun setList(list: List<DashBoardNewResponse.VisitStoreBean>?) {
        this.list!!.clear()
        if (list != null) {
            this.list!!.addAll(list)
        }
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    fun startScroll() {

        // Scrolling needs at least two entries; with one, it is shown statically in the second
        // row, and with none nothing is shown.
        if (list!!.size > 1) {
            // Guards against posting a second self-reposting chain while one is already running.
            // The first tick waits 500 ms.
            if (!hasPostRunnable) {
                hasPostRunnable = true
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, 500)
            }
        } else {
            // Clearing the flag lets a later call with more entries start the chain again.
            hasPostRunnable = false
            val bean = list?.getOrNull(0)
            if (bean != null) setEndData(view!!, bean) else handler.removeCallbacks(runnable)
        }


    }

    fun stopScroll() {
        handler.removeCallbacks(runnable)
        // Resetting the flag lets startScroll post again after the view stops.
        hasPostRunnable = false
    }

    interface IKotlinItemClickListener {
        fun onItemClickListener(value: String)
    }
}
