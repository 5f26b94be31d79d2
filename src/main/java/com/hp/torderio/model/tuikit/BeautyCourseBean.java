/*
 * Holds the beauty_course block: a display flag, a message, an icon url and two link urls, each a
 * plain field with a getter and setter.
 */
package com.hp.torderio.model.tuikit;

public class BeautyCourseBean {
    /**
     * mina_link_url :
     * is_display_beauty_course : false
     * message :
     * rcapp_link_url :
     * icon_url :
     */

    private String mina_link_url;
    /**
     * A primitive, so an unset flag reads false and cannot be told apart from an explicit false.
     */
    private boolean is_display_beauty_course;
    private String message;
    private String rcapp_link_url;
    private String icon_url;

    public String getIcon_url() {
        return icon_url;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Strings here stay null when unset, even where the sample listed above shows an empty value.
     */
    public String getMina_link_url() {
        return mina_link_url;
    }

    public String getRcapp_link_url() {
        return rcapp_link_url;
    }

    public boolean isIs_display_beauty_course() {
        return is_display_beauty_course;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setIs_display_beauty_course(boolean is_display_beauty_course) {
        this.is_display_beauty_course = is_display_beauty_course;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMina_link_url(String mina_link_url) {
        this.mina_link_url = mina_link_url;
    }

    public void setRcapp_link_url(String rcapp_link_url) {
        this.rcapp_link_url = rcapp_link_url;
    }
}
