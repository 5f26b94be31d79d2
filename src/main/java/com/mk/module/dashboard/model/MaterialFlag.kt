/*
 * Two mutable flags, both false until a caller sets them.
 */
package com.mk.module.dashboard.model

/**
 * Load state of one material page: whether its image and its QR code have been drawn.
 */
class MaterialFlag {
    var iamgeFlag: Boolean = false
    var codeFlag: Boolean = false
}
