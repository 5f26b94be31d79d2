/*
 * Puts the two main-group pages into ARouter's route table when ARouter asks for the group.
 */
package com.hp.torderio

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.hp.torderio.ui.activity.DashboardActivity
import com.hp.torderio.ui.activity.ScanActivity

/** The app's main @Route pages (group "main"), registered by hand. */
class MainRoutes : IRouteGroup {

    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        // Unlike LoginRoutes, nothing is filtered here: both paths begin with /main/, which
        // matches the group passed to RouteMeta.build.
        mapOf(
            "/main/DashboardActivity" to DashboardActivity::class.java,
            "/main/ScanActivity" to ScanActivity::class.java
        ).forEach { (path, page) ->
            atlas[path] = RouteMeta.build(RouteType.ACTIVITY, page, path, "main", null, -1, Int.MIN_VALUE)
        }
    }
}
