/*
 * Holds process-wide settings in one singleton: app identifiers, the environment type, debug flag,
 * endpoint factories, the token manager and a session cache. Each lateinit property must be
 * assigned before its first read, or Kotlin throws UninitializedPropertyAccessException. The
 * endpoint properties call their getter lambdas on every read, so replacing a lambda changes the
 * endpoint that later reads see. resolveUrl combines the required endpoint with the token manager
 * to turn a path into a request URL.
 */
package com.hp.torderio

import com.hp.torderio.config.MKCBaseEndpoint
import com.hp.torderio.config.MKCECollegeEndpoint
import com.hp.torderio.config.MKCIntouchEndpoint
import com.hp.torderio.config.MKCRCAppEndpoint
import com.hp.torderio.service.ITokenManager

object AppConfig {
    lateinit var appId: String

    /**腾讯微信appId */
    lateinit var TX_WEIXIN_APP_ID: String

    /**支付宝 appId */
    lateinit var ALI_PAY_APP_ID: String

    lateinit var APP_NAME: String

    lateinit var DEVICE_APP_NAME: String

    lateinit var PRIVACY_APP_ID: String

    /** mk中的zone */
    lateinit var MK_ZONE: String

    var envType: Int = 0

    lateinit var appKey: String

    private var instanceCount = 1


    /** 是否开启调试模式 */
    var debugMode: Boolean = false

    /**
     * 数据服务 endpoints(必须提供）
     */
    lateinit var endpointGetter: () -> MKCBaseEndpoint

     /** 数据服务 endpoints(可选）*/
     var collegeEndpointGetter: (() -> MKCECollegeEndpoint)? = null

     /** 数据服务 endpoints(可选）*/
     var intouchEndpointGetter: (() -> MKCIntouchEndpoint)? = null

    /** 数据服务 endpoints(可选）*/
    var rcAppEndpointGetter: (() -> MKCRCAppEndpoint)? = null

    /** 数据服务 endpoints(必须提供） */
    val endpoint get() = endpointGetter.invoke()


    /**
     * The optional endpoints are null whenever their getter was never assigned, so callers must
     * handle null.
     */
    val collegeEndpoint get() = collegeEndpointGetter?.invoke()
    val intouchEndpoint get() = intouchEndpointGetter?.invoke()
    val rcAppEndpoint get() = rcAppEndpointGetter?.invoke()




    /**
     * Must be assigned before any read, like the other lateinit members.
     */
    lateinit var sessionGetter: () -> Unit
    /**
     * 令牌管理
     */
    lateinit var tokenManager: ITokenManager

    /** Values kept for the signed-in session; cleared when the user is logged out. */
    @JvmField
    val cachedValues = HashMap<String, Any?>()


    /**
     * 获取contactId
     */
    val contactId: String? get() = tokenManager.contactId


    /**帮用户补全请求url, 用户只需要传入path或者固定字符, 若含ONE_TIME_TOKEN则替换为token*/
    fun resolveUrl(url: String): String {
        // Reading endpoint invokes endpointGetter, so endpointGetter must be set before this
        // method is called.
        val fullUrl = endpoint.buildURLString(url)

        if (fullUrl.contains("ONE_TIME_TOKEN")) {
            val token = tokenManager.syncGetAccessToken()
            // If no token is returned, the URL comes back with the placeholder still in it.
            // Otherwise every occurrence of the placeholder is replaced.
            if (token != null)
                return fullUrl.replace("ONE_TIME_TOKEN", token)
        }
        return fullUrl
    }

}
