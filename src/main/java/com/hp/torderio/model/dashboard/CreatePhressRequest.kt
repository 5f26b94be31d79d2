/*
 * Request fields filled from a JSON string by parseJson, which overwrites every field on each
 * call.
 */
package com.hp.torderio.model.dashboard

import org.json.JSONObject

class CreatePhressRequest {

    var platform: String? = ""
    var source: String? = ""
    var contact_id: String? = ""
    var page_path: String? = ""
    var target: String? = ""
    var template_param: String? = ""
    var recommend_item_name: String? = ""
    var optional_parameters: ArrayList<String>? = null

    fun parseJson(paramsJson: String) {
        // Malformed input throws JSONException before any field is changed.
        val json = JSONObject(paramsJson)
        // optString returns an empty string for a missing key, so these fields do not become null.
        platform = json.optString("platform")
        source = json.optString("source")
        contact_id = json.optString("contact_id")
        page_path = json.optString("page_path")
        target = json.optString("target")
        template_param = json.optString("template_param")
        recommend_item_name = json.optString("recommend_item_name")
        val optionalParams = json.optJSONArray("optional_parameters")
        // The list is reset before the early return, so an absent or empty array leaves an empty
        // list, not null.
        optional_parameters = arrayListOf()
        if (optionalParams == null || optionalParams.length() == 0) return
        for (i in 0 until optionalParams.length()) {
            // Each element is cast to String, so a non-string element throws ClassCastException
            // partway through.
            optional_parameters?.add(optionalParams.get(i) as String)
        }
    }
}
