/*
 * Keeps one WebSocket connection open while the process is in the foreground and a non-empty token
 * exists, and closes it otherwise. After setup, process start and stop, each login LiveData change
 * and manualTrigger all post a fresh OnlineStatus. The observer on onlineStatus turns each posted
 * status into a connect or disconnect call on the main thread. When a connection closes, it
 * reposts the current status after a growing delay, which makes the observer connect again.
 */
package com.mk.lib.onlinestatus

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import java.net.URI
import kotlin.concurrent.thread
import kotlin.math.pow
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

object OnlineStatusManager {
    const val TAG = "OnlineStatusManager"
    const val RETRY_INTERVAL = 5000L

    private var originUrl: String? = null
    private var tokenGetter: (() -> String?)? = null

    private var retryCount = 0

    /**
     * The starting status is background with an empty token, so nothing connects until a real
     * status is posted.
     */
    private val onlineStatus = MutableLiveData<OnlineStatus>(OnlineStatus(false, ""))
    private val handler = Handler(Looper.getMainLooper())
    private var loginListener: MutableLiveData<Boolean>? = null

    private var params: Map<String, String>? = null

    /**
     * Set at once by lifecycle events, while onlineStatus.value changes only after postValue is
     * delivered.
     */
    private var realtimeForeground = false

    private var client: WebSocketClient? = null

    private fun connect() {
        // The token comes from the last delivered status, not straight from tokenGetter.
        var url = "$originUrl?token=${onlineStatus.value?.accessToken}"
        params?.forEach {
            url += "&${it.key}=${it.value}"
        }
        val uri = URI(url)
        // An identical URI with an open socket is kept, but a closed socket or changed token or
        // params gets a new client.
        if (uri.toString() == client?.uri.toString()) {
            if (client?.isOpen == true) {
                return // ignore connect call
            } else {
                disconnect()
            }
        } else {
            disconnect()
        }
        client = object : WebSocketClient(uri) {
            override fun onOpen(handshakedata: ServerHandshake?) {
                retryCount = 0
            }

            override fun onMessage(message: String?) {
            }

            override fun onClose(code: Int, reason: String?, remote: Boolean) {
                // Only the current client schedules retries, so closes caused by disconnect or by
                // replacing the client are ignored.
                if (client === this && onlineStatus.value?.shouldConnect == true) {
                    // exponential backoff on top of the base retry interval
                    val delay = RETRY_INTERVAL + 1000 * 2.toDouble().pow(retryCount).toLong()
                    // For retryCount 0, 1 and 2 the delay is 6000, 7000 and 9000 ms.
                    handler.postDelayed({
                        // trigger refresh
                        onlineStatus.postValue(onlineStatus.value)
                    }, delay)
                    retryCount++
                }
            }

            override fun onError(ex: Exception?) {
                ex?.printStackTrace()
            }
        }
        client?.connect()
    }

    private fun disconnect() {
        // Any later onClose from this client sees a different client field and schedules no retry.
        client?.close()
        client = null
    }

    fun manualTrigger() {
        onlineStatus.postValue(OnlineStatus(realtimeForeground, tokenGetter?.invoke()))
    }

    fun setup(
        originUrl: String,
        tokenGetter: () -> String?,
        loginListener: MutableLiveData<Boolean>,
        params: Map<String, String>? = null
    ) {
        this.originUrl = originUrl
        this.tokenGetter = tokenGetter
        this.loginListener = loginListener
        this.params = params
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                realtimeForeground = true
                retryCount = 0
                // tokenGetter runs off the main thread here, while onStop and the login observer
                // call it on the main thread.
                thread(start = true, isDaemon = true) {
                    onlineStatus.postValue(
                        OnlineStatus(realtimeForeground, OnlineStatusManager.tokenGetter?.invoke())
                    )
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                realtimeForeground = false
                retryCount = 0
                onlineStatus.postValue(
                    OnlineStatus(realtimeForeground, OnlineStatusManager.tokenGetter?.invoke())
                )
            }
        })
        loginListener.observeForever {
            retryCount = 0
            // A login change keeps the last delivered foreground flag and only refreshes the
            // token.
            onlineStatus.postValue(
                OnlineStatus(
                    onlineStatus.value?.foreground ?: false,
                    OnlineStatusManager.tokenGetter?.invoke()
                )
            )
        }
        // Runs on the main thread for every delivered status, including reposts of an unchanged
        // value.
        onlineStatus.observeForever { status ->
            if (status.shouldConnect) {
                connect()
            } else {
                disconnect()
            }
        }
    }

}
