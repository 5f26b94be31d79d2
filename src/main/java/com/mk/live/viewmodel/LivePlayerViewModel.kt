/*
 * getDataById fetches the event. Only a usable event is stored in live, passed to onSuccess and
 * counted by a second page-view request that is not awaited. Every other outcome, including a
 * failed request, ends in showOff.
 */
package com.mk.live.viewmodel

import com.hp.torderio.model.live.LiveBean
import com.hp.torderio.model.live.LiveDetailsResponse
import com.hp.torderio.model.user.ReadStatusResponse
import com.hp.torderio.net.LiveRepository
import com.hp.torderio.service.CObserver
import com.hp.torderio.service.request
import com.hp.torderio.viewmodel.BaseViewModel
import retrofit2.Response

/**
 * Loads one live event for LivePlayerFragment and counts the view; an event the server does not
 * give, a deleted one or one that is offline is reported through showOff.
 */
class LivePlayerViewModel : BaseViewModel() {
    var live: LiveBean? = null

    interface ViewInitListener {
        fun onSuccess(live: LiveBean)
        fun showOff()
    }

    fun getDataById(id: String, listener: ViewInitListener) {
        LiveRepository.getInstance().getLiveDetails(id).request(object : CObserver<Response<LiveDetailsResponse>>() {
            override fun onNext(response: Response<LiveDetailsResponse>) {
                // A failed HTTP response has no body, so it falls into the null case below and
                // reports showOff.
                val result = response.body()?.result
                if (result == null || result.isIs_deleted || result.live_status == LiveBean.LIVE_SHOW_STATUS_OFFLINE) {
                    listener.showOff()
                    return
                }
                // live keeps its previous value when a later call ends in showOff.
                live = result
                LiveRepository.getInstance().updatePageViews(id).request(object : CObserver<ReadStatusResponse>() {
                    override fun onNext(t: ReadStatusResponse) {
                    }
                })
                listener.onSuccess(result)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                listener.showOff()
            }
        })
    }
}
