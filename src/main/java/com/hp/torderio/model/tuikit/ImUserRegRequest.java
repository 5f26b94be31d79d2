/*
 * Holds a single field for the request body. An unset user_id stays null, and the snake_case
 * accessors keep the key's spelling.
 */
package com.hp.torderio.model.tuikit;

/**
 * Body of the IM user registration; user_id is the request key.
 */
public class ImUserRegRequest {

    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
