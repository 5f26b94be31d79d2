/*
 * Decides how the dashboard's user profile is loaded. Logged-out users are skipped. Outside debug
 * mode it requests HttpUserApi.getProfile3 for "self" and handles the reply with
 * ProfileFetchObserver. In debug mode it sends a ProfileRequest through LoginApi.fetchProfile,
 * handled by ProfileSaveObserver.
 */
package com.hp.torderio.viewmodel

import androidx.lifecycle.ViewModel
import com.hp.torderio.AppConfig
import com.hp.torderio.model.login.ProfileRequest
import com.hp.torderio.net.HttpUserApi
import com.hp.torderio.net.LoginApi
import com.hp.torderio.service.request
import com.hp.torderio.ui.BootstrapActivity

class DashboardActvityViewModel : ViewModel() {

    fun fetchProfile(activity: BootstrapActivity) {
        val profileRequest = ProfileRequest()
        request(LoginApi.fetchProfile(profileRequest), ProfileSaveObserver(activity), activity)
    }

    fun ensureProfile(activity: BootstrapActivity) {
        val appConfig = AppConfig

        //不登录不需要获取用户详情
        if (!appConfig.tokenManager.isLoggedIn()) {
            return
        }

        if (!appConfig.debugMode) {
            request(HttpUserApi.getProfile3("self"), ProfileFetchObserver(activity))
        } else {
            fetchProfile(activity)
        }
    }

}
