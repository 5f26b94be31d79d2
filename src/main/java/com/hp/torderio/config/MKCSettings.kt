/*
 * Keeps app-wide settings in one singleton: environment, subsidiary, language, device id, version
 * and user agent. The environment code is the root of the scheme. Its STG mapping decides the
 * prefix of the storage keys for subsidiary, language and device id, so each environment keeps its
 * own values in MKCGlobal.localStorage. Language keys also depend on the subsidiary. Several
 * getters fall back to defaults or cache their first result.
 */
package com.hp.torderio.config

import android.content.res.Resources
import android.webkit.WebSettings
import androidx.core.os.ConfigurationCompat
import com.blankj.utilcode.util.AppUtils
import com.hp.torderio.BaseApplication
import com.hp.torderio.utils.AppUtils2
import java.util.Properties

object MKCSettings {

    var debug = false
    val buildNumber = "20401"
    private const val KEY_ENV = "environment"
    /**
     * These keys are recomputed on every access, so changing rawEnvironmentCode or subsidiary
     * makes later reads and writes use different stored entries.
     */
    private val KEY_SUBSIDIARY get() = "${environmentCode}_subsidiary"
    private val KEY_LANG get() = "${subsidiary}_${environmentCode}_lang"
    private val KEY_DEVICE_ID get() = "${environmentCode}_app_device_id_key"

    private val properties = Properties()

    private var tempSubsidiary: String? = null

    var lastEnvironmentCode: String
        get() {
            val value = MKCGlobal.localStorage.getString(KEY_ENV, null)
            // Because multi is false, an empty storage yields the PROD code.
            return if (value != null) value else (if (multi) EnvironmentEnum.UAT else EnvironmentEnum.PROD).environmentCode()
        }
        set(value) {
            MKCGlobal.localStorage.put(KEY_ENV, value)
        }

    var rawEnvironmentCode: String = ""
        get() {
            // An empty code reads as UAT. The init block sets PROD before any outside access.
            if (field == "") {
                return EnvironmentEnum.UAT.environmentCode()
            }
            return field
        }
        set(value) {
            field = value
            // Every assignment is also persisted, including the one in init.
            lastEnvironmentCode = value
        }
    var appName = "IntouchAPP"
    val lastEnvironment: EnvironmentEnum
        get() = EnvironmentEnum.values().first { it.environmentCode().equals(lastEnvironmentCode, true) }
    val rawEnvironment: EnvironmentEnum
        get() = EnvironmentEnum.values().first { it.environmentCode().equals(rawEnvironmentCode, true) }

    var deviceId = ""
        get() {
            if (field.isNotEmpty()) return field
            field =
                MKCGlobal.localStorage.getString(KEY_DEVICE_ID) ?: ""
            return field
        }
        set(value) {
            // The first stored id wins. A new value is written only while storage has none for
            // this environment.
            field = MKCGlobal.localStorage.getString(KEY_DEVICE_ID) ?: ""
            if (field.isNotEmpty()) return

            field = value
            MKCGlobal.localStorage.put(KEY_DEVICE_ID, value)
        }

    val appVersionName: String get() = if (testUpgrade) "4.5.9" else AppUtils.getAppVersionName()
    val appVersionCode get() = AppUtils.getAppVersionCode()
    val userAgent: String get() = AppUtils2.getUserAgent()

    var testBackgroundUpgrade = false
    var testUpgrade = false

    /**
     * STG 环境沿用 PROD 的环境代码
     */
    val environmentCode: String get() = if (rawEnvironmentCode.equals("stg", true)) EnvironmentEnum.PROD.environmentCode() else rawEnvironmentCode

    fun saveSubsidiary(value: String) {
        this.subsidiary = value
        MKCGlobal.localStorage.put(KEY_SUBSIDIARY, value)
    }

    var subsidiary: String
        get() = tempSubsidiary ?: MKCGlobal.localStorage.getString(KEY_SUBSIDIARY, "CN")
        set(value) {
            tempSubsidiary = value
        }
    var lang: String
        get() {
            // The locale fallback is recomputed on each read and never stored. For example, with
            // subsidiary "MY" and system language "ms", the result is "ba-MY".
            return MKCGlobal.localStorage.getString(KEY_LANG, null) ?: run {
                val locale =
                    ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
                return@run when (subsidiary) {
                    "MY" -> when (locale?.language) {
                        "zh" -> "zh-MY"
                        "ms" -> "ba-MY"
                        else -> "en-MY"
                    }
                    "TW" -> "zh-TW"
                    "PH" -> "en-PH"
                    "SG" -> if (locale?.language == "zh") "zh-SG" else "en-SG"
                    "HK" -> "zh-HK"
                    else -> "zh-CN"
                }
            }
        }
        set(value) {
            MKCGlobal.localStorage.put(KEY_LANG, value)
            // The new value is stored first, then the app is relaunched so it takes effect.
            AppUtils.relaunchApp(false)
        }

    val multi = false

    var safeUserAgent: String = ""
        get() {
            // The result is computed once and cached. An empty result is retried on the next read.
            if (field.isNotEmpty()) return field
            var userAgent =""
            try {
                userAgent = WebSettings.getDefaultUserAgent(BaseApplication.instance)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            if (userAgent.isEmpty()) {
                // If the WebView call throws or returns empty, this falls back to the JVM
                // http.agent property.
                userAgent = System.getProperty("http.agent") ?: ""
            }
            // 非可打印 ASCII 字符转义为 \uXXXX
            val result = StringBuffer()
            for (item in userAgent.toCharArray()) {
                if (item.code in 32..126) {
                    result.append(item)
                } else {
                    val charStr = String.format("\\u%04x", item.code)
                    result.append(charStr)
                }
            }
            field = result.toString()
            return field
        }

    init {
        rawEnvironmentCode = EnvironmentEnum.PROD.environmentCode()
    }
}
