/*
 * Pairs an area name and code with a list of allowed lengths.
 */
package com.hp.torderio.model.login

data class RegionAreaCode(val area_name: String, val area_code: String, val length_list: List<Int>){
    val desc:String
        get() = "$area_code $area_name"
    /**
     * Prints desc, the code then a space then the name, so code "44" and name "UK" show as "44
     * UK".
     */
    override fun toString(): String {
        return desc
    }
}
