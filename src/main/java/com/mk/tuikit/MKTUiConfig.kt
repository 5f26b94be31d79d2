/*
 * Picks per-environment integer IDs for the TUI app and its four vendor offline-push channels.
 * Each value is resolved lazily from MKCSettings.rawEnvironment on first read and then kept for
 * the process, so the environment must be settled before first access. The four public getters
 * choose, on every call, between an _RC table and an _INTOUCH table by AppConfig.debugMode.
 */
package com.mk.tuikit

import com.hp.torderio.AppConfig
import com.hp.torderio.config.EnvironmentEnum
import com.hp.torderio.config.MKCSettings

class MKTUiConfig {
    companion object {

        /**
         * Each when is an expression over the whole enum, so adding an EnvironmentEnum value stops
         * this and every table below from compiling until a branch is added.
         */
        val TUI_APPID: Int by lazy {
            when (MKCSettings.rawEnvironment) {
                EnvironmentEnum.DEV -> 1400507404
                EnvironmentEnum.QA, EnvironmentEnum.UPDATE_QA -> 1400507406
                EnvironmentEnum.STG -> 1400483462
                EnvironmentEnum.PROD -> 1400483462
                EnvironmentEnum.UAT -> 1400787403
            }
        }

        //额，腾讯离线推送，线上线下账号不一样
        private val TUI_OFFLINE_HUAWEI_ID_INTOUCH: Int by lazy {
            // QA and UPDATE_QA share one branch in every table, so they always resolve to the same
            // ID.
            when (MKCSettings.rawEnvironment) {
                EnvironmentEnum.DEV -> 16626
                EnvironmentEnum.QA,EnvironmentEnum.UPDATE_QA -> 20793
                EnvironmentEnum.STG, EnvironmentEnum.PROD -> 15583
                EnvironmentEnum.UAT -> 15292
            }
        }

        private val TUI_OFFLINE_OPPO_ID_INTOUCH: Int by lazy {
            when (MKCSettings.rawEnvironment) {
                EnvironmentEnum.DEV-> 16628
                EnvironmentEnum.QA,EnvironmentEnum.UPDATE_QA -> 16633
                EnvironmentEnum.STG, EnvironmentEnum.PROD -> 15586
                EnvironmentEnum.UAT -> 15294
            }
        }

        private val TUI_OFFLINE_VIVO_ID_INTOUCH: Int by lazy {
            when (MKCSettings.rawEnvironment) {
                EnvironmentEnum.DEV -> 16627
                EnvironmentEnum.QA,EnvironmentEnum.UPDATE_QA -> 16632
                EnvironmentEnum.STG, EnvironmentEnum.PROD -> 15584
                EnvironmentEnum.UAT -> 15293
            }
        }

        private val TUI_OFFLINE_XIAOMI_ID_INTOUCH: Int by lazy {
            when (MKCSettings.rawEnvironment) {
                EnvironmentEnum.DEV -> 16625
                EnvironmentEnum.QA,EnvironmentEnum.UPDATE_QA -> 16629
                EnvironmentEnum.STG, EnvironmentEnum.PROD -> 15582
                EnvironmentEnum.UAT -> 15291
            }
        }

        //rc 的离线推送账号
        private val TUI_OFFLINE_HUAWEI_ID_RC: Int by lazy {
            // Only QA and UPDATE_QA have a non-zero value here; every other environment resolves
            // to 0.
            when (MKCSettings.rawEnvironment) {
                EnvironmentEnum.QA,EnvironmentEnum.UPDATE_QA -> 20842
                EnvironmentEnum.STG, EnvironmentEnum.PROD ,EnvironmentEnum.DEV,EnvironmentEnum.UAT -> 0
            }
        }

        private val TUI_OFFLINE_OPPO_ID_RC: Int by lazy {
            when (MKCSettings.rawEnvironment) {
                EnvironmentEnum.QA,EnvironmentEnum.UPDATE_QA -> 20851
                EnvironmentEnum.STG, EnvironmentEnum.PROD,EnvironmentEnum.DEV,EnvironmentEnum.UAT -> 0
            }
        }

        /**
         * One branch covers every environment, so this always resolves to 0, as does the Xiaomi
         * _RC table below.
         */
        private val TUI_OFFLINE_VIVO_ID_RC: Int by lazy {
            when (MKCSettings.rawEnvironment) {
                EnvironmentEnum.STG, EnvironmentEnum.PROD,EnvironmentEnum.DEV,EnvironmentEnum.QA,EnvironmentEnum.UPDATE_QA,EnvironmentEnum.UAT -> 0
            }
        }

        private val TUI_OFFLINE_XIAOMI_ID_RC: Int by lazy {
            when (MKCSettings.rawEnvironment) {
                EnvironmentEnum.STG, EnvironmentEnum.PROD,EnvironmentEnum.DEV,EnvironmentEnum.QA,EnvironmentEnum.UPDATE_QA,EnvironmentEnum.UAT -> 0
            }
        }

        /**
         * debugMode is evaluated on each call rather than cached; e.g. in QA this returns 20842
         * with debugMode true, otherwise 20793.
         */
        fun getOffLineHuwWeiID(): Int =  if (AppConfig.debugMode) TUI_OFFLINE_HUAWEI_ID_RC else TUI_OFFLINE_HUAWEI_ID_INTOUCH

        fun getOffLineOppoID(): Int = if (AppConfig.debugMode) TUI_OFFLINE_OPPO_ID_RC else TUI_OFFLINE_OPPO_ID_INTOUCH

        /**
         * With debugMode true this returns 0 in any environment, since the Vivo _RC table holds
         * only 0.
         */
        fun getOffLineViVoID(): Int = if (AppConfig.debugMode) TUI_OFFLINE_VIVO_ID_RC else TUI_OFFLINE_VIVO_ID_INTOUCH

        fun getOffLineXiaoMiID(): Int = if (AppConfig.debugMode) TUI_OFFLINE_XIAOMI_ID_RC else TUI_OFFLINE_XIAOMI_ID_INTOUCH
    }
}
