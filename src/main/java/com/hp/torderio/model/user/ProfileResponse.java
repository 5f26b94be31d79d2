/*
 * Seven public String fields, each starting as empty text rather than null, unless a caller or
 * mapper overwrites them.
 */
package com.hp.torderio.model.user;

import java.io.Serializable;

public class ProfileResponse implements Serializable {

    public String customer_id = "";
    public String mobile = "";
    public String nick_name = "";
    public String oauth_head_img_url = "";
    public String oauth_nick_name = "";
    public String union_id = "";
    public String contact_id = "";

}
