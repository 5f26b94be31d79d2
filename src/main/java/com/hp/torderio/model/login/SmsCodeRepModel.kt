/*
 * Holds one code string that starts empty until it is set.
 */
package com.hp.torderio.model.login

class SmsCodeRepModel {
    var code: String = ""
}
