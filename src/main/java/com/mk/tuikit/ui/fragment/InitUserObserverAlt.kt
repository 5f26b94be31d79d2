/*
 * Handles a sign response by storing its user id on the fragment when present, then calls initIM
 * even if the id was missing.
 */
package com.mk.tuikit.ui.fragment

import com.hp.torderio.model.TUiKitSignResponse
import com.hp.torderio.service.CObserver

internal class InitUserObserverAlt(private val fragment: TUiChatFragment) : CObserver<TUiKitSignResponse>() {

    override fun onNext(t: TUiKitSignResponse) {
        t.data?.user_id?.let { uid ->
            fragment.user_id = uid
        }
        fragment.initIM()
    }
}
