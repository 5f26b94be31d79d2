/*
 * Shows the chat layout's block warning view when `blocked` is true, otherwise hides it, then asks
 * the layout to redraw.
 */
package com.mk.tuikit.ui.fragment

import android.view.View

internal class BlockWarningUpdate(
    private val fragment: TUiChatFragment,
    private val blocked: Boolean
) {

    fun update() {
        val view: View? = fragment.chatLayout?.findViewById(com.tencent.qcloud.tim.uikit.R.id.chat_block_warning_view)
        view?.visibility = if (blocked) View.VISIBLE else View.GONE
        fragment.chatLayout?.postInvalidate()
    }
}
