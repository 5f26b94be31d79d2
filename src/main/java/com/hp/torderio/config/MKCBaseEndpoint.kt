/*
 * Holds a flat set of endpoint strings as public mutable properties of a subclass of
 * MKCConfigurationEndpoint, with no methods or logic of its own. Nothing in this class assigns
 * them, so each must be set elsewhere before it is first read. Reading an unassigned one throws
 * UninitializedPropertyAccessException instead of yielding null.
 */
package com.hp.torderio.config

/**
 * Adds only properties, and no constructor parameter or init block fills them, so a fresh instance
 * starts with every one of them unset.
 */
class MKCBaseEndpoint : MKCConfigurationEndpoint() {

    /**
     * Being a lateinit String, this and each later property can never hold null, and code inside
     * the class can test this::certificates.isInitialized before reading it.
     */
    lateinit var certificates: String

    lateinit var certificates_new: String

    lateinit var certificates_read: String

    lateinit var user_profile: String

    lateinit var dashboard_api: String

    lateinit var ecard_api: String

    lateinit var ecard_api_put: String

    lateinit var ecard_api_sms: String

    lateinit var ecard_qrcode: String


    lateinit var ecard_api_tag: String

    lateinit var register_device: String

    lateinit var update_device: String

    lateinit var devices_api: String

    lateinit var mkms_devices_api: String

    lateinit var tencent_chat_user_sign: String

    lateinit var tencent_chat_wx_users: String

    lateinit var splunk_url: String

    lateinit var communication_messages: String

    lateinit var customer_ordering_core_wxa_code: String

    lateinit var mkms_prefs: String

    lateinit var pending_order_url: String

    lateinit var check_privacy_api: String

    lateinit var check_agreement: String

    lateinit var record_privacy: String

    lateinit var consultant_profile_dscard_flag: String

    lateinit var consultant_check: String

    lateinit var privacy_policy: String

    lateinit var shop_policy: String

    lateinit var online_status: String

    lateinit var topic_challenge: String

    lateinit var message_read_status: String

    lateinit var bc_ecard_url: String

    lateinit var bc_ecard_share_url: String

    /*
    LIVE URLs for building base urls
     */
    lateinit var live_api: String

    lateinit var live_events_api: String

    lateinit var liveshow_api: String

    lateinit var live_connect: String

    lateinit var forget_password: String

    lateinit var formula_list_url: String

    lateinit var jwt_track: String

    lateinit var behavior_log: String

    lateinit var launch_event: String

    lateinit var login_event: String

    lateinit var rc_shop: String

    lateinit var robot_chat: String

    lateinit var shop_qrcode: String

    lateinit var auth_logout: String

    lateinit var auth_public_tokens: String

    lateinit var auth_sms_code: String

    lateinit var auth_captcha: String

    lateinit var chuanglan_login: String

    lateinit var auth_wechat_accounts: String

    lateinit var oauth_wechat_binding: String

    lateinit var auth_wechat_tokens: String

    lateinit var aws_storageauth: String

    /**
     * Like every property here, this is a var, so any holder of the instance can replace its value
     * at any time after it is first set.
     */
    lateinit var aws_storageauth_eks: String

}
