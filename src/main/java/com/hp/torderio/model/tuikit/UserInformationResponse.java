/*
 * Holds a customer's id, phone, nickname, head image, a hostess flag, order and voucher counts and
 * an available point balance, all as primitives or Strings with plain accessors.
 */
package com.hp.torderio.model.tuikit;

public class UserInformationResponse {

    /**
     * Primitive ints and the long read 0 when unset, so a missing count looks like a real zero.
     */
    private int voucher_total_count;
    private boolean is_hostess;
    private long customer_id;
    private String head_img;
    private String phone;
    private String nick_name;
    /**
     * A float keeps about seven significant digits: 16777217 is stored as 16777216 and 0.1 is held
     * only approximately, so exact point arithmetic needs care.
     */
    private float customer_available_point;
    private int order_total_count;

    public float getCustomer_available_point() {
        return customer_available_point;
    }

    public long getCustomer_id() {
        return customer_id;
    }

    public String getHead_img() {
        return head_img;
    }

    /**
     * Read through getIs_hostess rather than an is-prefixed getter, unlike the boolean getters in
     * the other beans.
     */
    public boolean getIs_hostess() {
        return is_hostess;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getOrder_total_count() {
        return order_total_count;
    }

    public String getPhone() {
        return phone;
    }

    public int getVoucher_total_count() {
        return voucher_total_count;
    }

    public void setCustomer_available_point(float customer_available_point) {
        this.customer_available_point = customer_available_point;
    }

    public void setCustomer_id(long customer_id) {
        this.customer_id = customer_id;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setIs_hostess(boolean is_hostess) {
        this.is_hostess = is_hostess;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setOrder_total_count(int order_total_count) {
        this.order_total_count = order_total_count;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVoucher_total_count(int voucher_total_count) {
        this.voucher_total_count = voucher_total_count;
    }
}
