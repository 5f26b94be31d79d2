/*
 * Plain holder for one province read from JSON, nested as the province, its cities, then each
 * city's area names; setters fill it and getters read it. For the picker, getPickerViewText
 * returns the same name field as getName.
 */
package com.mk.module.dashboard.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of the province.json asset, with its cities and each city's areas; the picker shows
 * getPickerViewText.
 */
public class JsonBean implements IPickerViewData {

    private String name;
    /**
     * Null until setCityList is called; nothing here creates an empty list.
     */
    private List<CityBean> cityList;

    public List<CityBean> getCityList() {
        return cityList;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class CityBean {

        private String name;
        /**
         * Area names as plain strings, with no deeper nesting.
         */
        private List<String> area;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
