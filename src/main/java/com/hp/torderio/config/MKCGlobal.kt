/*
 * Keeps JWT and local JWT state in a named SharedPreferences file through SPUtils, each exposed as
 * a property that reads or writes the file on every access. The key constants name the stored
 * entries, though only the JWT pairs have properties here. hasSentInThisProcess lives only in
 * memory, so it starts false again in each new process.
 */
package com.hp.torderio.config

import com.blankj.utilcode.util.SPUtils

object MKCGlobal {
    const val KEY_ACCESS_TOKEN: String = "ACCESS_TOKEN"
    const val KEY_ACCESS_TOKEN_EXPIRE_AT: String = "ACCESS_TOKEN_EXPIRE_AT"
    const val KEY_REFRESH_TOKEN: String = "REFRESH_TOKEN"
    const val KEY_CONTACT_ID: String = "CONTACT_ID"
    const val JWT_TOKEN: String = "JWT_TOKEN"
    const val JWT_EXPIRE_AT: String = "JWT_EXPIRE_AT"
    const val LOCAL_JWT_TOKEN: String = "LOCAL_JWT_TOKEN"
    const val LOCAL_JWT_EXPIRE_AT: String = "LOCAL_JWT_EXPIRE_AT"
    const val KEY_LAST_SEND_DATE = "KEY_LAST_SEND_DATE"

    var hasSentInThisProcess: Boolean = false

    /**
     * A getter rather than a stored field, so SPUtils.getInstance runs on each access.
     */
    val localStorage: SPUtils
        get() = SPUtils.getInstance("mkcOnerInTouch")

    /**
     * Reads 0L when no expiry has been stored yet.
     */
    var jwtExpireAt: Long
        get() = localStorage.getLong(JWT_EXPIRE_AT, 0L)
        set(value) = localStorage.put(JWT_EXPIRE_AT, value)

    var jwtToken: String
        get() = localStorage.getString(JWT_TOKEN, "")
        set(value) = localStorage.put(JWT_TOKEN, value)

    var localJwtExpireAt: Long
        get() = localStorage.getLong(LOCAL_JWT_EXPIRE_AT, 0L)
        set(value) = localStorage.put(LOCAL_JWT_EXPIRE_AT, value)

    var localJwtToken: String
        get() = localStorage.getString(LOCAL_JWT_TOKEN, "")
        set(value) = localStorage.put(LOCAL_JWT_TOKEN, value)

}
