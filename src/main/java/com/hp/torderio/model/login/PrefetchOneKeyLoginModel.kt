/*
 * Groups a message, an inner code and description, a number, telecom and protocol name and URL.
 */
package com.hp.torderio.model.login

class PrefetchOneKeyLoginModel {
    var message: String = ""

    var innerCode = 0

    var innerDesc: String = ""

    var number: String = ""

    var telecom: String = ""

    var protocolName: String = ""

    var protocolUrl: String = ""
}
