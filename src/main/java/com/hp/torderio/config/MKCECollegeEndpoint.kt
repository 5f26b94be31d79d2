/*
 * Holds a flat set of configuration values on a subclass of MKCConfigurationEndpoint: mostly
 * strings, plus one list of strings and two lists of TabBarListBean. It has no methods or logic.
 * Every property is a lateinit var with no initializer, so each must be assigned on the instance
 * before it is read, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.hp.torderio.config

import com.hp.torderio.model.dashboard.TabBarListBean

/**
 * Calls the no-argument constructor of MKCConfigurationEndpoint and adds no constructor of its
 * own, so every field below is still unset right after construction.
 */
class MKCECollegeEndpoint: MKCConfigurationEndpoint() {

    lateinit var course_base_url: String

    lateinit var course_list: String

    lateinit var start_learning: String

    lateinit var end_learning: String

    lateinit var lesson_detail: String

    lateinit var category_list: String

    lateinit var learning_status: String

    lateinit var post_score: String

    lateinit var report_url: String

    lateinit var score_tags: String

    lateinit var medal_h5_url: String

    lateinit var medal_detail_h5_url: String

    lateinit var timeline_home_page_h5_url: String

    lateinit var certificates_previews: String

    lateinit var certificate_h5_url: String

    lateinit var privacy_log: String

    lateinit var lesson_share_h5_url: String

    lateinit var salon_list: String

    /**
     * lateinit cannot hold null, so if this list is never assigned, reading it throws instead of
     * giving null or an empty list.
     */
    lateinit var select_region: List<String>

    lateinit var consultant_register: String

    lateinit var quiz_detail: String

    lateinit var quiz_histories: String

    lateinit var seriesDetail: String

    lateinit var comment_base_url: String

    lateinit var post_comment: String

    lateinit var add_comment_like: String

    /**
     * tab_bar_list and tab_bar_list_v2 are separate fields of the same type, and nothing here
     * links one to the other or falls back between them.
     */
    lateinit var tab_bar_list: List<TabBarListBean>

    lateinit var tab_bar_list_v2: List<TabBarListBean>

    lateinit var user_service_policy: String

    lateinit var user_privacy_policy: String

    lateinit var add_favorites: String

    lateinit var query_sub_ulr: String

    lateinit var get_hot_search: String

    /**
     * The _v3 fields sit beside course_base_url, start_learning and end_learning rather than
     * replacing them, so each set must be assigned before it is read.
     */
    lateinit var course_base_url_v3: String

    lateinit var start_learning_v3: String

    lateinit var end_learning_v3: String

    lateinit var api_user_points_url: String

    lateinit var api_user_transactions: String

    lateinit var following_user: String

    lateinit var followings_series: String

    lateinit var aws_ecollegeauth: String

    lateinit var ecollege_dashboar_advertise: String

    lateinit var search_result_page: String

    lateinit var get_feedback_detail: String

    lateinit var api_user_query_avatar_url: String

    lateinit var api_user_query_batch_avatar_url: String

    lateinit var api_user_save_avatar_url: String

    lateinit var api_get_user_avatar_source: String

    lateinit var api_get_user_avatar_size: String

    lateinit var api_user_query_my_avatar_url: String

    lateinit var api_user_language: String

    lateinit var get_association_list: String

    lateinit var get_feedback_list: String

    /**
     * These fields are mutable vars, so any code holding the instance can reassign them after the
     * first assignment.
     */
    lateinit var unread_count:String

    lateinit var message_list_page:String

    lateinit var message_base_url:String

    lateinit var get_message_list:String

    lateinit var update_message_status:String

    lateinit var push_following_message:String

    lateinit var resource_create_url:String



}
