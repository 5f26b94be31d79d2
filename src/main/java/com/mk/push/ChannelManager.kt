/*
 * Creates Android notification channels for an app id and push service, using a fixed nested
 * lookup table. registerPushChannels finds the channel set for that pair, then registers each id
 * with its display name at default importance, with no sound, red lights and badges.
 */
package com.mk.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import com.mk.push.service.OppoPushService

object ChannelManager {
    // app id -> push service class name -> (channel id -> channel display name)
    private val channels = mapOf<String, Map<String, Map<String, String>>>(
        "com.torderio.china.mobilityApp" to mapOf(
            OppoPushService::class.java.simpleName to mapOf(
                "TODO" to "日程待办",
                "ORDER" to "订单与物流",
                "MARKETING" to "运营活动",
                "IM" to "即时消息"
            )
        ),
        "cn.com.marykayebiz.rcapp" to mapOf(
            OppoPushService::class.java.simpleName to mapOf(
                "ORDER" to "订单与物流",
                "MARKETING" to "运营活动",
                "IM" to "即时消息"
            )
        ),
        "com.torderio.china.ecollege" to mapOf(
            OppoPushService::class.java.simpleName to mapOf(
                "SOCIAL" to "社交动态",
                "CONTENT" to "内容推荐"
            )
        )
    )

    /**
     * Does nothing when the app id or service name is not in the table; the service key is a class
     * simple name such as OppoPushService's.
     */
    fun registerPushChannels(context: Context, appId: String, pushServiceClassName: String) {
        val pushChannels = channels[appId]?.get(pushServiceClassName) ?: return
        pushChannels.forEach {
            // Channels exist only from API 26, so older devices skip every entry.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel(
                    it.key,
                    it.value,
                    NotificationManager.IMPORTANCE_DEFAULT
                ).let { channel ->
                    channel.setSound(null, null)
                    channel.enableLights(true)
                    channel.lightColor = Color.RED
                    // Re-creating an existing channel id does not reset its settings on Android,
                    // so these values apply when the channel is first made.
                    channel.setShowBadge(true)
                    (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                        channel
                    )
                }
            }
        }
    }
}
