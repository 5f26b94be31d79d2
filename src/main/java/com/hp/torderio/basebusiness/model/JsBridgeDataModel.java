/*
 * A plain holder with one link field, read and written through its getter and setter; it starts as
 * null.
 */
package com.hp.torderio.basebusiness.model;

/**
 * Data a page passes through the JS bridge; link is the address of the article to open.
 */
public class JsBridgeDataModel {

    private String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
