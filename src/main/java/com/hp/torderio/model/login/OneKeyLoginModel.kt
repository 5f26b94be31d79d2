/*
 * Carries one token string that starts empty until assigned.
 */
package com.hp.torderio.model.login

class OneKeyLoginModel {
    var token: String = ""
}
