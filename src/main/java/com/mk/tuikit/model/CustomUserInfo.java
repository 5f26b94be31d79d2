/*
 * Holds a time value, a union_id string and a close-click flag in a mutable bean; setters store
 * values unchecked, and the fields start at 0, null and false.
 */
package com.mk.tuikit.model;

public class CustomUserInfo {

    private int time;
    private String union_id;
    private boolean isClickClose;

    public int getTime() {
        return time;
    }

    public String getUnion_id() {
        return union_id;
    }

    public boolean isClickClose() {
        return isClickClose;
    }

    public void setClickClose(boolean clickClose) {
        isClickClose = clickClose;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setUnion_id(String union_id) {
        this.union_id = union_id;
    }
}
