/*
 * Holds endpoint URL templates as lateinit strings and inherits env_pattern and buildURLString
 * from MKCConfigurationEndpoint to expand them per environment. Each field must be assigned before
 * it is read, or Kotlin throws UninitializedPropertyAccessException, and the class itself assigns
 * none of them.
 */
package com.hp.torderio.config

/**
 * Adds no methods of its own.
 */
class MKCIntouchEndpoint : MKCConfigurationEndpoint() {

    lateinit var dynamic_message_module: String

    lateinit var material_share: String
    lateinit var material_share_track: String
    lateinit var sales_material: String
    lateinit var vat_policy: String
    lateinit var vat_agreement_confirm: String

    lateinit var events_plannings_s3_api: String
    lateinit var customer_ordering_core_wxa_code_batch_get: String

    lateinit var chat_avatar_action: String
    lateinit var tencent_chat_register_and_update_im_profile: String
    lateinit var rcmanager_register: String
    lateinit var customer_information_card: String
    lateinit var customer_information_nickname_headimg_batch_get: String

    lateinit var widget_dashboard: String
    lateinit var widget_todo: String

    lateinit var login_register_page: String
    lateinit var dashboard_api_v2: String
    lateinit var wecom_user_status: String
    lateinit var app_upgrade: String
    lateinit var generate_passphrase: String
}
