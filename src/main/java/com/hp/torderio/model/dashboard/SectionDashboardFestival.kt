/*
 * Holds one marketing festival's id, name, date text and a day count for the dashboard.
 */
package com.hp.torderio.model.dashboard

data class SectionDashboardFestival(val marketingFestivalId: Long,
                                    val marketingName: String?,
                                    val marketingDate: String?,
                                    val days: Int)
