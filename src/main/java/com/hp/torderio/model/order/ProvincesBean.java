/*
 * Holds a province lookup result in two forms: a list of numeric ids, and a list of Full_detials
 * records with name, location ids and display order.
 */
package com.hp.torderio.model.order;

import java.util.List;

public class ProvincesBean {


    private List<Full_detials> full_detials;
    /**
     * Elements are boxed Long values and may be null. Unboxing a null entry to long throws
     * NullPointerException. Nothing links these ids to the province_id values in full_detials.
     */
    private List<Long> result;

    public List<Full_detials> getFull_detials() {
        return full_detials;
    }

    public List<Long> getResult() {
        return result;
    }

    public void setFull_detials(List<Full_detials> full_detials) {
        this.full_detials = full_detials;
    }

    public void setResult(List<Long> result) {
        this.result = result;
    }

    /**
     * Non-static inner class, created as bean.new Full_detials(). display_index defaults to 0, so
     * records without one sort together at the start of an ascending order.
     */
    public class Full_detials {

        private int default_rdcid;
        private int home_location_id;
        private long province_id;
        private String name;
        private int display_index;

        public int getDefault_rdcid() {
            return default_rdcid;
        }

        public int getDisplay_index() {
            return display_index;
        }

        public int getHome_location_id() {
            return home_location_id;
        }

        public String getName() {
            return name;
        }

        public long getProvince_id() {
            return province_id;
        }

        public void setDefault_rdcid(int default_rdcid) {
            this.default_rdcid = default_rdcid;
        }

        public void setDisplay_index(int display_index) {
            this.display_index = display_index;
        }

        public void setHome_location_id(int home_location_id) {
            this.home_location_id = home_location_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProvince_id(long province_id) {
            this.province_id = province_id;
        }
    }
}
