/*
 * Input layout listener that returns true for the group live query and ignores group member
 * selection requests.
 */
package com.mk.tuikit.ui.fragment

import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout

internal class InputStartActivityListener : InputLayout.onStartActivityListener {

    override fun handleStartGroupLiveActivity(): Boolean = true

    override fun onStartGroupMemberSelectActivity() {
        // no-op
    }
}
