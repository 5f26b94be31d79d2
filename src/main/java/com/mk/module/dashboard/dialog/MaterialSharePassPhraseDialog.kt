/*
 * Shows a passphrase in a full-width dialog anchored to the bottom of the screen. It has a share
 * button that launches the com.tencent.mm package and a cancel button that closes the dialog.
 * onCreate inflates the binding, then sets the window's gravity and width, and calls initView
 * last. initView fills the text and wires both buttons.
 */
package com.mk.module.dashboard.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import app.resources.StyleIds
import com.hp.torderio.BaseApplication
import com.hp.torderio.service.WeixinService
import com.mk.module.dashboard.R
import com.mk.module.dashboard.databinding.DialogMaterialPassphraseBinding

/**
 * The dialog is built on BaseApplication.currentActivity, so it attaches to whatever activity that
 * field holds at construction.
 */
class MaterialSharePassPhraseDialog(val passPhrase: String) :
    Dialog(BaseApplication.currentActivity, StyleIds.dialogStyle) {
    /**
     * Stays null until onCreate inflates the layout, so the safe calls in initView do nothing
     * before that.
     */
    var mBinding: DialogMaterialPassphraseBinding? = null

    fun initView() {
        mBinding?.txtPassphrase?.text = passPhrase
        mBinding?.btnSharePass?.setOnClickListener {
            // A null service or a null result counts as false through ?: false, and the click then
            // does nothing.
            if (WeixinService.service
                    ?.isWXAppInstalledAndSupported(context, WeixinService.service?.api)
                    ?: false
            ) {
                // Returns null if the package has no launch entry; the ?. calls below then skip
                // the launch.
                val intent =
                    BaseApplication.getInstance().packageManager.getLaunchIntentForPackage("com.tencent.mm")
                intent?.addCategory(Intent.CATEGORY_LAUNCHER)
                intent?.let { context.startActivity(it) }
            }
        }
        mBinding?.btnCancel?.setOnClickListener { dismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        mBinding = DataBindingUtil.inflate<DialogMaterialPassphraseBinding>(
            inflater,
            R.layout.dialog_material_passphrase,
            null,
            false
        )
        setContentView(mBinding!!.root)
        //获取Dialog所在的窗口
        val dialogWindow: Window? = this.window
        //设置Dialog从屏幕底部弹出
        dialogWindow?.setGravity(Gravity.BOTTOM)
        //获得窗口的属性
        val lp = dialogWindow?.attributes
        // The width change is written back to dialogWindow.attributes so that the window applies
        // it.
        if (lp != null) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT //宽度填满屏幕
            //设置窗口属性
            dialogWindow?.attributes = lp
        }

        // Runs after the binding exists, so the views it fills are present.
        initView()
    }
}
