/*
 * Groups per-app to-do counts with an optional marketing festival, signalled by
 * existMarketingFestival.
 */
package com.hp.torderio.model.dashboard

data class SectionDashboard(val dashboards: List<SectionDashboardItem>?,
                            val existMarketingFestival: Boolean,
                            val marketingFestival: SectionDashboardFestival?)
