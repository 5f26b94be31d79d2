/*
 * Room entity that stores the result of an update check: a client status, an update message and an
 * update URL, keyed by a string id.
 */
package com.hp.torderio.model.device;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class CheckUpdateResponseBean {

    /**
     * Because id is a non-null primary key, it must be assigned before the row is inserted. It is
     * a public field with no accessors, while Room reaches the private fields through their
     * getters and setters.
     */
    @NonNull
    @PrimaryKey
    public String id;

    private String client_status;
    private String update_message;
    private String update_url;

    public String getClient_status() {
        return client_status;
    }

    public String getUpdate_message() {
        return update_message;
    }

    public String getUpdate_url() {
        return update_url;
    }

    public void setClient_status(String client_status) {
        this.client_status = client_status;
    }

    public void setUpdate_message(String update_message) {
        this.update_message = update_message;
    }

    public void setUpdate_url(String update_url) {
        this.update_url = update_url;
    }
}
