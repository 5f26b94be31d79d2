/*
 * Rotates a list of notice texts through two stacked TextViews, sliding one out and the next in
 * with translationY animations. setList fills listNotice, and startScroll shows the first notice
 * and posts the runnable on the handler after showDur. Each run advances position, swaps which
 * view leaves, then reposts itself. At the last index the runnable resets position and restarts
 * through stopScroll and then startScroll, with hasPostRunnable stopping startScroll from posting
 * twice.
 */
package com.mk.module.dashboard.ui.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.hp.torderio.model.dashboard.ECollegeDashBoardResponse
import com.mk.module.dashboard.R

class ECollegeScrollTextView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Only setList fills this list, and startScroll reads index 0, so it needs at least one entry
     * before scrolling starts.
     */
    var listNotice: ArrayList<ECollegeDashBoardResponse.DataBean.NoticeBean?> = ArrayList()
    private var position = 0
    private var isShow = false
    private var hasPostRunnable = false
    /**
     * Slide distance in pixels, the unit translationY uses.
     */
    private val offsetY = 150
    private var startY1 = 0
    private var endY1 = 0
    private var startY2 = 0
    private var endY2 = 0
    private var animDur: Long = 300
    private var showDur: Long = 4000
    private var itemClickListener: IKotlinItemClickListener? = null
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.scroll_text_layout, this)
    }

    /**
     * Replaces the contents (a null list leaves it empty) without touching a running scroll, so
     * call startScroll afterwards.
     */
    fun setList(list: List<ECollegeDashBoardResponse.DataBean.NoticeBean?>?) {
        listNotice.clear()
        if (list != null) {
            listNotice.addAll(list)
            // a single notice is duplicated so that it can still scroll
            if (list.size == 1) {
                listNotice.add(list.get(0))
            }
        }
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    lateinit var runnable: Runnable

    init {
        runnable = Runnable {
            run {
                // When true, txt_catalog1 leaves upward while txt_catalog2 enters from below; when
                // false, the roles swap.
                isShow = !isShow

                // after the last notice, restart from the beginning
                if (position >= listNotice.size - 1) {
                    position = 0
                    isShow = false
                    stopScroll()
                    if (listNotice.isNotEmpty()) {
                        startScroll()
                    }
                    return@Runnable
                }

                if (isShow) {
                    //top移出 bottom移入
                    findViewById<TextView>(R.id.txt_catalog1).text = listNotice.get(position++)?.text
                    findViewById<TextView>(R.id.txt_catalog2).text = listNotice.get(position)?.text
                } else {
                    //bottom移出 top移入
                    findViewById<TextView>(R.id.txt_catalog2).text = listNotice.get(position++)?.text
                    findViewById<TextView>(R.id.txt_catalog1).text = listNotice.get(position)?.text
                }

                // The visible view moves from 0 to -offsetY while the hidden one moves from
                // offsetY to 0.
                startY1 = if (isShow) 0 else offsetY
                endY1 = if (isShow) -offsetY else 0
                ObjectAnimator.ofFloat(findViewById<TextView>(R.id.txt_catalog1), "translationY", startY1.toFloat(), endY1.toFloat())
                    .setDuration(animDur).start()

                startY2 = if (isShow) offsetY else 0
                endY2 = if (isShow) 0 else -offsetY
                ObjectAnimator.ofFloat(findViewById<TextView>(R.id.txt_catalog2), "translationY", startY2.toFloat(), endY2.toFloat())
                    .setDuration(animDur).start()

                // Removing first keeps a single pending run on the handler.
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, showDur)
            }
        }
    }

    fun startScroll() {
        findViewById<TextView>(R.id.txt_catalog2).text = listNotice.get(0)?.text
        findViewById<TextView>(R.id.txt_catalog1).setOnClickListener {
            // Only a String tag is forwarded; any other tag ignores the click.
            if (it.tag is String) {
                itemClickListener?.onItemClickListener(it.tag as String)
            }
        }

        // With a single notice nothing is posted, so the text stays still.
        if (listNotice.size > 1) {
            if (!hasPostRunnable) {
                hasPostRunnable = true
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, showDur)
            }
        } else {
            hasPostRunnable = false
        }
    }

    fun stopScroll() {
        handler.removeCallbacks(runnable)
        // Clearing the flag lets the next startScroll post again.
        hasPostRunnable = false
    }

    //监听器
    interface IKotlinItemClickListener {
        /**
         * click event
         *
         * @param item item
         */
        fun onItemClickListener(item: String)
    }
}
