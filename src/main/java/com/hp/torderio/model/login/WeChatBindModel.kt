/*
 * Pairs a WeChat code with a device id, both empty by default.
 */
package com.hp.torderio.model.login

class WeChatBindModel {
    var wechat_code: String = ""
    var device_id: String = ""
}
