/*
 * Shows the recommended texts as a list in a full-width dialog anchored to the bottom of the
 * screen. A title shows the text count and a back button dismisses the dialog. onCreate inflates
 * the layout, then sets the window's gravity and width, and calls initView. initView sets up the
 * RecyclerView with a vertical layout manager, a white divider and a ShareRecommendAdapter, and
 * fills the title.
 */
package com.mk.module.dashboard.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.StyleIds
import com.hp.torderio.BaseApplication
import com.hp.torderio.utils.DensityUtils
import com.hp.torderio.widget.CustomLinearLayoutManager
import com.hp.torderio.widget.RecycleViewDivider
import com.mk.module.dashboard.R
import com.mk.module.dashboard.databinding.DialogMaterialRecommendBinding

/**
 * texts feeds both the adapter list and the title count. type and activityName go to the adapter
 * unchanged.
 */
class MaterialShareRecommendDialog(val texts: List<String>, var type: String?, var activityName: String?) : Dialog(BaseApplication.currentActivity, StyleIds.dialogStyle) {
    var mBinding: DialogMaterialRecommendBinding? = null

    fun initView() {
        // addItemDecoration appends, so each extra call to initView adds another divider to the
        // list.
        mBinding?.rcyRecommends?.layoutManager = CustomLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The divider is 15 dp converted to pixels and coloured #ffffff.
        mBinding?.rcyRecommends?.addItemDecoration(RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL,
            DensityUtils.dpToPx(context, 15f), Color.parseColor("#ffffff")))
        val adapter = ShareRecommendAdapter(R.layout.item_share_recommend_ver, type, activityName)
        // The list is assigned before the adapter is attached to the RecyclerView.
        adapter.list = texts
        mBinding?.rcyRecommends?.adapter = adapter

        // The count follows the list size: three texts give 推荐话术3, and an empty list gives 推荐话术0.
        mBinding?.btnRecTitle?.text = "推荐话术${texts.size}"

        mBinding?.btnBack?.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        mBinding =
            DataBindingUtil.inflate<DialogMaterialRecommendBinding>(inflater, R.layout.dialog_material_recommend, null, false)
        setContentView(mBinding!!.root)
        //获取Dialog所在的窗口
        val dialogWindow: Window? = this.window
        //设置Dialog从屏幕底部弹出
        dialogWindow?.setGravity(Gravity.BOTTOM)
        //获得窗口的属性
        val lp = dialogWindow?.attributes
        if (lp != null) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT //宽度填满屏幕
            //设置窗口属性
            dialogWindow?.attributes = lp
        }

        // Runs after setContentView, so the binding's views are in place.
        initView()
    }
}
