/*
 * Holds an account, a code and a device id, each defaulting to empty.
 */
package com.hp.torderio.model.login

class LoginRequestModel {
    var account: String = ""
    var code: String = ""
    var device_id: String = ""
}
