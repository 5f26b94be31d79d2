/*
 * Shows a full-screen ad that closes itself after a three-second countdown, or earlier when
 * clicked, and ignores Back. onCreate binds the layout, runs the base view setup, then starts the
 * timer, whose ticks write the remaining seconds into the button.
 */
package com.hp.torderio.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.databinding.DataBindingUtil
import app.resources.LayoutIds
import com.hp.torderio.BaseActivity
import com.hp.torderio.basemodule.databinding.ActivityAdBinding

class AdActivity : BaseActivity(), View.OnClickListener {

    var binding: ActivityAdBinding? = null

    var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, LayoutIds.activityAd)

        initView(true)

        showADView()



    }

    override fun onClick(v: View?) {
        finish()
        // Passing 0 for both animations closes the screen without a transition.
        overridePendingTransition(0, 0)
    }

    fun showADView() {
        if (timer == null) {
            timer = object : CountDownTimer(3000, 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    val second: Int = (millisUntilFinished / 1000).toInt()

                    // Integer division truncates, so a tick at 2990 ms gives 2, and adding one
                    // shows "3s" instead of "2s".
                    val time = second.plus(1)

                    binding?.button?.apply {
                        text = (time.toString() + "s").lowercase()
                    }
                }

                override fun onFinish() {
                    finish()
                    overridePendingTransition(0, 0)
                }

            }.start()

        } else if (timer != null) {
            timer!!.start()
        }
    }

    /**
     * Left empty so Back cannot dismiss the ad before the countdown or a click.
     */
    override fun onBackPressed() {}

    override fun initListener() {
    }

    override fun initWidget() {
    }

    override fun initActionBar() {

    }
}
