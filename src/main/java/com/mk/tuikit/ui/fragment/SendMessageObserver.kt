/*
 * After a send succeeds, stores the given date string under KEY_LAST_SEND_DATE and flags that this
 * process has sent a message.
 */
package com.mk.tuikit.ui.fragment

import com.hp.torderio.config.MKCGlobal
import com.hp.torderio.model.message.MsgSuccessResponse
import com.hp.torderio.service.CObserver

internal class SendMessageObserver(private val today: String) : CObserver<MsgSuccessResponse>() {

    override fun onNext(t: MsgSuccessResponse) {
        MKCGlobal.localStorage.put("KEY_LAST_SEND_DATE", today)
        MKCGlobal.hasSentInThisProcess = true
    }
}
