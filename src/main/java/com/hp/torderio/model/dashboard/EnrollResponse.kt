/*
 * Gson maps each snake_case key of an enrollment reply onto a nullable property; any key missing
 * from the JSON leaves its property null, and retData stays untyped, so callers must check its
 * shape.
 */
package com.hp.torderio.model.dashboard

import com.google.gson.annotations.SerializedName

data class EnrollResponse(

    @SerializedName("ret_code")
    val retCode: String? = null,

    @SerializedName("ret_message")
    val retMessage: String? = null,

    @SerializedName("ret_data")
    val retData: Any? = null,

    @SerializedName("wecom_user_status_desc")
    val wecomUserStatusDesc: String? = null,

    @SerializedName("mini_program_link_url")
    val miniProgramLinkUrl: String? = null,

    @SerializedName("rcmina_original_id")
    val rcminaOriginalId: String? = null,

    @SerializedName("enroll_pop_reminder_bg")
    val enrollPopReminderBg: String? = null
)
