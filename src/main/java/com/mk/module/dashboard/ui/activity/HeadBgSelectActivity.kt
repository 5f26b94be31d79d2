/*
 * Shows seven fixed header background drawables and returns the chosen one to the caller. onCreate
 * binds the layout, pads the content below the status bar, creates the view model, injects the
 * routed id and hands the context and binding to the view model. initWidget reads both mViewModel
 * and id, so these are set before initView(true) runs. initWidget builds the adapter with a click
 * handler that sets an OK result and finishes.
 */
package com.mk.module.dashboard.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hp.torderio.BaseActivity
import com.hp.torderio.utils.AppUtils2
import com.mk.module.dashboard.R
import com.mk.module.dashboard.databinding.ActivityBgEditBinding
import com.mk.module.dashboard.ui.adapter.HeadBgAdapter
import com.mk.module.dashboard.viewmodel.HeadBgSelectActivityViewModel

@Route(path = "/dash/HeadBgSelectActivity")
class HeadBgSelectActivity : BaseActivity() {
    @JvmField
    @Autowired(name = "id")
    var id: String? = null
    var mBinding: ActivityBgEditBinding? = null
    var mViewModel: HeadBgSelectActivityViewModel? = null

    override fun initWidget() {
        mViewModel?.apply {
            // The handler reads the tapped position from the view tag keyed by
            // R.layout.head_bg_item. For example, tapping the third item returns id "3" and url
            // R.mipmap.head_bg_third.
            mAdapter = HeadBgAdapter(this@HeadBgSelectActivity, View.OnClickListener { view ->
                val position = view.getTag(R.layout.head_bg_item) as Int
                val intent = Intent()
                intent.putExtra(
                    "id",
                    (position + 1).toString()
                )
                intent.putExtra(
                    "url",
                    mViewModel?.mAdapter?.strList?.get(position) as Int
                )
                setResult(Activity.RESULT_OK, intent)
                finish()
            }, id)
        }
        // The adapter is attached while its list is still empty, so notifyDataSetChanged below is
        // what makes the items appear.
        mBinding?.bgContent?.adapter = mViewModel?.mAdapter
        val data: MutableList<Int> = ArrayList()
        data.add(R.mipmap.head_bg_first)
        data.add(R.mipmap.head_bg_second)
        data.add(R.mipmap.head_bg_third)
        data.add(R.mipmap.head_bg_fourth)
        data.add(R.mipmap.head_bg_fifth)
        data.add(R.mipmap.head_bg_sixth)
        data.add(R.mipmap.head_bg_seventh)
        // The order of these adds fixes each drawable's position, and so the id returned for it.
        mViewModel?.mAdapter?.strList?.addAll(data)
        mViewModel?.mAdapter?.notifyDataSetChanged()
        // Back finishes without calling setResult, so the caller receives Android's default
        // canceled result.
        mBinding?.imgBack?.setOnClickListener { finish() }
    }

    override fun initListener() {
    }

    override fun initActionBar() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this,
            R.layout.activity_bg_edit
        )
        mBinding?.acContent?.setPadding(0, AppUtils2.getStatusBarHeight(), 0, 0)
        mViewModel = HeadBgSelectActivityViewModel()
        // Fills id from the route's "id" parameter.
        ARouter.getInstance().inject(this)
        mViewModel?.mContext = this
        mViewModel?.mBinding = mBinding
        initView(true)
    }
}
