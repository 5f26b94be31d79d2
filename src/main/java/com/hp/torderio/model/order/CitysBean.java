/*
 * Holds a list of city records, each with a city id, its province id, a name and a display index.
 */
package com.hp.torderio.model.order;

import java.util.List;

public class CitysBean {

    private List<Results> results;

    public List<Results> getResults() {
        return results;
    }

    public void setResults(List<Results> results) {
        this.results = results;
    }

    /**
     * Inner class, so each element holds a reference to an enclosing CitysBean, and one is created
     * as bean.new Results().
     */
    public class Results {
            private long city_id;
            /**
             * Kept as a plain int, and nothing here sorts the list by it. Ordering needs something
             * like results.sort(Comparator.comparingInt(Results::getDisplay_index)).
             */
            private int display_index;
            private String name;
            /**
             * Links the city to a province id, and nothing here checks that link.
             */
            private long province_id;

        public long getCity_id() {
            return city_id;
        }

        public int getDisplay_index() {
            return display_index;
        }

        public String getName() {
            return name;
        }

        public long getProvince_id() {
            return province_id;
        }

        public void setCity_id(long city_id) {
            this.city_id = city_id;
        }

        public void setDisplay_index(int display_index) {
            this.display_index = display_index;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProvince_id(long province_id) {
            this.province_id = province_id;
        }
    }
}
