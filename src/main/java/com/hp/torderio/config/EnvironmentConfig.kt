/*
 * Exposes the app's runtime environment through a companion object that reads everything from
 * MKCSettings. The private constructor keeps callers on the companion, and nothing is cached here,
 * so every property read reflects the current settings.
 */
package com.hp.torderio.config

class EnvironmentConfig private constructor() {

    companion object Config {

        // 当前运行环境的 key
        private const val KEY_CURRENT_ENV = "environment"


        /**
         * 应用运行环境设置
         */
        fun configEnv() {
            val code: String = MKCSettings.environmentCode
            StringBuilder().append("EnvironmentConfig -> applyEnv -> 设置 app 运行环境 : ").append(code)
        }

        /** 返回当前环境  */
        val currentEnv: EnvironmentEnum
            get() {
                // Read fresh from MKCSettings on each access, so a changed environment shows up on
                // the next call.
                val currentEnv: EnvironmentEnum = MKCSettings.rawEnvironment
                val envCode = currentEnv.environmentCode()
                StringBuilder().append("EnvironmentConfig -> currentEnv -> ").append(envCode).append(" ")
                return currentEnv
            }
        val currentEnvCode: String
            get() = MKCSettings.environmentCode

    }
}
