/*
 * Holds the tokens and ids from a login as public fields that callers read and write directly,
 * with no accessors.
 */
package com.hp.torderio.model.login;

import java.io.Serializable;

public class AuthTokenBean implements Serializable{
    public String customer_id;
    public String access_token;
    public String refresh_token;
    public String contact_id;
    public String scope;
    public int expires_in;
    public boolean has_wechat;
}
