/*
 * Holds one flag that reads false, meaning nothing unread, when the reply leaves it out. Its
 * getter is named isHasUnread.
 */
package com.hp.torderio.model.user;

/**
 * Whether the user has unread messages.
 */
public class ReadStatusResponse {

    private boolean hasUnread;

    public boolean isHasUnread() {
        return hasUnread;
    }

    public void setHasUnread(boolean hasUnread) {
        this.hasUnread = hasUnread;
    }
}
