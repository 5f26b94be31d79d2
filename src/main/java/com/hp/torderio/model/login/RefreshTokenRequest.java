/*
 * Pairs a refresh token with the device id for a token refresh call. Both stay null until their
 * setters run.
 */
package com.hp.torderio.model.login;

/**
 * 刷新密钥
 */
public class RefreshTokenRequest {


    private String refresh_token;
    private String device_id;

    public String getDevice_id() {
        return device_id;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }
}
