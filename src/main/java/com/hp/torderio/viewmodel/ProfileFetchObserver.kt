/*
 * Handles the release-mode profile reply. Only code 200 replaces the stored ProfileBean, passes it
 * to the application and starts push setup. The activity must really be a DashboardActivity, or
 * the cast throws. Other codes are ignored, and errors go to CObserver's handling.
 */
package com.hp.torderio.viewmodel

import com.hp.torderio.BaseApplication
import com.hp.torderio.model.BaseResponse
import com.hp.torderio.model.user.ProfileBean
import com.hp.torderio.service.CObserver
import com.hp.torderio.ui.BootstrapActivity
import com.hp.torderio.ui.activity.DashboardActivity

class ProfileFetchObserver(private val activity: BootstrapActivity) : CObserver<BaseResponse<ProfileBean>>() {
    override fun onNext(t: BaseResponse<ProfileBean>) {
        if (t.code == 200) {
            val profile = t.data
            ProfileBean.clear()
            ProfileBean.save(profile)

            BaseApplication.getInstance().setProfile(profile)
            (activity as DashboardActivity).initPush()
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
    }


}
