/*
 * Lists the selectable environments, each with a code and a label.
 */
package com.hp.torderio.config

/**
 * The environments the app can run against; the code names the endpoint files and keys of each
 * environment, the index is its position in the environment dialog.
 */
enum class EnvironmentEnum(private val code: String, private val displayName: String) {
    PROD("prod", "生产环境"),
    UAT("uat", "UAT"),
    DEV("dev", "DEV"),
    QA("qa", "QA"),
    /**
     * Shares the code "qa" with QA, so only its index, 4, tells the two apart.
     */
    UPDATE_QA("qa", "QA (升级测试)"),
    STG("stg", "STG");

    fun environmentCode(): String = code

    fun environmentIndex(): Int = ordinal

    fun environmentName(): String = displayName
}
