/*
 * Serializable request carrying a lucky_draw_id plus the winner's user name, phone number and
 * address, each behind a plain getter and setter. Because it implements Serializable, it can be
 * written out and read back with standard Java serialization.
 */
package com.hp.torderio.model.live;

import java.io.Serializable;

public class SendWinnerRequest implements Serializable {
    /**
     * lucky_draw_id : 1
     */

    private String address;
    /**
     * An int, unlike the three string fields, and 0 until set.
     */
    private int lucky_draw_id;
    private String phone_number;
    private String user_name;

    public String getAddress() {
        return address;
    }

    public int getLucky_draw_id() {
        return lucky_draw_id;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLucky_draw_id(int lucky_draw_id) {
        this.lucky_draw_id = lucky_draw_id;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
