/*
 * Serializable holder for a product's user, SKU, title, thumbnail, prices and type, each
 * defaulting to an empty string.
 */
package com.mk.tuikit.model

import java.io.Serializable

class SendProductBean: Serializable {
    var user_id: String=""
    var product_sku: String=""
    var title: String=""
    var thumbnail: String=""
    var suggest_retail_price: String=""
    var retail_price: String=""
    var type: String=""
}
