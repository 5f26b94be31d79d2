/*
 * Carries marketing festival data and a list of dashboard counters, and can read one counter by
 * appId.
 */
package com.hp.torderio.model.user

class QuickPolymerizationResponse {
    var todayMarketingFestival: Boolean = false
    var marketingFestival: MarketingFestival? = null
    var dashboards: MutableList<AppInfoNum>? = ArrayList()

    /**
     * Returns the first entry whose appId equals key, or 0 when none match or the list is empty; a
     * null dashboards throws.
     */
    fun getUnReadCount(key: String): Int {
        if (dashboards!!.isEmpty())
            return 0
        for (numEntity in dashboards!!) {
            if (numEntity.appId == key) {
                return numEntity.unTodoCount
            }
        }
        return 0
    }
}
