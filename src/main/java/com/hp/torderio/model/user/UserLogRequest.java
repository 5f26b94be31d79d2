/*
 * Request body of string values for an app, device, user, user type and channel, plus version.
 * Only version has a starting value; every other field starts null.
 */
package com.hp.torderio.model.user;

public class UserLogRequest {

    private String app_id;
    private String device_id;
    /**
     * All ids here are text, so a numeric id such as a long contact_id must be turned into a
     * String before it fits.
     */
    private String user_id;
    private String user_type;
    private String channel;
    /**
     * Reads back "1" unless setVersion replaces it.
     */
    private String version = "1";

    public String getApp_id() {
        return app_id;
    }

    public String getChannel() {
        return channel;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getVersion() {
        return version;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
