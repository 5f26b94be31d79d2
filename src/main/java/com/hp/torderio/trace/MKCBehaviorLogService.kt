/*
 * Records behavior events. Each put or putNew call ends in a TraceBean that is written through the
 * trace DAO under this object's lock. When the bean has a log map, a copy of it is sent through
 * HttpLiveTraceApi.trace or traceNew, respectively. The shorter put overloads forward with null
 * for map and itemType. A private helper keeps a JWT in MKCGlobal and fetches a new one through
 * TraceTokenManager.
 */
package com.hp.torderio.trace

import com.hp.torderio.AppConfig
import com.hp.torderio.config.MKCGlobal
import com.hp.torderio.db.AppDatabase
import com.hp.torderio.model.trace.TraceBean
import com.hp.torderio.model.trace.TraceTokenResponse
import com.hp.torderio.net.TraceTokenManager
import java.util.Collections
import retrofit2.Response

object MKCBehaviorLogService {

    /**
     * This delegates to MKCGlobal, so reads and writes go straight to the global value. It holds
     * milliseconds, because it is compared with currentTimeMillis.
     */
    private var expire_at by MKCGlobal::jwtExpireAt

    private var jwtToken: String by MKCGlobal::jwtToken

    val needLog = false
    private val queue: MutableList<TraceBean> =
        Collections.synchronizedList(ArrayList())
    private var started = false
    private var stop = false

    private fun getBehaviorToken(): String? {
        // 提前60秒刷新Token
        // get token
        if (System.currentTimeMillis() < expire_at - 60000 && jwtToken.isNotEmpty()) {
            return jwtToken
        }
        // A trace token is requested only if an access token can be obtained. The execute() call
        // blocks until the response arrives.
        if (AppConfig.tokenManager.syncGetAccessToken(false) == null) return null
        var response: Response<TraceTokenResponse>? =
            TraceTokenManager.INSTANCE.getTraceToken()?.execute()
        if (response?.code() == 200) {
            val body = response.body()
            val token = body?.token
            if (body != null && token != null) {
                // set jwt Token and expire at
                expire_at = body.expire_at * 1000
                jwtToken = token

                MKCGlobal.jwtToken = token
                MKCGlobal.jwtExpireAt = expire_at

                return jwtToken
            }
        }
        return null
    }

    fun start() {
        if (!started) {
            started = true
        }
    }

    fun put(module: String?, itemId: String, types: BehaviorTypes) {
        put(module, itemId, types, null)
    }

    fun put(module: String?, itemId: String, types: BehaviorTypes, map: Map<String, Any>?) {
        put(module, itemId, null, types, map)
    }

    //吧日志收集起来
    fun put(
        module: String?,
        itemId: String,
        itemType: String?,
        types: BehaviorTypes,
        map: Map<String, Any>?
    ) {

        put(TraceBean(module, itemId, itemType, types, map))
    }

    fun put(bean: TraceBean) {
        // 行为埋点use case
        synchronized(this) {
            // The database write runs on the caller's thread, and the lock serializes writes from
            // put and putNew.
            AppDatabase.instance.traceDao().put(bean)
        }
        bean.log?.let {
            // A new HashMap is passed because trace adds base fields to its argument, which leaves
            // bean.log itself unchanged.
            HttpLiveTraceApi.trace(HashMap(it))
        }
    }

    const val ItemTypeActivity = "activity"


   fun putNew(
       module: String?,
       itemId: String,
       types: BehaviorTypes,
       attributes: String? = null
   ) {
       putNew(
           TraceBean(
               module,
               itemId,
               types,
               attributes
           )

       )
   }

    fun putNew(bean: TraceBean){
        synchronized(this) {
            AppDatabase.instance.traceDao().put(bean)
        }

        bean.log?.let {
            HttpLiveTraceApi.traceNew(HashMap(it))
        }

    }


    fun stop() {
    }


}
