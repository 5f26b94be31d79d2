/*
 * Fills WeChatBindingActivity.weChatLoginResponse from the intent's Serializable extra
 * "WeChatLoginResponse". A missing extra leaves the field null.
 */
package com.hp.torderio.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.hp.torderio.model.login.WeChatLoginResponse

class `WeChatBindingActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Throws ClassCastException if the target is not a WeChatBindingActivity.
        var substitute = target as WeChatBindingActivity
        substitute.weChatLoginResponse = substitute.intent.getSerializableExtra("WeChatLoginResponse") as WeChatLoginResponse?
    }
}
