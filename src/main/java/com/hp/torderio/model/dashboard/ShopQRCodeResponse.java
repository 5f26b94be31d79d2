/*
 * Holds one field, which stays null when the reply leaves url out.
 */
package com.hp.torderio.model.dashboard;

/**
 * Shop QR code reply; url is the code image.
 */
public class ShopQRCodeResponse {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
