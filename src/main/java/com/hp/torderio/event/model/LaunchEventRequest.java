/*
 * Holds the fields of a launch-event report: app version, launch page, network type, user id and
 * user type. Each is a mutable string with its own getter and setter. Nothing is filled in by
 * default, so every field stays null until its setter runs and is returned by its getter exactly
 * as set.
 */
package com.hp.torderio.event.model;

public class LaunchEventRequest {
    private String app_version;
    private String launch_page;
    private String network_type;
    private String user_id;
    private String user_type;

    public String getApp_version() {
        return this.app_version;
    }

    public String getLaunch_page() {
        return this.launch_page;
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

    public void setLaunch_page( String launch_page) {
        this.launch_page = launch_page;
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
