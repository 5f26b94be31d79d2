/*
 * Fills a product's display fields from one JSON object string; until parseJson runs, the fields
 * hold empty strings, zero prices and a null colour list.
 */
package com.hp.torderio.model.dashboard

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

class ParseProductExtension {
    var product_name: String? = ""
    var sku_selling_points: String? = ""
    var retail_price_title: String? = ""
    var display_retail_price: String? = ""
    var display_suggest_retail_price: String? = ""
    var rgb_color_names: ArrayList<String>? = null
    var retail_price: Int? = 0
    var suggest_retail_price: Int? = 0

    /**
     * Throws JSONException if the string is not a JSON object; optString turns a missing key into
     * an empty string.
     */
    fun parseJson(paramsJson: String) {
        val paramsItem = JSONObject(paramsJson)
        product_name = paramsItem.optString("product_name")
        sku_selling_points = paramsItem.optString("sku_selling_points")
        retail_price_title = paramsItem.optString("retail_price_title")
        display_retail_price = paramsItem.optString("display_retail_price")
        display_suggest_retail_price = paramsItem.optString("display_suggest_retail_price")
        // A missing or non-numeric price falls back to 0.
        retail_price = paramsItem.optInt("retail_price", 0)
        suggest_retail_price = paramsItem.optInt("suggest_retail_price", 0)
        val jsonArray: JSONArray? = paramsItem.optJSONArray("rgb_color_names")
        // A fresh list on every call, so a missing or empty array yields an empty list, never null
        // or the previous colours.
        rgb_color_names = ArrayList<String>()
        if (jsonArray != null && jsonArray.length() != 0 ) {
            for (index in 0 until jsonArray.length()) {
                // The cast throws ClassCastException if any array element is not a string.
                rgb_color_names?.add(jsonArray[index] as String)
            }
        }
    }
}
