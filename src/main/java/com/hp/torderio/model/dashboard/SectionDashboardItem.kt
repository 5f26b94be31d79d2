package com.hp.torderio.model.dashboard

/**
 * 待办 返回
 */
data class SectionDashboardItem(val appId: String?, val unTodoCount: Int)
