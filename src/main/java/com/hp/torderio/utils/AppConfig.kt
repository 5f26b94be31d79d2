/*
 * Records in app-private shared preferences which user ids have accepted the user agreement, both
 * overall and per channel, plus one app-wide accepted flag. saveUserAgreedId writes the keys
 * "USER_AGREEMENT_LAST_ID" and "USER_AGREEMENT_LAST_ID-<channelCode>", and needsAgreementForUser
 * reads them, so the two must keep the same key format. saveAgreementAccepted and needsAgreement
 * build the same flag key. In the package "com.hp.torderio" that key carries the formatted mode
 * version, so a different version string makes needsAgreement return true again.
 */
package com.hp.torderio.utils

import android.content.Context
import com.hp.torderio.BaseApplication

class AppConfig {
    companion object UserAgreementHelperCompanion{
        private const val USER_AGREE = "USER_AGREE"

        /**
         * Both lists are changed through one editor, and the single apply at the end writes them
         * together. For example, a stored "a,b" with userId "c" becomes "a,b,c", while userId "b"
         * leaves it unchanged.
         */
        fun saveUserAgreedId(userId: String, channelCode: Int) {
            val preferences = BaseApplication.instance.getSharedPreferences(USER_AGREE, Context.MODE_PRIVATE)
            val editor = preferences.edit()
            var lastId = preferences.getString("USER_AGREEMENT_LAST_ID", null)
            if (lastId != null) {
                // Membership is an exact match against the comma-separated ids.
                if (!lastId.split(",").contains(userId)) {
                    //存在上一个账号
                    lastId += ",$userId"
                    editor?.putString("USER_AGREEMENT_LAST_ID", lastId)
                }
            } else {
                //保存当前账号
                editor?.putString("USER_AGREEMENT_LAST_ID", userId)
            }

            // Each channel gets its own list; for example, channelCode 3 gives the key
            // "USER_AGREEMENT_LAST_ID-3".
            val key = "USER_AGREEMENT_LAST_ID" + "-" + "$channelCode"
            var lastIdOfChannel = preferences.getString(key, null)
            if (lastIdOfChannel != null) {
                if (!lastIdOfChannel.split(",").contains(userId)) {
                    //存在上一个账号
                    lastIdOfChannel += ",$userId"
                    editor?.putString(key, lastIdOfChannel)
                }
            } else {
                //保存当前账号
                editor?.putString(key, userId)
            }

            // 保存协议账户id,用于判断账户是否签署协议
            editor?.apply()
        }

        /** 保存已经同意过用户协议，不需要下次启动App使用时候去再次弹出 */
        fun saveAgreementAccepted() {
            val preferences = BaseApplication.instance.getSharedPreferences(USER_AGREE, Context.MODE_PRIVATE)

            val isProduct = BaseApplication.instance.packageName == "com.hp.torderio"
            val agreementKey = if (isProduct) {
                val defaultVersion = AppUtils2.formatVersion(BaseApplication.instance.mode)
                "USER_AGREEMENT$defaultVersion"
            } else "USER_AGREEMENT"

            preferences.edit()?.putBoolean(agreementKey, true)?.apply()
            // Analytics starts only after the accepted flag has been queued for saving.
            BaseApplication.getInstance().initAnalytics()
        }

        /**
         * 判断当前用户是否需要弹框
         */
        fun needsAgreementForUser(userId: String, channelCode: Int): Boolean {
            val preferences = BaseApplication.instance.getSharedPreferences(USER_AGREE, Context.MODE_PRIVATE)
            //判断账号是否弹框
            val agreeUsers = preferences.getString("USER_AGREEMENT_LAST_ID", null)
            //不存在弹框过数据,返回false
            if (agreeUsers == null) return false

            //判断渠道是否弹框过
            val agreeUsersOfChannel = preferences.getString("USER_AGREEMENT_LAST_ID-$channelCode", null)
            // Once the global list exists, a channel with no entry of its own always asks for the
            // dialog.
            if (agreeUsersOfChannel == null) {
                //渠道不存在弹框过数据,显示弹框
                return true
            }
            // When the channel has an entry, the answer comes from the global list, so an id
            // accepted under any channel counts as accepted here.
            return !agreeUsers.split(",").contains(userId)
        }

        /**
         * 查询是否需要展示用户隐私协议
         *
         * @return true - 显示协议弹框，false - 不需要显示协议弹框
         */
        fun needsAgreement() : Boolean {
            val isProduct = BaseApplication.instance.packageName == "com.hp.torderio"
            val agreementKey = if (isProduct) {
                val defaultVersion = AppUtils2.formatVersion(BaseApplication.instance.mode)
                "USER_AGREEMENT$defaultVersion"
            } else "USER_AGREEMENT"

            return !BaseApplication.instance.getSharedPreferences(USER_AGREE, Context.MODE_PRIVATE)
                .getBoolean(agreementKey, false)
        }
    }
}
