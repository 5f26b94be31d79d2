/*
 * Loads typed configuration endpoints from JSON and keeps them fresh. The config function first
 * checks an in-memory cache, then a previously downloaded file in external storage, then a bundled
 * asset with the same name as the URL's last path segment. It then queues a background download
 * that can replace both the cache entry and the stored file for later calls. The buildEndpoint
 * function turns JSON into an endpoint only if every declared field is set. It also fills the
 * region and language placeholders in string values, which getTempRegion and getTempLanguage
 * choose from settings, the zone and the system locale.
 */
package com.hp.torderio.config

import android.net.TrafficStats
import android.net.Uri
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.hp.torderio.AppConfig
import com.hp.torderio.BaseApplication
import org.apache.commons.io.FileUtils
import org.apache.commons.io.IOUtils
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object MKCConfigurationManager {
    /**
     * Parsed endpoints, keyed by raw environment code plus endpoint class name, so each endpoint
     * type has at most one entry per environment.
     */
    val map: HashMap<String, MKCConfigurationEndpoint> = HashMap()
    /**
     * Raw remote JSON keyed by the requested URL; once filled, later background runs rebuild from
     * it instead of downloading again.
     */
    val resourceMap: HashMap<String, String> = HashMap()
    /**
     * A single thread, so background refreshes run one at a time in the order they were queued.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    @Throws(IOException::class)
    inline fun <reified T : MKCConfigurationEndpoint> config(urlString: String): T {
        val fileKey: String = MKCSettings.rawEnvironmentCode + "_" + (T::class.simpleName ?: T::class.toString())
        val cachedItem = map[fileKey] as? T
        // A cache hit returns at once and queues no refresh.
        if (cachedItem != null) return cachedItem
        val fileUri = Uri.parse(urlString)
        // The last path segment names both the downloaded file and the bundled asset.
        val uriPathSegments = fileUri.lastPathSegment ?: throw RuntimeException()
        val filePath = MKCSettings.environmentCode + "_" + uriPathSegments
        val file = File(BaseApplication.instance.getExternalFilesDir(""), filePath)
        var item: T? = null
        if (file.exists()) {
            try {
                val jsonString = FileUtils.readFileToString(file, "UTF-8")
                // Invalid or non-object JSON in the file throws, and the catch below sends control
                // to the asset.
                if (jsonString != null) {
                    val fileItem = buildEndpoint<T>(jsonString)
                    if (fileItem != null) {
                        map[fileKey] = fileItem
                        item = fileItem
                    }
                }
            } catch (e: Exception) {
                // fall back to the bundled asset below
            }
        }

        // Holds the asset text so a download identical to it is not written to disk; it stays null
        // when the file was used.
        var body: String? = null
        if (item == null) {
            val inputStream = BaseApplication.instance.assets.open(uriPathSegments)
            val jsonString = IOUtils.toString(inputStream, "UTF-8")
            body = jsonString
            item = buildEndpoint<T>(jsonString)
            if (item != null) {
                map[fileKey] = item
            }
        }
        // Runs after this call has returned, so its results only show up on later calls through
        // map.
        executor.execute {
            // Tags this thread's sockets so the download's traffic can be attributed in traffic
            // stats.
            TrafficStats.setThreadStatsTag(2000)
            val currentItem = item
            val jsonString = resourceMap[urlString]
            if (jsonString != null) {
                val cachedEndpoint = buildEndpoint<T>(jsonString)
                if (cachedEndpoint != null) {
                    map[fileKey] = cachedEndpoint
                    return@execute
                }
            }

            // The download address is built by the endpoint loaded above from the requested URL.
            val temp = currentItem?.buildURLString(urlString)
            try {
                val remoteJson = IOUtils.toString(URI(temp), "UTF-8")
                val remoteItem = buildEndpoint<T>(remoteJson)
                if (remoteItem != null) {
                    resourceMap[urlString] = remoteJson
                    // When the item came from the file, body is null, so any valid download is
                    // written and cached.
                    if (remoteJson != body) {
                        FileUtils.write(file, remoteJson, "UTF-8")
                        map[fileKey] = remoteItem
                    }
                }
            } catch (e: Exception) {
                println("更新配置文件失败: ${e.message}")
                if (MKCSettings.debug) e.printStackTrace()
            }
        }
        // Item is null here only when the asset JSON failed the field check.
        return item ?: throw RuntimeException()
    }

    inline fun <reified T : MKCConfigurationEndpoint> buildEndpoint(body: String): T? {
        val jsonElement = JsonParser.parseString(body).asJsonObject
        val gson = Gson()
        val endpoint = gson.fromJson(jsonElement, T::class.java)
        val fields = T::class.java.declaredFields

        var allFieldsDefined = true
        // Only the class's own declared fields are checked, and all of them are reported before
        // returning.
        fields.forEach {
            try {
                it.isAccessible = true
                val fieldValue = it[endpoint]
                if (fieldValue == null) {
                    allFieldsDefined = false
                    System.err.println("${T::class.java.simpleName}, 属性名称：${it.name} 未设置，请检查本地或远程配置文件是否更新")
                }
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }

        if (!allFieldsDefined) {
            MKCSettings.debug
            return null
        }
        // Only top-level string values change. For example, "api/mk-subsidiary-mk/mk-lang-mk" with
        // region "TW" and language "zh-TW" becomes "api/tw/zh-TW" before it goes through
        // buildURLString.
        jsonElement.asJsonObject.keySet().forEach { key ->
            val jsonElementValue = jsonElement.asJsonObject.get(key)
            if (jsonElementValue.isJsonPrimitive && jsonElementValue.asJsonPrimitive.isString) {
                val region = getTempRegion()
                val lang = getTempLanguage()
                val originalValue = jsonElementValue.asString
                var modifiedValue = originalValue
                modifiedValue = modifiedValue.replace("mk-subsidiary-mk", region.lowercase(Locale.getDefault()))
                modifiedValue = modifiedValue.replace("mk-lang-mk", lang)
                val endpointUrl = endpoint.buildURLString(modifiedValue)
                jsonElement.asJsonObject.addProperty(key, endpointUrl)
            }
        }
        // Deserialized a second time so the object holds the rewritten strings.
        val finalEndpoint = Gson().fromJson(jsonElement.asJsonObject, T::class.java)
        return finalEndpoint
    }


    fun getTempLanguage(): String {
        val systemLocale = BaseApplication.instance.systemLocale
        val mkZone = AppConfig.MK_ZONE
        val currentLang = MKCSettings.lang
        val validLanguages = arrayOf("zh-SG", "zh-MY", "zh-TW", "zh-HK", "en-SG", "en-PH", "en-MY", "ba-MY")

        // Outside the "AP" zone, or when no language is set, the setting is returned unchanged.
        if (!mkZone.isNullOrEmpty() && AppConfig.MK_ZONE == "AP") {
            val localeCode = "${systemLocale.language}-${systemLocale.country}"
            if (!currentLang.isNullOrEmpty()) {
                // A locale already in the list is used as is. Otherwise, for example, "ms-MY"
                // gives "ba-MY", "en-US" gives "en-PH", and "fr-FR" or "zh-CN" gives "zh-TW".
                if (localeCode in validLanguages) {
                    return localeCode
                } else {
                    if (localeCode == "ms-MY") {
                        return "ba-MY"
                    } else {
                        return if (!systemLocale.language.startsWith("zh") &&
                            !systemLocale.language.startsWith("en") &&
                            !systemLocale.language.startsWith("ms")
                        ) {
                            "zh-TW"
                        } else if (systemLocale.language.startsWith("en")) {
                            "en-PH"
                        } else if (systemLocale.language.startsWith("ms")) {
                            "ms-MY"
                        } else {
                            "zh-TW"
                        }
                    }
                }
            }
        }
        return currentLang
    }


    fun getTempRegion(): String {
        val systemLocale = BaseApplication.instance.systemLocale
        val subsidiary = MKCSettings.subsidiary
        val mkZone = AppConfig.MK_ZONE
        val Countrys = arrayOf("TW", "HK", "MY", "SG", "PH")
        // With no zone, the configured subsidiary is used.
        if (mkZone.isNullOrEmpty()) {
            return subsidiary
        } else if (AppConfig.MK_ZONE == "AP" && !subsidiary.isNullOrEmpty()) {
            // In the "AP" zone with a subsidiary set, a listed locale country wins. Otherwise the
            // language decides: "en" gives "PH", "ms" gives "MY", and anything else gives "TW", so
            // "en-US" gives "PH" and "zh-CN" gives "TW".
            return if (Countrys.contains(systemLocale.country)) {
                systemLocale.country
            } else {
                if (!systemLocale.language.startsWith("zh") &&
                    !systemLocale.language.startsWith("en") &&
                    !systemLocale.language.startsWith("ms")) {
                    "TW"
                } else if (systemLocale.language.startsWith("en")) {
                    "PH"
                } else if (systemLocale.language.startsWith("ms")) {
                    "MY"
                } else {
                    "TW"
                }
            }
        } else {
            // This covers any other non-empty zone, and "AP" with an empty subsidiary.
            return subsidiary
        }
    }

}
