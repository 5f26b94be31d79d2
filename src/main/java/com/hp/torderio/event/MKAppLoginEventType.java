/*
 * Lists the login methods a login event can name, plus an immutable Kotlin EnumEntries view built
 * from values() that getEntries returns.
 */
package com.hp.torderio.event;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MKAppLoginEventType {
    /** 账号密码登录 */
    ACCOUNT_PASSWORD,
    /** 手机短信登录 */
    MOBILE_SMS,
    /** 微信app登录 */
    WECHAT_APP,
    /** Salesforce登录 */
    SALESFORCE,
    /** 微信小程序手机登录 */
    WECHAT_MINA_MOBILE,
    /** 一键登录 */
    MOBILE_QUICK_SIGN;

    /**
     * Built once when the class loads, so every getEntries call returns this same list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MKAppLoginEventType> getEntries() {
        return $ENTRIES;
    }
}
