/*
 * Wraps a reply of any kind, with T chosen at each call for the payload type. Each field stays at
 * its default (0 or null) when the reply leaves its key out.
 */
package com.hp.torderio.model;

/**
 * Common reply wrapper: a code (200 or 0 for success, depending on the service), the server
 * message and the payload in data.
 */
public class BaseResponse<T> {

    /**
     * An int defaults to 0, so a reply with no code looks the same as one that sends 0, which some
     * services count as success.
     */
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
