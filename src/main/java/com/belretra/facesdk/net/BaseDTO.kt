/*
 * Holds one server reply; isSuccess is true when code is 0 or success is true, and false when both
 * are null.
 */
package com.belretra.facesdk.net

class BaseDTO<T> {

    var data: T? = null
    var code: Int? = null
    var errCode: Int? = null
    var message: String? = null
    var success: Boolean? = null
    var msg: String? = null
        get() {
            return field ?: message
        }


    val isSuccess: Boolean
        get() = if (code != null && code == 0) true else if (success != null && success == true) true else false

}
