/*
 * Wraps an optional mutable list of CustomerInfo entries under customers.
 */
package com.hp.torderio.model.user

data class CustomerInfoResponse(
    val customers: MutableList<CustomerInfo>?
)
