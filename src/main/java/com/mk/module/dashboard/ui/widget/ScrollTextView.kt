/*
 * A two-line vertical ticker that cycles through a list of activity items by sliding two stacked
 * text views up in turn. startScroll posts a self-rescheduling runnable on the view's handler, and
 * stopScroll cancels it. Each tick advances a shared position index, fills both views and their
 * click handlers, then animates translationY so one view leaves upward while the other arrives.
 * The isShow flag flips every tick and decides which view moves out. Lists with fewer than two
 * items skip animation and show item 0 statically.
 */
package com.mk.module.dashboard.ui.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.hp.torderio.model.dashboard.DashBoardResponse
import com.hp.torderio.model.dashboard.DashBoardResponse.ActivityBeanX
import com.mk.module.dashboard.databinding.ScrollTextIntouchLayoutBinding

class ScrollTextView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Flips on every tick, and the end-of-list wrap forces it to false; true means txtCatalog1
     * slides out while txtCatalog2 slides in.
     */
    private var isShow = false

    var list = ArrayList<ActivityBeanX>()

    private val handler: Handler
    /**
     * Index of the item shown by the latest tick; -1 means the next tick shows item 0.
     */
    private var position: Int = -1

    private var endY1 = 0
    private var startY1 = 0

    private var endY2 = 0
    private var startY2 = 0
    /**
     * Guards against posting the runnable twice when startScroll is called repeatedly; stopScroll
     * clears it.
     */
    private var hasPostRunnable = false

    private var itemClickListener: IKotlinItemClickListener? = null

    /**
     * Slide distance in pixels, since translationY is measured in pixels.
     */
    private val offsetY = 150
    var binding: ScrollTextIntouchLayoutBinding? = ScrollTextIntouchLayoutBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        handler = object : Handler() {
            override fun handleMessage(msg: Message) {
            }
        }

    }

    /**
     * Assigned in the second init block, which runs before any caller can reach startScroll or
     * stopScroll.
     */
    private lateinit var runnable: Runnable

    /**
     * The first tick fires after 200 ms. With one item, item 0 is set on txtCatalog1 without
     * animation, but only the empty case removes a pending tick.
     */
    fun startScroll() {
        if (list.size > 1) {
            if (!hasPostRunnable) {
                hasPostRunnable = true
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, 200)

            }
        } else {
            hasPostRunnable = false
            if (list.isEmpty()) {
                handler.removeCallbacks(runnable)
                return
            }
            binding?.txtCatalog1?.text = list[0].text
            binding?.txtCatalog1?.setOnClickListener {
                itemClickListener?.onItemClickListener(list[0].target_uri)
            }
        }
    }

    init {

        // Alternates which text view slides out and which slides in, then reschedules itself
        runnable = Runnable {

            // With 3 items, ticks go isShow=true/pos 0, false/1, true/2, then pos 2 >= 2 resets to
            // false/-1 and shows item 0 again.
            isShow = !isShow
            if (position >= list.size - 1) {
                isShow = false
                position = -1
            }
            if (isShow) {

                var showBean1: ActivityBeanX
                var showBean2: ActivityBeanX
                position += 1
                showBean1 = list[position]
                showBean2 = list[position]

                binding?.txtCatalog1?.text = showBean1.text
                binding?.txtCatalog2?.text = showBean2.text

                binding?.txtCatalog1?.gravity = Gravity.CENTER
                binding?.txtCatalog2?.gravity = Gravity.CENTER

                binding?.txtCatalog1?.setOnClickListener { itemClickListener?.onItemClickListener(showBean1.target_uri) }
                binding?.txtCatalog2?.setOnClickListener { itemClickListener?.onItemClickListener(showBean2.target_uri) }

            } else {

                var showBean1: ActivityBeanX
                var showBean2: ActivityBeanX
                position += 1
                showBean1 = list[position]
                showBean2 = list[position]

                binding?.txtCatalog2?.text = showBean1.text
                binding?.txtCatalog1?.text = showBean2.text

                binding?.txtCatalog1?.gravity = Gravity.CENTER
                binding?.txtCatalog2?.gravity = Gravity.CENTER

                binding?.txtCatalog1?.setOnClickListener { itemClickListener?.onItemClickListener(showBean2.target_uri) }
                binding?.txtCatalog2?.setOnClickListener { itemClickListener?.onItemClickListener(showBean1.target_uri) }
            }

            // With isShow true, txtCatalog1 moves 0 to -150 and txtCatalog2 moves 150 to 0; with
            // false, the roles swap.
            startY1 = if (isShow) 0 else offsetY
            endY1 = if (isShow) -offsetY else 0

            startY2 = if (isShow) offsetY else 0
            endY2 = if (isShow) 0 else -offsetY

            ObjectAnimator.ofFloat(
                binding?.txtCatalog1,
                "translationY",
                startY1.toFloat(),
                endY1.toFloat()
            ).setDuration(300).start()
            ObjectAnimator.ofFloat(
                binding?.txtCatalog2,
                "translationY",
                startY2.toFloat(),
                endY2.toFloat()
            ).setDuration(300).start()

            // The runnable reschedules itself every 3000 ms, after the 300 ms slide. The loop ends
            // through stopScroll, or a startScroll call with an empty list.
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 3000)
        }
    }

    fun stopScroll() {
        handler?.removeCallbacks(runnable)!!
        hasPostRunnable = false
    }

    interface IKotlinItemClickListener {
        fun onItemClickListener(uri: String)
    }

    /**
     * Copies into the existing list without touching position or the scheduled runnable, so the
     * next tick reads the new contents.
     */
    fun setList(list: List<DashBoardResponse.ActivityBeanX>?) {
        this.list.clear()
        list?.let { this.list.addAll(it) }
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

}
