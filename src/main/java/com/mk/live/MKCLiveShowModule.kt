/*
 * Registers four liveshow route keys with MKCPageDispatchManager so that dispatching a key opens
 * its fragment. Each handler ignores the url argument and passes the string parameters and the
 * optional serializable map unchanged to showNative, which receives the target fragment class.
 */
package com.mk.live

import com.hp.torderio.ui.MKCPageDispatchManager
import com.mk.live.ui.LivePlayerFragment
import com.mk.live.ui.TrainInfoFragment
import com.mk.live.ui.TrainSaveFragment
import com.mk.live.ui.VideoListFragment
import java.io.Serializable

object MKCLiveShowModule {

    /**
     * Nothing is registered until this runs, so it has to be called before any liveshow key is
     * dispatched.
     */
    fun setupDispatchModules() {

        // 注册跳转方式
        MKCPageDispatchManager.setNativeHandler("liveshow_list") { url: String, param: HashMap<String, String>, map: HashMap<String, Serializable>? ->
            MKCPageDispatchManager.showNative(VideoListFragment::class.java, param, map)
        }

        MKCPageDispatchManager.setNativeHandler("liveshow_detail") { url: String, param: HashMap<String, String>, map: HashMap<String, Serializable>? ->
            MKCPageDispatchManager.showNative(LivePlayerFragment::class.java, param, map)
        }

        MKCPageDispatchManager.setNativeHandler("liveshow_traininfo") { url: String, param: HashMap<String, String>, map: HashMap<String, Serializable>? ->
            MKCPageDispatchManager.showNative(TrainInfoFragment::class.java, param, map)
        }

        MKCPageDispatchManager.setNativeHandler("liveshow_trainsave") { url: String, param: HashMap<String, String>, map: HashMap<String, Serializable>? ->
            MKCPageDispatchManager.showNative(TrainSaveFragment::class.java, param, map)
        }


    }
}
