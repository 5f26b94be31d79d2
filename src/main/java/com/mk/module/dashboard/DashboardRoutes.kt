/*
 * loadInto puts one RouteMeta per path into the given map, replacing any entry already stored
 * under that path.
 */
package com.mk.module.dashboard

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.mk.module.dashboard.ui.activity.HeadBgSelectActivity
import com.mk.module.dashboard.ui.activity.HelpActivity
import com.mk.module.dashboard.ui.activity.PersonalEditActivity
import com.mk.module.dashboard.ui.activity.StudioAddressActivity

/**
 * The @Route pages of the dashboard module (group "dash"), registered by hand.
 */
class DashboardRoutes : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        mapOf(
            "/dash/HeadBgSelectActivity" to HeadBgSelectActivity::class.java,
            "/dash/StudioAddressActivity" to StudioAddressActivity::class.java,
            "/dash/HelpActivity" to HelpActivity::class.java,
            "/dash/PersonalEditActivity" to PersonalEditActivity::class.java
        ).forEach { (path, page) ->
            atlas[path] = RouteMeta.build(RouteType.ACTIVITY, page, path, "dash", null, -1, Int.MIN_VALUE)
        }
    }
}
