/*
 * Models a pass-phrase lookup reply for Gson, nesting the redirect target, display text and code
 * details under data; fields absent from the JSON keep their empty-string or null defaults.
 */
package com.hp.torderio.model.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PassPhraseResponse {
    var message = ""
    var data: ResponseData? = null
    var error_code = ""

    class ResponseData {
        var redirect_url = ""
        var display_info: DisplayInfo? = null
        var code_info: CodeInfo? = null

        class DisplayInfo {
            var title = ""
            var desc = ""

            /**
             * Gson reads this field from the image_url key rather than the field name.
             */
            @Expose
            @SerializedName("image_url")
            var image = ""
            var tag: List<String>? = null
        }

        class CodeInfo {
            var platform = ""
            var source = ""
            var contact_id: String? = ""
            var target = ""
            var optional_parameters: List<String>? = null
        }
    }
}
