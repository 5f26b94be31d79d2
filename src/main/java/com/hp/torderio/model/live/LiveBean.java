/*
 * Data holder for one live session, used as the result in LiveDetailsResponse and as list entries
 * in LiveListResponse. It holds timing, display, registration, tab-visibility, playback-URL,
 * security, statistics and document fields, each behind a plain getter and setter. The int
 * constants name the codes that may appear in live_status. Nothing here checks values or ties
 * fields to each other; every setter stores its argument as given.
 */
package com.hp.torderio.model.live;

import java.util.List;
import java.util.Map;

public class LiveBean {

    /**
     * begin_time : 1552375517628
     * created_time : 1552375517628
     * <p>
     * enable_registration : true
     */
    public static final int LIVE_SHOW_STATUS_NOTBEGIN = 0;
    /**
     * Same value as LIVE_SHOW_STATUS_STREAMING below; the two names share the code 1.
     */
    public static final int LIVE_SHOW_STATUS_INLIVE = 1;
    /**
     * Code 2 appears only under this name among the constants.
     */
    public static final int LIVE_SHOW_STATUS_PREVIOUS = 2;

    /**
     * 未开播
     */
    public static final int LIVE_SHOW_STATUS_READY = 0;
    /**
     * 正在推流
     */
    public static final int LIVE_SHOW_STATUS_STREAMING = 1;
    /**
     * 关闭直播（结束直播）
     */
    public static final int LIVE_SHOW_STATUS_SUSPENDED = 3;
    /**
     * Code 99 has only this one name and lies outside the small 0 to 4 range used by the other
     * constants.
     */
    public static final int LIVE_SHOW_STATUS_CLOSED = 99;


    /**
     * 3-暂停(回放中)
     * 4-离线
     */
    public static final int LIVE_SHOW_STATUS_LIVE_PAUSE = 3;
    /**
     * The two naming sets overlap: NOTBEGIN and READY are both 0, INLIVE and STREAMING both 1,
     * SUSPENDED and LIVE_PAUSE both 3. A live_status value alone therefore does not say which name
     * is meant, and two constants with one value cannot both appear as case labels in one switch.
     */
    public static final int LIVE_SHOW_STATUS_OFFLINE = 4;

    /**
     * begin_time and created_time are raw long values; this class does no conversion or formatting
     * on them.
     */
    private long begin_time;
    private String billboard_image_url;
    private long created_time;
    private String description;
    private String remark;
    /**
     * Registration uses four independent booleans: the main switch plus flags for user name, phone
     * number and phone verification. Nothing here makes the sub-flags depend on the main one.
     */
    private boolean enable_registration;
    private boolean enable_registration_user_name;
    private boolean enable_registration_phone_number;
    private boolean enable_registration_phone_number_verification;
    private boolean enable_announcement;
    private boolean enable_shared;
    private String image;
    /**
     * Its accessors are isHasDoc and setHasDoc, so a bean-property view calls it hasDoc, not
     * has_doc.
     */
    private boolean has_doc;
    private int id;
    private boolean is_deleted;
    /**
     * Holds one of the status codes above, but setLive_status accepts any int without checking.
     */
    private int live_status;
    /**
     * The replay URL and the three play URLs (FLV, HLS, RTMP) are stored separately; this class
     * does not pick one for playback.
     */
    private String replay_url;
    private String play_url_flv;
    private String play_url_hls;
    private String play_url_rtmp;
    /**
     * The minimum and maximum security levels are separate ints, and nothing enforces min not
     * exceeding max.
     */
    private int security_level_max;
    private int security_level_min;
    private String security_type;
    private String share_image_url;
    private String share_url;
    /**
     * A plain string, kept apart from the structured docs list below; neither is derived from the
     * other.
     */
    private String training_docs;
    private boolean show_training_doc_tab;//显示培训文件标签
    private boolean show_ask_question_tab;//显示问答标签
    private boolean show_description_tab;//显示介绍标签
    private boolean show_chat_tab;//显示聊天标签
    private boolean show_vote_tab;// 显示 投票 标签
    /**
     * The only camelCase field here; its accessors are isShowResTab and setShowResTab further
     * down.
     */
    private boolean showResTab;//显示资源tab（展示交互使用）
    private int video_duration;
    private int video_size;
    private int view_count;
    private int message_count;
    private String vote_url;
    private String title;
    private String live_number;
    /**
     * Null until set; getDocs hands back the stored list reference itself.
     */
    private List<DocsBean> docs;
    private int publish_status;
    /**
     * A raw Map with no type parameters, so callers must cast the keys and values they read.
     */
    private Map extra;//用户课程信息

    public boolean isEnable_announcement() {
        return enable_announcement;
    }

    public void setEnable_announcement(boolean enable_announcement) {
        this.enable_announcement = enable_announcement;
    }

    /**
     * Reads only the main registration switch; the three finer flags have their own getters below.
     */
    public boolean isEnable_registration() {
        return enable_registration;
    }

    public void setEnable_registration(boolean enable_registration) {
        this.enable_registration = enable_registration;
    }

    public boolean isEnable_registration_user_name() {
        return enable_registration_user_name;
    }

    public void setEnable_registration_user_name(boolean enable_registration_user_name) {
        this.enable_registration_user_name = enable_registration_user_name;
    }

    public boolean isEnable_registration_phone_number() {
        return enable_registration_phone_number;
    }

