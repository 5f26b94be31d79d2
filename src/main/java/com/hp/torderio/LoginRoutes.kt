/*
 * Each instance registers only those login-area pages whose path starts with the group it was
 * built for.
 */
package com.hp.torderio

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.hp.torderio.ui.activity.UsersInfoActivity
import com.hp.torderio.ui.activity.WeChatBindingActivity

/**
 * The @Route pages of the login area, registered by hand; ARouter takes a group's routes together,
 * so there is one of these per group.
 */
class LoginRoutes(private val group: String) : IRouteGroup {

    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        // The group is the path's second '/'-separated piece: "/dashboard/UsersInfoActivity"
        // splits into "", "dashboard" and "UsersInfoActivity", so LoginRoutes("main") adds only
        // PrivacyAgreementActivity.
        mapOf(
            "/dashboard/UsersInfoActivity" to UsersInfoActivity::class.java,
            "/main/PrivacyAgreementActivity" to PrivacyAgreementActivity::class.java,
            "/dashboard/WeChatBindingActivity" to WeChatBindingActivity::class.java
        ).filterKeys { it.split('/')[1] == group }.forEach { (path, page) ->
            atlas[path] = RouteMeta.build(RouteType.ACTIVITY, page, path, group, null, -1, Int.MIN_VALUE)
        }
    }
}
