/*
 * Holds a single field parsed from the error body. A body without message leaves it null, so there
 * is then no server text to show.
 */
package com.hp.torderio.model.login;

/**
 * Error body of a failed login; message is the server's text shown to the user.
 */
public class LoginResponse {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
