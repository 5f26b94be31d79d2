/*
 * Request holding a contact id, platform and source behind getters and setters. The target field
 * is public with no accessors, so code reads and writes it directly.
 */
package com.hp.torderio.model.dashboard;

public class ShopQRCodeRequest {

    private String contact_id;
    private String platform;
    private String source;
    public String target ;

    public String getContact_id() {
        return contact_id;
    }

    public String getPlatform() {
        return platform;
    }

    public String getSource() {
        return source;
    }

    public void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
