/*
 * Pairs an appId with its unTodoCount, which default to empty and zero.
 */
package com.hp.torderio.model.user

class AppInfoNum {
    var appId: String = ""
    var unTodoCount = 0
}
