/*
 * Splash-screen view model that forwards a device id to DeviceIdUploader and holds LiveData slots
 * for an update check result, an error and a success event.
 */
package com.hp.torderio.basebusiness.ui.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.hp.torderio.model.BaseResponse
import com.hp.torderio.model.device.CheckUpdateResponseBean
import com.hp.torderio.utils.DeviceIdUploader
import com.hp.torderio.utils.SingleLiveEvent

class SplashViewModel : ViewModel() {

    /**
     * 需要更新的信息
     */
    private val checkUpdateResult = MutableLiveData<BaseResponse<CheckUpdateResponseBean>>()
    private val errorLiveData = MutableLiveData<Throwable>()
    private val successEvent = SingleLiveEvent<Boolean>()


    /**
     * 上报设备id
     */
    fun reportDeviceId(deviceId: String) {
        // Delegates straight to DeviceIdUploader and returns at once; nothing here posts to the
        // view model's LiveData fields.
        DeviceIdUploader.reportDevice(deviceId)
    }

}
