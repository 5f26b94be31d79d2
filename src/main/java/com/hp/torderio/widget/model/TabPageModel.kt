/*
 * Builds a tab page entry from a string map, copying id, bundle and tabName, and using srcurl as
 * the url whenever url is empty or missing.
 */
package com.hp.torderio.widget.model

import android.text.TextUtils

import java.util.HashMap

data class TabPageModel(var pageViewId: Int,
                        var param: HashMap<String, String>){
    var tabPageId: String? = null
    var url: String? = null
    var bundle: String? = null
    var tabName: String? = null
    init {
        tabPageId = param["id"]
        url = if(TextUtils.isEmpty(param["url"])) param["srcurl"] else param["url"]
        bundle = param["bundle"]
        tabName = param["tabName"]
    }
}
