/*
 * Wraps a nullable list of area codes, which may be absent.
 */
package com.hp.torderio.model.login

data class RegionResponse(val area_codes: List<RegionAreaCode>?)
