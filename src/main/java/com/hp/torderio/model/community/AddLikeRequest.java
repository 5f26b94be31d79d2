/*
 * Request body carrying who is liking (contact id, nickname, union id) and what they like (target
 * id and type), all as strings stored exactly as set.
 */
package com.hp.torderio.model.community;

public class AddLikeRequest {
    private String contact_id;
    private String target_id;
    /**
     * A free string with no allowed values enforced here; the same target_id and target_type pair
     * also appears in CreateCommentRequest and in TargetCountResponseBean's entries.
     */
    private String target_type;
    private String user_name;//昵称
    private String wx_unionid;

    public String getContact_id() {
        return contact_id;
    }

    public String getTarget_id() {
        return target_id;
    }

    public String getTarget_type() {
        return target_type;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getWx_unionid() {
        return wx_unionid;
    }

    public void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setWx_unionid(String wx_unionid) {
        this.wx_unionid = wx_unionid;
    }
}
