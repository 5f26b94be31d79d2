/*
 * Shows a rotating ticker of customer orders using two card slots inside one inflated layout.
 * Callers pass orders to setList and then call startScroll. With two or more orders, a Runnable on
 * the view's Handler binds the next order into both slots, slides the slots vertically and reposts
 * itself every 3.7 seconds. The fields position and isShow carry state from one tick to the next
 * and decide which slot slides into place. setDataScroll binds the first slot and setEndData the
 * second; both read strings from BaseApplication.currentActivity and load images through it.
 */
package com.mk.module.dashboard.ui.widget

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.resources.MiscIds
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.hp.torderio.BaseApplication
import com.hp.torderio.model.dashboard.DashBoardNewResponse
import com.hp.torderio.trace.BehaviorTypes
import com.hp.torderio.trace.MKCBehaviorLogService
import com.hp.torderio.utils.NavigationHelper
import com.mk.module.dashboard.R
import com.mk.module.dashboard.ui.adapter.DashBoardListAdapter
import java.text.DecimalFormat

/**
 * Inflates its own layout in init, so it needs no child views from XML.
 */
class ScrollAutoView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    // 数据源
    var list: ArrayList<DashBoardNewResponse.CustomerOrders> = ArrayList()

    // 计数
    private var position = -1

    // 是否显示
    private var isShow = false

    // 偏移量
    private var offsetY = 150
    /**
     * Translation endpoints for the two slots, recomputed on every tick from isShow and offsetY
     * (150 px).
     */
    private var startY1 = 0
    private var startY2 = 0
    private var endY1 = 0
    private var endY2 = 0
    /**
     * Only posts and cancels runnable; a no-argument Handler uses the looper of the thread that
     * builds the view, normally the main thread.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {}
    }
    /**
     * Passing this as root attaches the layout and returns this view itself, so every findViewById
     * below searches the whole inflated layout.
     */
    var view: View? = null
    /**
     * True while a tick is queued; startScroll checks it so repeated calls do not restart the
     * cycle.
     */
    private var hasPostRunnable = false

    fun getPriceTwo(price: String): String {
        // 使用DecimalFormat来格式化数字
        val number = price.toDouble()
        val decimalFormat = DecimalFormat("0.00")
        return decimalFormat.format(number).toString()
    }

    /**
     * A null activity counts as destroyed, so callers skip the Glide load.
     */
    fun isDestroy(mActivity: Activity?): Boolean {
        return if (mActivity == null) {
            true
        } else mActivity.isFinishing || mActivity.isDestroyed
    }
    /**
     * Binds an order into the first slot's views; in the code shown, only the runnable calls it.
     */
    fun setDataScroll(view: View, firstData: DashBoardNewResponse.CustomerOrders) {
        val tv_price = view.findViewById<View>(R.id.tv_price) as TextView
        val tv_status_time = view.findViewById<View>(R.id.tv_status_time) as TextView
        val iv_product_logo = view.findViewById<View>(R.id.iv_product_logo) as ImageView
        val btn_handle = view.findViewById<View>(R.id.btn_handle) as Button
        val options = RequestOptions.bitmapTransform(RoundedCorners(10))
        // Only the image load is skipped when the activity is gone; the text below still reads
        // from currentActivity.
        if (!isDestroy(BaseApplication.currentActivity)) {
            Glide.with(BaseApplication.currentActivity)
                .load(firstData.product_img)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(options)
                .into(iv_product_logo)
        }
        tv_price.text = "￥" + getPriceTwo(firstData.order_price)

        // The format string takes message and then business_time, and the result is parsed as
        // HTML.
        val message = BaseApplication.currentActivity
            .getString(MiscIds.statusTimeFormat)
        tv_status_time.text =
            Html.fromHtml(
                String.format(
                    message,
                    firstData.message,
                    firstData.business_time
                ), Html.FROM_HTML_MODE_LEGACY
            )

        // Each rebind replaces the listener, so a click acts on the order shown last; the adapter
        // callback is invoked only if it is set.
        btn_handle.setOnClickListener {
            MKCBehaviorLogService.put("dynamic_message", "order", BehaviorTypes.USER_BEHAVIORS_CLICK)
            NavigationHelper.openUrl(firstData.target_uri)
            DashBoardListAdapter.onDashboardMessageModuleOnFrontLoadFromNetwork?.invoke()
        }
    }

    /**
     * Same binding as setDataScroll but for the second slot; it also forces con_shop2 visible, and
     * its image load sets no disk cache strategy.
     */
    fun setEndData(view: View, endData: DashBoardNewResponse.CustomerOrders) {
        val options = RequestOptions.bitmapTransform(RoundedCorners(10))
        val tv_price = view.findViewById<View>(R.id.tv_price2) as TextView
        val tv_status_time = view.findViewById<View>(R.id.tv_status_time2) as TextView
        val iv_product_logo = view.findViewById<View>(R.id.iv_product_logo2) as ImageView
        val btn_handle = view.findViewById<View>(R.id.btn_handle2) as Button
        val con_shop2 = view.findViewById<View>(R.id.con_shop2) as RelativeLayout
        con_shop2.visibility = View.VISIBLE
        if (!isDestroy(BaseApplication.currentActivity)) {
            Glide.with(BaseApplication.currentActivity)
                .load(endData.product_img)
                .apply(options)
                .dontAnimate()
                .into(iv_product_logo)
        }
        tv_price.text ="￥" + getPriceTwo(endData.order_price)

        val message = BaseApplication.currentActivity
            .getString(MiscIds.statusTimeFormat)
        tv_status_time.text =
            Html.fromHtml(
                String.format(message, endData.message, endData.business_time),
                Html.FROM_HTML_MODE_LEGACY
            )

        btn_handle.setOnClickListener {
            MKCBehaviorLogService.put("dynamic_message", "order", BehaviorTypes.USER_BEHAVIORS_CLICK)

            // 点击操作
            NavigationHelper.openUrl(endData.target_uri)
            DashBoardListAdapter.onDashboardMessageModuleOnFrontLoadFromNetwork?.invoke()
        }
    }

    /**
     * 设置消息内容
     */
    fun setList(list: List<DashBoardNewResponse.CustomerOrders>?) {
        // Copies the caller's items into this view's own list; null leaves it empty. position is
        // not reset, but the wrap check in the runnable brings it back into range on the next
        // tick.
        this.list.clear()
        if (list != null) this.list.addAll(list)
    }

    interface IKotlinItemClickListener {
        fun onItemClickListener(advertiser_type: String)
    }

    private var itemClickListener: IKotlinItemClickListener? = null
    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * 开始滚动
     */
    fun startScroll() {
        // Scrolling needs at least two orders; the first tick runs after 100 ms.
        if (list.size > 1) {
            if (!hasPostRunnable) {
                hasPostRunnable = true
                // Drops any tick still queued before posting the first one.
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, 100)
            }
        } else {
            stopScroll()
            hasPostRunnable = false
            // This branch also runs when the list is empty, and then no slot is filled
            // here, so startScroll may be called with zero or one item.
            list.firstOrNull()?.let { setEndData(view!!, it) }
        }
    }

    /**
     * 停止滚动
     */
    fun stopScroll() {
        // Cancels only the queued tick; an animation already started keeps running. Clearing the
        // flag lets the next startScroll post again.
        handler.removeCallbacks(runnable)
        hasPostRunnable = false
    }

    /**
     * 滚动代码
     */
    private lateinit var runnable: Runnable

    /**
     * Runs after the properties above are initialised, so handler already exists when runnable is
     * created.
     */
    init {
        view = LayoutInflater.from(context).inflate(R.layout.dashboard_order_scroll_item, this)
        runnable = Runnable {
            // 自动滚动
            isShow = !isShow
            // After the last index the cycle restarts at 0 and isShow is forced false. With three
            // orders, the ticks show index 0 with isShow true, 1 with false, 2 with true, then 0
            // with false.
            if (position >= list.size - 1) {
                isShow = false
                position = -1
            }
            // Both branches bind the same order into both slots; only the order of the two bind
            // calls differs.
            if (isShow) {
                position++
                list[position]?.let { setDataScroll(view!!, it) }
                list[position]?.let { setEndData(view!!, it) }
            } else {
                position++
                list[position]?.let { setEndData(view!!, it) }
                list[position]?.let { setDataScroll(view!!, it) }
            }
            val shop_view1 = view!!.findViewById<View>(R.id.con_shop1) as RelativeLayout
            val shop_view2 = view!!.findViewById<View>(R.id.con_shop2) as RelativeLayout
            // When isShow is true, slot 1 slides from 0 to -150 and slot 2 from 150 to 0, bringing
            // slot 2 into place. When it is false, slot 1 comes in from 150 to 0.
            startY1 = if (isShow) 0 else offsetY
            endY1 = if (isShow) -offsetY else 0
            ObjectAnimator.ofFloat(
                shop_view1,
                "translationY",
                startY1.toFloat(),
                endY1.toFloat()
            ).setDuration(300).start()
            // Mirrors slot 1: enters from 150 when isShow is true, and leaves to -150 when it is
            // false.
            startY2 = if (isShow) offsetY else 0
            endY2 = if (isShow) 0 else -offsetY
            ObjectAnimator.ofFloat(
                shop_view2,
                "translationY",
                startY2.toFloat(),
                endY2.toFloat()
            ).setDuration(300).start()
            // Reposting from inside the runnable keeps the cycle going until stopScroll removes
            // it, leaving 3.7 s between ticks for a 300 ms slide.
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 3700)
        }
    }
}
