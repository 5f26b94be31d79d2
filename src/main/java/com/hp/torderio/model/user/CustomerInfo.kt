/*
 * Value object of four nullable strings: two ids, nick name and head image url.
 */
package com.hp.torderio.model.user

data class CustomerInfo(
    val customer_id: String?,
    val user_id: String?,
    val nick_name: String?,
    val head_image_url: String?
)
