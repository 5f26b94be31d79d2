/*
 * Builds the content view for chat fragments that can only appear once the chat service is logged
 * in. onCreateView wraps the subclass layout in a FrameLayout that the fragment keeps. If the
 * service is already initialised, the layout is inflated at once. Otherwise login starts, the
 * empty frame is returned, and the layout is filled in on success or the fragment is closed on
 * failure. Subclasses supply getLayoutId and init, and init runs only after container is inflated.
 * onDestroy clears the service's callBack field.
 */
package com.mk.tuikit.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.blankj.utilcode.util.ToastUtils
import com.hp.torderio.BaseApplication
import com.hp.torderio.ui.fragment.BaseNativeFragment
import com.hp.torderio.utils.AppUtils2
import com.mk.tuikit.MKTUiService

abstract class TUiBaseFragment : BaseNativeFragment() {
    var container: View? = null
    var mContext: Context? = null

    var frameLayout: FrameLayout? = null

    /**
     * 返回当前tab或者当前页面的id
     */
    abstract override fun getPageId(): String

    /**
     * 切换到前台.
     */
    override fun onFront() {

    }

    /**
     * 后台操作
     */
    override fun setBackend() {

    }

    abstract override fun setPageId(id: String?)

    abstract override fun canResume(): Boolean

    abstract fun getLayoutId(): Int
    abstract fun init()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When the application says the page must be recreated, a bare placeholder view is
        // returned and mContext, frameLayout and container are left untouched.
        if (BaseApplication.getInstance().isPageRecreateRequired(inflater.context)) {
            return View(inflater.context)
        }
        mContext = inflater.context
        // frameLayout and container persist across view recreation, so a later onCreateView
        // returns the same frame without inflating again.
        if (frameLayout == null) {
            frameLayout = FrameLayout(mContext!!)
        }
        if (null == this.container) {
            if (MKTUiService.instence.isInit) {
                this.container =
                    LayoutInflater.from(mContext)
                        .inflate(getLayoutId(), container, false)
                // Top padding equal to the status bar height keeps the content below the status
                // bar.
                this.container?.setPadding(0, AppUtils2.getStatusBarHeight(), 0, 0)
                // init must follow inflation, since subclasses look up their views inside
                // container.
                init()
                frameLayout?.addView(this.container)
            } else {
                // Log in to the chat first, then build the page once it succeeds
                MKTUiService.instence.initTUiKit(object :
                    MKTUiService.TUiLoginCallBack {
                    override fun failed() {
                        ToastUtils.showShort("聊天登录失败")
                        closeFragment()
                    }

                    // Here the bare `container` is onCreateView's parent argument, while the field
                    // is written through this@TUiBaseFragment.
                    override fun success() {
                        this@TUiBaseFragment.container =
                            LayoutInflater.from(mContext)
                                .inflate(getLayoutId(), container, false)
                        this@TUiBaseFragment.container?.setPadding(0, AppUtils2.getStatusBarHeight(), 0, 0)
                        init()
                        frameLayout?.addView(this@TUiBaseFragment.container)
                    }
                })
            }
        }

        return frameLayout
    }

    override fun onDestroy() {
        super.onDestroy()
        MKTUiService.instence.callBack = null
    }

    companion object
}
