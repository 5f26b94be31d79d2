/*
 * Holds a list of regular addresses, a list of workshop addresses and a flag for whether a
 * workshop address exists. The regular list reuses AddressBean.Result, while workshop entries use
 * WorkshopResultBean, which has no address id, phone, zip code or agent name and stores the
 * province, city and county ids as int instead of long. Both lists are stored by reference and may
 * be null. Nothing ties the flag to the workshop list, so the flag can be true while that list is
 * null or empty.
 */
package com.hp.torderio.model.order;

import java.util.List;

public class AddressListBean {

    private boolean has_workshop_address;
    /**
     * Elements are AddressBean.Result, an inner class, so each element holds a reference to some
     * enclosing AddressBean.
     */
    private List<AddressBean.Result> result;
    private List<WorkshopResultBean> workshop_result;

    /**
     * Returns the stored list itself, so changes made through it affect this bean.
     */
    public List<AddressBean.Result> getResult() {
        return result;
    }

    public List<WorkshopResultBean> getWorkshop_result() {
        return workshop_result;
    }

    public boolean isHas_workshop_address() {
        return has_workshop_address;
    }

    public void setHas_workshop_address(boolean has_workshop_address) {
        this.has_workshop_address = has_workshop_address;
    }

    public void setResult(List<AddressBean.Result> result) {
        this.result = result;
    }

    public void setWorkshop_result(List<WorkshopResultBean> workshop_result) {
        this.workshop_result = workshop_result;
    }

    /**
     * Static nested, unlike AddressBean.Result, so it is built without any enclosing instance.
     */
    public static class WorkshopResultBean {

        /**
         * A long, the same type as contact_id in AddressBean.Result, so it copies across without a
         * cast.
         */
        private long contact_id;
        private String delivery_address;
        private String delivery_city;
        /**
         * The province, city and county ids are ints here but longs in AddressBean.Result. Copying
         * one across needs a narrowing (int) cast, which silently changes any id above 2147483647.
         */
        private int delivery_city_id;
        private String delivery_county;
        private int delivery_county_id;
        private String delivery_province;
        private int delivery_province_id;
        private String entered_at;
        private String last_updated_at;
        private String workshop_key;
        /**
         * Booleans read false when unset. Only isIs_ accessors exist here, unlike
         * AddressBean.Result, which also has getIs_ forms.
         */
        private boolean is_default;
        private boolean is_retired;
        /**
         * rdc reads 0 when unset.
         */
        private int rdc;
        private String licence_type;
        private boolean is_picked_by_agent;

        public long getContact_id() {
            return contact_id;
        }

        public String getDelivery_address() {
            return delivery_address;
        }

        public String getDelivery_city() {
            return delivery_city;
        }

        public int getDelivery_city_id() {
            return delivery_city_id;
        }

        public String getDelivery_county() {
            return delivery_county;
        }

        public int getDelivery_county_id() {
            return delivery_county_id;
        }

        public String getDelivery_province() {
            return delivery_province;
        }

        public int getDelivery_province_id() {
            return delivery_province_id;
        }

        public String getEntered_at() {
            return entered_at;
        }

        public String getLast_updated_at() {
            return last_updated_at;
        }

        public String getWorkshop_key() {
            return workshop_key;
        }

        public boolean isIs_default() {
            return is_default;
        }

        public boolean isIs_retired() {
            return is_retired;
        }

        public int getRdc() {
            return rdc;
        }

        public String getLicence_type() {
            return licence_type;
        }

        public boolean isIs_picked_by_agent() {
            return is_picked_by_agent;
        }

        public void setContact_id(long contact_id) {
            this.contact_id = contact_id;
        }

        public void setDelivery_address(String delivery_address) {
            this.delivery_address = delivery_address;
        }

        public void setDelivery_city(String delivery_city) {
            this.delivery_city = delivery_city;
        }

        public void setDelivery_city_id(int delivery_city_id) {
            this.delivery_city_id = delivery_city_id;
        }

        public void setDelivery_county(String delivery_county) {
            this.delivery_county = delivery_county;
        }

        public void setDelivery_county_id(int delivery_county_id) {
            this.delivery_county_id = delivery_county_id;
        }

        public void setDelivery_province(String delivery_province) {
            this.delivery_province = delivery_province;
        }

        public void setDelivery_province_id(int delivery_province_id) {
            this.delivery_province_id = delivery_province_id;
        }

        public void setEntered_at(String entered_at) {
            this.entered_at = entered_at;
        }

        public void setLast_updated_at(String last_updated_at) {
            this.last_updated_at = last_updated_at;
        }

        public void setWorkshop_key(String workshop_key) {
            this.workshop_key = workshop_key;
        }

        public void setIs_default(boolean is_default) {
            this.is_default = is_default;
        }

        public void setIs_retired(boolean is_retired) {
            this.is_retired = is_retired;
        }

        public void setRdc(int rdc) {
            this.rdc = rdc;
        }

        public void setLicence_type(String licence_type) {
            this.licence_type = licence_type;
        }

        public void setIs_picked_by_agent(boolean is_picked_by_agent) {
            this.is_picked_by_agent = is_picked_by_agent;
        }
    }
}
