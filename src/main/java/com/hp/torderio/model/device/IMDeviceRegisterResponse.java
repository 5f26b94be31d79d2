/*
 * Holds a device registration response: a numeric code and id, a device id, a token, an expiry
 * value, and two separate error strings, error and erros. Each field has a getter and setter, and
 * toString prints them all.
 */
package com.hp.torderio.model.device;

public class IMDeviceRegisterResponse {
    /**
     * code and id are public and also have accessors, so they can be changed either way. As ints,
     * they read 0 when never set.
     */
    public int code;

    private String device_id;

    private String error;

    public String erros;

    /**
     * expires_at is a long that defaults to 0. This class does not fix its unit.
     */
    private long expires_at;

    public int id;

    private String token;


    public int getCode() {
        return code;
    }


    public String getDevice_id() {
        return device_id;
    }


    public String getError() {
        return error;
    }

    public String getErros() {
        return erros;
    }


    public long getExpires_at() {
        return expires_at;
    }


    public int getId() {
        return id;
    }


    public String getToken() {
        return token;
    }

    public void setCode(int code) {
        this.code = code;
    }


    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }


    public void setError(String error) {
        this.error = error;
    }


    public void setErros(String erros) {
        this.erros = erros;
    }


    public void setExpires_at(long expires_at) {
        this.expires_at = expires_at;
    }


    public void setId(int id) {
        this.id = id;
    }


    public void setToken(String token) {
        this.token = token;
    }


    /**
     * The fields are printed in the order id, device_id, expires_at, token, code, erros, error.
     * Null strings appear as the text null inside the quotes.
     */
    @Override
    public String toString() {
        return "IMDeviceRegisterResponse{"
                + "id=" + id
                + ", device_id='" + device_id + '\''
                + ", expires_at=" + expires_at
                + ", token='" + token + '\''
                + ", code=" + code
                + ", erros='" + erros + '\''
                + ", error='" + error + '\''
                + '}';
    }
}
