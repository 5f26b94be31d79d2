/*
 * Holds an error code and a message, each in two fields that differ only by case. A
 * case-sensitive, name-based mapper can therefore fill either the capitalized or the lower-case
 * keys.
 */
package com.hp.torderio.model.user;

public class EmptyResponse {
    private String ErrorCode;
    private String Message;

    /**
     * Read through geterrorCode and getmessage; getErrorCode and getMessage return only the
     * capitalized pair.
     */
    private String errorCode;
    private String message;

    public String getErrorCode() {
        return ErrorCode;
    }

    public String getMessage() {
        return Message;
    }

    public String geterrorCode() {
        return errorCode;
    }

    public String getmessage() {
        return message;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void seterrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setmessage(String message) {
        this.message = message;
    }


}
