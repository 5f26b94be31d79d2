/*
 * Request body with a WeChat code, an app id, an OAuth client id and an auto_merge_password flag.
 * The strings start null, and the flag starts true.
 */
package com.hp.torderio.model.user;

public class WechatAccountRequest {



    private String wechat_code;
    private String wechat_app_id;
    private String oauth_client_id;
    /**
     * Stays true unless setAuto_merge_password(false) is called, unlike the other fields, which
     * have no default.
     */
    private boolean auto_merge_password = true;

    public String getOauth_client_id() {
        return oauth_client_id;
    }

    public String getWechat_app_id() {
        return wechat_app_id;
    }

    public String getWechat_code() {
        return wechat_code;
    }

    public boolean isAuto_merge_password() {
        return auto_merge_password;
    }

    public void setAuto_merge_password(boolean auto_merge_password) {
        this.auto_merge_password = auto_merge_password;
    }

    public void setOauth_client_id(String oauth_client_id) {
        this.oauth_client_id = oauth_client_id;
    }

    public void setWechat_app_id(String wechat_app_id) {
        this.wechat_app_id = wechat_app_id;
    }

    public void setWechat_code(String wechat_code) {
        this.wechat_code = wechat_code;
    }

}
