/*
 * Pairs a dashboard navigation section with an integer type code, one of the three codes 0, 1 and
 * 2 defined in the companion.
 */
package com.mk.module.dashboard.ui.adapter

import com.hp.torderio.model.dashboard.DashBoardResponse

data class SmallShopBanner(val type: Int, val data: DashBoardResponse.NavigationSectionsBean) {
    companion object {
        const val TypeOrigin = 0
        const val TypeTodo = 1
        const val TypeFestival = 2
    }
}
