/*
 * Serializable pair of a nullable customer id and a nullable list of target strings.
 */
package com.hp.torderio.model.user

data class IneligibleCustomer(val customer_id:String?,val targets:MutableList<String>?) : java.io.Serializable
