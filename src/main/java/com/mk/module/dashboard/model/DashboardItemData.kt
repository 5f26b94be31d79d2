/*
 * Holds one dashboard entry as untyped data: type carries one of the companion's integer codes,
 * and obj, list, storeList and spareList carry the payload. Every code in the companion is
 * distinct, but the codes are not contiguous.
 */
package com.mk.module.dashboard.model

class DashboardItemData {

    companion object {
        const val MATERIAL_TOP = 12
        const val MATERIAL_BOTTOM = 32
        const val DASHBOARD_BANNER_TYPE = 0
        const val DASHBOARD_APPS_TYPE = 1
        const val DASHBOARD_SHOP_TYPE = 2
        const val DASHBOARD_SOURCE_TYPE = 3
        const val DASHBOARD_LIVE_TYPE = 4
        const val DASHBOARD_TOPIC_TYPE = 5
        const val DASHBOARD_STATION_TYPE = 6
        const val DASHBOARD_OFFLINE_TYPE = 7
        const val DASHBOARD_VISIT_STORE_TYPE = 31239
        const val DASHBOARD_PENDING_APPROVE_CUSTOMER_TYPE = 128
        const val FORMULA_TYPE = 130
        const val DASHBOARD_PENDING_ORDER_TYPE = 131
        const val DASHBOARD_LIBRARY_SECTIONS = 132
        const val DASHBOARD_THIS_MONTH_TOTAL_RETAIL_AMOUNT = 133
        const val DASHBOARD_CONSULTANT_100_DAY_CHALLENGE = 134
        const val DASHBOARD_TARGET_APP = 123
        const val DASHBOARD_TARGET_APP_HORIZONTAL = 124
        const val DASHBOARD_INCOME_TARGET_TYPE = 42110

    }

    /**
     * Defaults to 0, which equals DASHBOARD_BANNER_TYPE, so an item whose type is never set
     * carries the banner code.
     */
    var type: Int = 0
    /**
     * These are typed Any, so readers must cast them to whatever type goes with the item's type.
     */
    var obj: Any? = null
    var list: List<Any>? = null
    var storeList: List<Any>?=null
    var spareList: List<Any>?=null
}
