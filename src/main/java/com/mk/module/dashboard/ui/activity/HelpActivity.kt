/*
 * Shows a static help screen: onCreate binds activity_help_view, pads its content below the status
 * bar and calls initView(true), and initListener makes the back image close the screen.
 */
package com.mk.module.dashboard.ui.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.hp.torderio.BaseActivity
import com.hp.torderio.utils.AppUtils2
import com.mk.module.dashboard.R
import com.mk.module.dashboard.databinding.ActivityHelpViewBinding

@Route(path = "/dash/HelpActivity")
class HelpActivity : BaseActivity() {
    var mBinding: ActivityHelpViewBinding? = null

    override fun initWidget() {
    }

    override fun initListener() {
        // The safe call tolerates mBinding still being null, since it is only assigned in
        // onCreate.
        mBinding?.imgBack?.setOnClickListener { finish() }
    }

    override fun initActionBar() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this,
            R.layout.activity_help_view
        )
        // The top padding keeps the content clear of the status bar, as HeadBgSelectActivity does.
        findViewById<View>(R.id.ac_content).setPadding(
            0,
            AppUtils2.getStatusBarHeight(),
            0,
            0
        )
        initView(true)
    }
}
