/*
 * Builds a fresh ProfileBean from a ProfileResponse and saves it in place of the old one. It then
 * gives the bean to the application and stores the whole response as JSON under the "userProfile"
 * session key. Finally it starts push setup, which requires a DashboardActivity.
 */
package com.hp.torderio.viewmodel

import com.google.gson.Gson
import com.hp.torderio.BaseApplication
import com.hp.torderio.model.user.ProfileBean
import com.hp.torderio.model.user.ProfileResponse
import com.hp.torderio.service.CObserver
import com.hp.torderio.service.SessionValueService
import com.hp.torderio.ui.BootstrapActivity
import com.hp.torderio.ui.activity.DashboardActivity

class ProfileSaveObserver(private val activity: BootstrapActivity) : CObserver<ProfileResponse>() {
    override fun onNext(t: ProfileResponse) {
        ProfileBean.clear()

        val userBean = ProfileBean()
        val contactId = t.contact_id
        // A null or empty contact_id falls back to customer_id. For example, contact_id "" with
        // customer_id "42" gives 42. Whichever value is chosen goes through toLong, which throws
        // on non-numeric text.
        if (contactId == null || contactId.isEmpty()) {
            userBean.contact_id = t.customer_id.toLong()
        } else {
            userBean.contact_id = contactId.toLong()
        }
        userBean.oauth_customer_id = t.customer_id
        userBean.unit_id = t.union_id
        userBean.mobile_phone_number = t.mobile
        userBean.first_name = t.nick_name
        ProfileBean.save(userBean)

        BaseApplication.getInstance().setProfile(userBean)

        val profileJson = Gson().toJson(t)
        SessionValueService.getInstance().setSessionValue("userProfile", profileJson)
        SessionValueService.getInstance().getSessionValue("userProfile")
        (activity as DashboardActivity).initPush()
    }
}
