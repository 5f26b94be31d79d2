/*
 * Expands placeholders in endpoint URL templates from a per-environment lookup table, so one
 * template string can serve every environment.
 */
package com.hp.torderio.config

open class MKCConfigurationEndpoint {
    var env_pattern: HashMap<String, HashMap<String, String>>? = null //环境变量的键值替换集合，初始化默认为null

    fun buildURLString(str: String): String {
        var url = str
        if (env_pattern == null) {
            return url
        }
        env_pattern?.forEach { envEntry ->
            val envConfig = envEntry.key
            val envValues = envEntry.value
            if (!url.contains(envConfig)) {
                return@forEach // 不包含该占位符时跳过当前条目
            }
            val rawEnvCode = MKCSettings.rawEnvironmentCode
            // 当前环境未配置时取 default，都没有时使用环境代码本身
            val envInfo: String = envValues[rawEnvCode] ?: envValues["default"] ?: rawEnvCode
            // replace swaps every occurrence, and later entries run on the already substituted
            // URL.
            url = url.replace(envConfig, envInfo)
        }
        return url
    }
}
