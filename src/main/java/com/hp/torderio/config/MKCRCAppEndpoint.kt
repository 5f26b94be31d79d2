/*
 * Declares a set of string settings, all lateinit, on top of MKCConfigurationEndpoint.
 */
package com.hp.torderio.config

/**
 * No field has a default value, so each must be assigned before it is read. Reading one too early
 * throws UninitializedPropertyAccessException.
 */
class MKCRCAppEndpoint : MKCConfigurationEndpoint() {
    lateinit var auth_mobile_login: String
    lateinit var auth_external_mobile_login: String
    lateinit var auth_validation_and_bind: String
    lateinit var auth_customer_login_code: String
    lateinit var auth_wechat_code_login: String
    lateinit var auth_apple_code_login: String
    lateinit var user_profile: String
    lateinit var bc_profile: String
    lateinit var bc_ecard: String
    lateinit var welcome_page: String
    lateinit var customer_information_nickname_headimg_batch_get:String
    lateinit var oe_formula_detail: String
    lateinit var oe_product_detail: String
    lateinit var passphrase_resolve: String
    lateinit var passphrase_resolve_common: String
    lateinit var register_customer_policy: String
    lateinit var customer_information_card: String
    lateinit var tencent_chat_hello: String
    lateinit var tencent_message_index: String
}
