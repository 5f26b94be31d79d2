/*
 * Pairs a mobile number with a device id, both empty by default.
 */
package com.hp.torderio.model.login

class SmsLoginCodeModel {
    var mobile: String = ""
    var device_id: String = ""
}
