/*
 * Registers a "publish" handler with MKCPageDispatchManager that shows PublishFragment with the
 * given params and serializableParams; the url argument is ignored.
 */
package com.mk.publish

import com.hp.torderio.ui.MKCPageDispatchManager
import com.mk.publish.ui.fragment.PublishFragment

object MKCPublishModule {
    /**
     * 初始化模块内的Path 实现
     */
    fun setupDispatchModules() {
        MKCPageDispatchManager.setNativeHandler("publish") { url, params, serializableParams ->
            MKCPageDispatchManager.showNative(PublishFragment::class.java,params,serializableParams)
        }
    }
}
