/*
 * Wraps one address record in a Result together with a flag that tells whether a workshop address
 * exists. Result holds the delivery province, city and county both as names and as numeric ids,
 * plus contact, zip code, licence type, rdc and several boolean markers, with no checks on any
 * value. Result is an inner class rather than a static one, so each instance needs an enclosing
 * AddressBean. AddressListBean reuses Result as the element type of its address list.
 */
package com.hp.torderio.model.order;

import java.io.Serializable;

/**
 * 地址
 */
public class AddressBean {

    /**
     * Primitive boolean, so it reads false when never set.
     */
    private boolean has_workshop_address;
    private Result result;

    public boolean getHas_workshop_address() {
        return has_workshop_address;
    }

    public Result getResult() {
        return result;
    }

    public void setHas_workshop_address(boolean has_workshop_address) {
        this.has_workshop_address = has_workshop_address;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Inner class, so its constructor takes the enclosing AddressBean implicitly. Outside
     * AddressBean one is created as bean.new Result(), and each Result keeps a reference to that
     * AddressBean.
     */
    public class Result implements Serializable {

        private String agent_name;
        private String delivery_address;
        private String delivery_city;
        private String entered_at;
        private String delivery_county;
        private String last_updated_at;
        private String delivery_province;
        private String workshop_key;
        /**
         * The province, city and county ids are longs kept beside their name strings. Nothing
         * keeps a name and its id in step, so setting delivery_city leaves delivery_city_id as it
         * was.
         */
        private long delivery_city_id;
        private long delivery_county_id;
        private String contact_phone;
        /**
         * Primitive long, so it reads 0 when unset, and 0 cannot be told apart from a missing
         * value.
         */
        private long contact_id;
        private long delivery_province_id;
        private String zip_code;
        /**
         * is_default, is_retired and is_picked_by_agent are primitive booleans that read false
         * when unset. Each has both a getIs_ and an isIs_ accessor, and both return the same
         * field.
         */
        private boolean is_default;
        private boolean is_retired;
        /**
         * Held as a long here, while AddressAndVendorRequest keeps address ids as strings, so
         * passing one on needs String.valueOf(address_id).
         */
        private long address_id;
        private String licence_type;
        /**
         * rdc is an int that reads 0 when unset.
         */
        private int rdc;
        private boolean is_picked_by_agent;

        public String getAgent_name() {
            return agent_name;
        }

        public String getDelivery_address() {
            return delivery_address;
        }

        public String getDelivery_city() {
            return delivery_city;
        }

        public String getEntered_at() {
            return entered_at;
        }

        public String getDelivery_county() {
            return delivery_county;
        }

        public String getLast_updated_at() {
            return last_updated_at;
        }

        public String getDelivery_province() {
            return delivery_province;
        }

        public String getWorkshop_key() {
            return workshop_key;
        }

        public long getDelivery_city_id() {
            return delivery_city_id;
        }

        public long getDelivery_county_id() {
            return delivery_county_id;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public long getContact_id() {
            return contact_id;
        }

        public long getDelivery_province_id() {
            return delivery_province_id;
        }

        public String getZip_code() {
            return zip_code;
        }

        /**
         * Reads the same field as isIs_default, so the two always agree.
         */
        public boolean getIs_default() {
            return is_default;
        }

        public boolean getIs_retired() {
            return is_retired;
        }

        public long getAddress_id() {
            return address_id;
        }

        public String getLicence_type() {
            return licence_type;
        }

        public int getRdc() {
            return rdc;
        }

        public boolean getIs_picked_by_agent() {
            return is_picked_by_agent;
        }

        public void setAgent_name(String agent_name) {
            this.agent_name = agent_name;
        }

        public void setDelivery_address(String delivery_address) {
            this.delivery_address = delivery_address;
        }

        public void setDelivery_city(String delivery_city) {
            this.delivery_city = delivery_city;
        }

        public void setEntered_at(String entered_at) {
            this.entered_at = entered_at;
        }

        public void setDelivery_county(String delivery_county) {
            this.delivery_county = delivery_county;
        }

        public void setLast_updated_at(String last_updated_at) {
            this.last_updated_at = last_updated_at;
        }

        public void setDelivery_province(String delivery_province) {
            this.delivery_province = delivery_province;
        }

        public void setWorkshop_key(String workshop_key) {
            this.workshop_key = workshop_key;
        }

        public void setDelivery_city_id(long delivery_city_id) {
            this.delivery_city_id = delivery_city_id;
        }

        public void setDelivery_county_id(long delivery_county_id) {
            this.delivery_county_id = delivery_county_id;
        }

        public void setContact_phone(String contact_phone) {
            this.contact_phone = contact_phone;
        }

        public void setContact_id(long contact_id) {
            this.contact_id = contact_id;
        }

        public void setDelivery_province_id(long delivery_province_id) {
            this.delivery_province_id = delivery_province_id;
        }

        public void setZip_code(String zip_code) {
            this.zip_code = zip_code;
        }

        public void setIs_default(boolean is_default) {
            this.is_default = is_default;
        }

        public boolean isIs_default() {
            return is_default;
        }

        public void setIs_retired(boolean is_retired) {
            this.is_retired = is_retired;
        }

        public boolean isIs_retired() {
            return is_retired;
        }

        public void setAddress_id(long address_id) {
            this.address_id = address_id;
        }

        public void setLicence_type(String licence_type) {
            this.licence_type = licence_type;
        }

        public void setRdc(int rdc) {
            this.rdc = rdc;
        }

        public void setIs_picked_by_agent(boolean is_picked_by_agent) {
            this.is_picked_by_agent = is_picked_by_agent;
        }
        public boolean isIs_picked_by_agent() {
            return is_picked_by_agent;
        }

    }
}
