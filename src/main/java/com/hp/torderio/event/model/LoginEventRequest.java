/*
 * Holds the fields of a login-event report as mutable strings, each with a plain getter and
 * setter. No field has a default or any checks, so a field that is never set stays null.
 */
package com.hp.torderio.event.model;

public class LoginEventRequest {
    private String app_version;
    private String login_name;
    /**
     * No validation happens here: any string passed to setLogin_type is kept exactly as given.
     */
    private String login_type;
    private String network_type;
    private String user_id;
    private String user_type;

    public String getApp_version() {
        return this.app_version;
    }

    public String getLogin_name() {
        return this.login_name;
    }

    public String getLogin_type() {
        return this.login_type;
    }

    public String getNetwork_type() {
        return this.network_type;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public String getUser_type() {
        return this.user_type;
    }

    public void setApp_version( String app_version) {
        this.app_version = app_version;
    }

    public void setLogin_name( String login_name) {
        this.login_name = login_name;
    }

    public void setLogin_type( String login_type) {
        this.login_type = login_type;
    }

    public void setNetwork_type( String network_type) {
        this.network_type = network_type;
    }

    public void setUser_id( String user_id) {
        this.user_id = user_id;
    }

    public void setUser_type( String user_type) {
        this.user_type = user_type;
    }
}
