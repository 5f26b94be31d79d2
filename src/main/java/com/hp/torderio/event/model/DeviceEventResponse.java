/*
 * Holds the reply to a device registration or update as a single data object whose only field is
 * id. Both stay null when the reply leaves them out.
 */
package com.hp.torderio.event.model;

/**
 * Answer to device registration and update; data.id is the device id the app keeps.
 */
public class DeviceEventResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