    public void setEnable_registration_phone_number(boolean enable_registration_phone_number) {
        this.enable_registration_phone_number = enable_registration_phone_number;
    }

    public boolean isEnable_registration_phone_number_verification() {
        return enable_registration_phone_number_verification;
    }

    public void setEnable_registration_phone_number_verification(boolean enable_registration_phone_number_verification) {
        this.enable_registration_phone_number_verification = enable_registration_phone_number_verification;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShare_image_url() {
        return share_image_url;
    }

    public void setShare_image_url(String share_image_url) {
        this.share_image_url = share_image_url;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isEnable_shared() {
        return enable_shared;
    }

    public void setEnable_shared(boolean enable_shared) {
        this.enable_shared = enable_shared;
    }

    public int getVideo_duration() {
        return video_duration;
    }

    public void setVideo_duration(int video_duration) {
        this.video_duration = video_duration;
    }

    public int getVideo_size() {
        return video_size;
    }

    public void setVideo_size(int video_size) {
        this.video_size = video_size;
    }

    public int getView_count() {
        return view_count;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    public int getMessage_count() {
        return message_count;
    }

    public void setMessage_count(int message_count) {
        this.message_count = message_count;
    }

    public String getVote_url() {
        return vote_url;
    }

    public void setVote_url(String vote_url) {
        this.vote_url = vote_url;
    }

    public boolean isShow_training_doc_tab() {
        return show_training_doc_tab;
    }

    public void setShow_training_doc_tab(boolean show_training_doc_tab) {
        this.show_training_doc_tab = show_training_doc_tab;
    }

    public boolean isShow_ask_question_tab() {
        return show_ask_question_tab;
    }

    public void setShow_ask_question_tab(boolean show_ask_question_tab) {
        this.show_ask_question_tab = show_ask_question_tab;
    }

    public boolean isShow_description_tab() {
        return show_description_tab;
    }

    public void setShow_description_tab(boolean show_description_tab) {
        this.show_description_tab = show_description_tab;
    }

    public boolean isShow_chat_tab() {
        return show_chat_tab;
    }

    public void setShow_chat_tab(boolean show_chat_tab) {
        this.show_chat_tab = show_chat_tab;
    }

    public boolean isShow_vote_tab() {
        return show_vote_tab;
    }

    public void setShow_vote_tab(boolean show_vote_tab) {
        this.show_vote_tab = show_vote_tab;
    }

    public long getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(long begin_time) {
        this.begin_time = begin_time;
    }

    public String getBillboard_image_url() {
        return billboard_image_url;
    }

    public void setBillboard_image_url(String billboard_image_url) {
        this.billboard_image_url = billboard_image_url;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    /**
     * Returns the untyped map as stored, or null if it was never set.
     */
    public Map getExtra() {
        return extra;
    }

    public void setExtra(Map extra) {
        this.extra = extra;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Returns has_doc directly; it is not computed from whether docs is empty.
     */
    public boolean isHasDoc() {
        return has_doc;
    }

    public void setHasDoc(boolean has_doc) {
        this.has_doc = has_doc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getLive_number() {
        return live_number;
    }

    public void setLive_number(String live_number) {
        this.live_number = live_number;
    }

    /**
     * Compare the result against the LIVE_SHOW_STATUS constants, bearing in mind that several of
     * them share values.
     */
    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public String getReplay_url() {
        return replay_url;
    }

    public void setReplay_url(String replay_url) {
        this.replay_url = replay_url;
    }

    public String getPlay_url_flv() {
        return play_url_flv;
    }

    public void setPlay_url_flv(String play_url_flv) {
        this.play_url_flv = play_url_flv;
    }

    public String getPlay_url_hls() {
        return play_url_hls;
    }

    public void setPlay_url_hls(String play_url_hls) {
        this.play_url_hls = play_url_hls;
    }

    public String getPlay_url_rtmp() {
        return play_url_rtmp;
    }

    public void setPlay_url_rtmp(String play_url_rtmp) {
        this.play_url_rtmp = play_url_rtmp;
    }

    /**
     * Returns the stored maximum as is; a caller comparing it with the minimum must handle min
     * greater than max itself.
     */
    public int getSecurity_level_max() {
        return security_level_max;
    }

    public void setSecurity_level_max(int security_level_max) {
        this.security_level_max = security_level_max;
    }

    public int getSecurity_level_min() {
        return security_level_min;
    }

    public void setSecurity_level_min(int security_level_min) {
        this.security_level_min = security_level_min;
    }

    public String getSecurity_type() {
        return security_type;
    }

    public void setSecurity_type(String security_type) {
        this.security_type = security_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTraining_docs() {
        return training_docs;
    }

    public void setTraining_docs(String training_docs) {
        this.training_docs = training_docs;
    }

    public List<DocsBean> getDocs() {
        return docs;
    }

    public void setDocs(List<DocsBean> docs) {
        this.docs = docs;
    }

    /**
     * One document entry pairing a title with a URL; LiveBean keeps a list of these in docs.
     */
    public static class DocsBean {
        /**
         * title : RP DIY3
         */

        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public boolean isShowResTab() {
        return showResTab;
    }

    public void setShowResTab(boolean showResTab) {
        this.showResTab = showResTab;
    }

    /**
     * A plain int; unlike live_status, no constants in this class name its values.
     */
    public int getPublish_status() {
        return publish_status;
    }

    public void setPublish_status(int publish_status) {
        this.publish_status = publish_status;
    }
}
