/*
 * Profile data holder with names, contact and image fields, two address triples of province, city
 * and county, a store status, tags and a nested BeautyCourseBean. Every member is a plain getter
 * or setter with no checks. The id and flag fields use boxed Long and Boolean, so each stays null
 * when unset instead of defaulting to 0 or false.
 */
package com.hp.torderio.model.tuikit;

import java.util.List;

public class BCInformationResponse {

    /**
     * Strings stay null when unset, and none are trimmed or validated here.
     */
    private String back_ground_template_url;
    /**
     * Null when no beauty_course block is present.
     */
    private BeautyCourseBean beauty_course;
    /**
     * register_province, register_city and register_county form one address triple, separate from
     * the resident_ triple, and nothing keeps the two in sync.
     */
    private String register_province;
    /**
     * Boxed, so an absent id is null rather than 0.
     */
    private Long contact_id;
    private String head_image_url;
    private String first_name;
    private String store_status;
    private String last_name;
    private Boolean is_test_bc;
    private String nick_name;
    private Boolean is_employee;
    private String work_shop_address;
    private String resident_city;
    private String phone_number;
    private String register_county;
    private String register_city;
    private String signature;
    private String resident_province;
    private String resident_county;
    /**
     * Null, not empty, when unset.
     */
    private List<String> tags;

    public String getBack_ground_template_url() {
        return back_ground_template_url;
    }

    public BeautyCourseBean getBeauty_course() {
        return beauty_course;
    }

    /**
     * Assigning the result to a long unboxes it and throws NullPointerException when the id was
     * never set.
     */
    public Long getContact_id() {
        return contact_id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getHead_image_url() {
        return head_image_url;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getRegister_city() {
        return register_city;
    }

    public String getRegister_county() {
        return register_county;
    }

    public String getRegister_province() {
        return register_province;
    }

    public String getResident_city() {
        return resident_city;
    }

    public String getResident_county() {
        return resident_county;
    }

    public String getResident_province() {
        return resident_province;
    }

    public String getSignature() {
        return signature;
    }

    public String getStore_status() {
        return store_status;
    }

    /**
     * Returns the stored list reference, so edits through it change this object's tags.
     */
    public List<String> getTags() {
        return tags;
    }

    public String getWork_shop_address() {
        return work_shop_address;
    }

    /**
     * Returns a Boolean that may be null, so a check such as if (r.isIs_employee()) unboxes it and
     * throws NullPointerException when unset; Boolean.TRUE.equals avoids that.
     */
    public Boolean isIs_employee() {
        return is_employee;
    }

    /**
     * Same null rule as isIs_employee: an unset flag reads null, not false.
     */
    public Boolean isIs_test_bc() {
        return is_test_bc;
    }

    public void setBack_ground_template_url(String back_ground_template_url) {
        this.back_ground_template_url = back_ground_template_url;
    }

    public void setBeauty_course(BeautyCourseBean beauty_course) {
        this.beauty_course = beauty_course;
    }

    /**
     * Accepts null, which returns contact_id to the unset state.
     */
    public void setContact_id(Long contact_id) {
        this.contact_id = contact_id;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setHead_image_url(String head_image_url) {
        this.head_image_url = head_image_url;
    }

    /**
     * Passing null puts the flag back to unset, which is distinct from false.
     */
    public void setIs_employee(Boolean is_employee) {
        this.is_employee = is_employee;
    }

    public void setIs_test_bc(Boolean is_test_bc) {
        this.is_test_bc = is_test_bc;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setRegister_city(String register_city) {
        this.register_city = register_city;
    }

    public void setRegister_county(String register_county) {
        this.register_county = register_county;
    }

    public void setRegister_province(String register_province) {
        this.register_province = register_province;
    }

    public void setResident_city(String resident_city) {
        this.resident_city = resident_city;
    }

    public void setResident_county(String resident_county) {
        this.resident_county = resident_county;
    }

    public void setResident_province(String resident_province) {
        this.resident_province = resident_province;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setStore_status(String store_status) {
        this.store_status = store_status;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setWork_shop_address(String work_shop_address) {
        this.work_shop_address = work_shop_address;
    }
}
