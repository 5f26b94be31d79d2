/*
 * On success, marks the fragment's product window as closed and removes the product view from the
 * chat layout; errors are ignored.
 */
package com.mk.tuikit.ui.fragment

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack

internal class ProductWindowCallback(
    private val fragment: TUiChatFragment
) : IUIKitCallBack {

    override fun onSuccess(data: Any) {
        fragment.isCloseProduct = true
        fragment.chatLayout?.removeProductView()
    }

    override fun onError(module: String, errCode: Int, errMsg: String) {
        // no-op
    }
}
