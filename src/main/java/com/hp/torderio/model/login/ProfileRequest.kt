/*
 * Defaults the request to subsidiary "CN" and culture "zh-CN" unless they are reassigned.
 */
package com.hp.torderio.model.login

class ProfileRequest {
    var subsidiary: String = "CN"
    var culture: String = "zh-CN"
}
