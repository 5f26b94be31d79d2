/*
 * Runs a full-screen screen that starts with its content and action bar visible, hides them
 * shortly after launch, and lets a tap on titleText toggle between the shown and hidden states.
 * All delayed work goes through one Handler. hide() and show() each cancel the other's pending
 * runnable before posting their own, so only the most recent request takes effect after
 * UI_ANIMATION_DELAY. mVisible records which state was last requested and decides what toggle()
 * does next. Touching actionButton pushes back any scheduled auto-hide.
 */
package com.hp.torderio

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.hp.torderio.databinding.ActivityFullscreenBinding

/**
 * An example full-screen activity that shows and hides the system UI (i.e.
 * status bar and navigation/system bar) with user interaction.
 */
class FullscreenActivity : AppCompatActivity() {
    /**
     * Created during construction, so it posts to the main thread's looper, where all the
     * runnables below touch views.
     */
    private val mHideHandler = Handler()
    /**
     * Posted by hide() after UI_ANIMATION_DELAY; it applies the flags on titleText and does
     * nothing if binding is null.
     */
    private val mHideRunnable = Runnable {
        // Hide the status and navigation bars in sticky immersive mode,
        // keeping the layout stable.
        binding?.titleText?.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    /**
     * Posted by show(), so the action bar and content come back only UI_ANIMATION_DELAY after the
     * system bars are restored.
     */
    private val mShowRunnable = Runnable {
        // Delayed display of UI elements
        val actionBar = supportActionBar
        actionBar?.show()
        binding?.contentLayout?.visibility = View.VISIBLE
    }
    private val delayedHideRunnable = Runnable { hide() }
    /**
     * Returns false so the touch is not consumed and actionButton keeps its normal click handling.
     * Each touch restarts the 3000 ms countdown; for example, touches at 0 ms and 2000 ms move the
     * hide to 5000 ms.
     */
    private val delayHideTouchListener = View.OnTouchListener { _, _ ->
        // If a delayed hide is requested in addition to the
        // automatic behavior, do it.
        when {
            AUTO_HIDE -> {
                delayedHide(AUTO_HIDE_DELAY_MILLIS)
            }
        }
        false
    }
    /**
     * Becomes true in onCreate; after that, hide() and show() flip it at once, before their
     * delayed runnables run.
     */
    private var mVisible: Boolean = false
    var binding: ActivityFullscreenBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityFullscreenBinding>(this, LayoutResIds.activity_fullscreen)
        var actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        mVisible = true
        // Set up the user interaction to manually show or hide the system UI.
        binding?.titleText?.setOnClickListener { toggle() }

        // Upon interacting with UI controls, delay any scheduled hide()
        // operations.
        binding?.actionButton?.setOnTouchListener(delayHideTouchListener)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Trigger the initial hide() shortly after the activity has been
        // created.
        delayedHide(100)
    }

    /**
     * Toggle the visibility of the system UI and the content view.
     */
    private fun toggle() {
        when {
            mVisible -> hide()
            else -> show()
        }
    }

    /**
     * Schedules a call to hide() in delay milliseconds, canceling any
     * previously scheduled calls.
     */
    private fun delayedHide(delayMillis: Int) {
        // Removing first keeps at most one pending hide, so the latest delay wins.
        mHideHandler.removeCallbacks(delayedHideRunnable)
        mHideHandler.postDelayed(delayedHideRunnable, delayMillis.toLong())
    }

    private fun hide() {
        // Hide UI first
        supportActionBar?.hide()
        binding?.contentLayout?.visibility = View.GONE
        // Set before the bars are hidden, so a tap within the 300 ms delay already calls show(),
        // which cancels the pending mHideRunnable.
        mVisible = false
        // Schedule a runnable to remove the status and navigation bar after a delay
        mHideHandler.removeCallbacks(mShowRunnable)
        mHideHandler.postDelayed(mHideRunnable, UI_ANIMATION_DELAY.toLong())
    }

    private fun show() {
        // Show the system bar
        binding?.titleText?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        mVisible = true
        // Schedule a runnable to display UI elements after a delay
        mHideHandler.removeCallbacks(mHideRunnable)
        mHideHandler.postDelayed(mShowRunnable, UI_ANIMATION_DELAY.toLong())
    }

    companion object {
        /**
         * Whether or not the system UI should be auto-hidden after
         * [AUTO_HIDE_DELAY_MILLIS] milliseconds.
         */
        private val AUTO_HIDE = true

        /**
         * If [AUTO_HIDE] is set, the number of milliseconds to wait after
         * user interaction before hiding the system UI.
         */
        private val AUTO_HIDE_DELAY_MILLIS = 3000

        /**
         * Delay between UI widget updates and a change of the status
         * and navigation bar.
         */
        private val UI_ANIMATION_DELAY = 300
    }


}
