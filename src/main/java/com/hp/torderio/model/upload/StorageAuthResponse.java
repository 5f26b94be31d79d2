/*
 * Holds the list of upload targets. The entry at index i belongs to the i-th requested object, so
 * the second file's upload address is data.get(1).getPresign_url().
 */
package com.hp.torderio.model.upload;

import java.util.List;

/**
 * One entry per requested object, in request order: where to PUT the file and the address it is
 * served from afterwards.
 */
public class StorageAuthResponse {

    /**
     * A missing list leaves this null, and asking List.get for an index past the list's size
     * throws IndexOutOfBoundsException.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String presign_url;
        private String cdn_url;

        public String getCdn_url() {
            return cdn_url;
        }

        public String getPresign_url() {
            return presign_url;
        }

        public void setCdn_url(String cdn_url) {
            this.cdn_url = cdn_url;
        }

        public void setPresign_url(String presign_url) {
            this.presign_url = presign_url;
        }
    }
}
