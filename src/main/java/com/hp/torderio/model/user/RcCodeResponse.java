/*
 * Holds two strings read from a response, url and page_path, with no logic; either stays null if
 * not supplied.
 */
package com.hp.torderio.model.user;

public class RcCodeResponse {

    private String url;
    private String page_path;

    public String getPage_path() {
        return page_path;
    }

    public String getUrl() {
        return url;
    }

    public void setPage_path(String page_path) {
        this.page_path = page_path;
    }

    public void setUrl(String url) {
        this.url = url;
    }



}
