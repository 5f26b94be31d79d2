package com.hp.torderio

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.hp.torderio.ui.activity.ScanActivity

/** The @Route page of the QR scan area, registered by hand (group "main"). */
class ScanRoutes : IRouteGroup {

    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas["/main/ScanActivity"] =
            RouteMeta.build(RouteType.ACTIVITY, ScanActivity::class.java, "/main/ScanActivity", "main", null, -1, Int.MIN_VALUE)
    }
}
