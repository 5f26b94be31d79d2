/*
 * Loads background templates through ECardApi for the adapter: getTags starts the request, and its
 * onNext callback hands the response to fillData, which appends the templates to strList and
 * refreshes the list. mAdapter must be set before the response arrives, or the templates are
 * dropped.
 */
package com.mk.module.dashboard.viewmodel

import com.hp.torderio.model.dashboard.BackGroundTemplatesResponse
import com.hp.torderio.net.ECardApi
import com.hp.torderio.service.CObserver
import com.hp.torderio.service.request
import com.hp.torderio.viewmodel.BaseViewModel
import com.mk.module.dashboard.databinding.ActivityBgEditBinding
import com.mk.module.dashboard.ui.adapter.HeadBgAdapter

class HeadBgSelectActivityViewModel : BaseViewModel(){
    public var mAdapter : HeadBgAdapter? = null
    var mBinding : ActivityBgEditBinding? = null

    fun fillData(response: BackGroundTemplatesResponse?){
        response?.apply {
            val list = backGroundTemplates
            mAdapter?.let {
                // addAll appends rather than replaces, so each further getTags call adds the
                // templates again.
                it.strList?.addAll(list)
            }
            mAdapter?.notifyDataSetChanged()
        }

    }

    fun getTags(){

        request(ECardApi.fetchBackgroundTemplates(), object : CObserver<BackGroundTemplatesResponse>(){
            override fun onNext(t: BackGroundTemplatesResponse) {
                fillData(t)
            }
        })

    }

}
