/*
 * Holds a marketing festival's numeric id, its name and its date as text.
 */
package com.hp.torderio.model.user

data class MarketingFestival(
    val marketingFestivalId: Long,
    val marketingName: String,
    val marketingDate: String
)
