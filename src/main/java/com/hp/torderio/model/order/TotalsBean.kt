/*
 * A totals row with a name, a string value defaulting to "0", and two flags.
 */
package com.hp.torderio.model.order

class TotalsBean : Comparable<TotalsBean> {

    var name: String? = null
    var value: String = "0"

    var index: Int = 0//就是排序用的
    var flag: Boolean = false
    var topFlag: Boolean = false

    /**
     * Compares by index only: 2 against 5 gives -1, and equal indexes tie whatever the name or
     * value.
     */
    override fun compareTo(other: TotalsBean): Int {
        if (index > other.index) {
            return 1
        } else if (index == other.index) {
            return 0
        } else {
            return -1
        }
    }
}
