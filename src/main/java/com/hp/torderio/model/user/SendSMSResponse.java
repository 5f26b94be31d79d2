/*
 * Holds one message_id string from a response; the field is package-private and null until set.
 */
package com.hp.torderio.model.user;

public class SendSMSResponse {

    String message_id;

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }
}
