/*
 * Holds a code and a data.list of entries, where each entry has an id, a banner image address and
 * a schema_uri target. The field names are the reply's own keys, so renaming a field breaks its
 * match with the reply.
 */
package com.hp.torderio.model.dashboard;

import java.util.List;

/**
 * 证书 接口返回体; code 0 means success, data.list holds the certificates shown as banners.
 */
public class CertificatesResponse {

    /**
     * An int defaults to 0, so a reply that leaves out code reads the same as a successful one.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stays null when the reply has no list, while an empty list means there are no banners to
         * show, so treat the two cases separately.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String id;
            private String banner_url;
            /**
             * Kept as a plain string, exactly as sent; nothing here parses or checks its form.
             */
            private String schema_uri;

            public String getBanner_url() {
                return banner_url;
            }

            public String getId() {
                return id;
            }

            public String getSchema_uri() {
                return schema_uri;
            }

            public void setBanner_url(String banner_url) {
                this.banner_url = banner_url;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setSchema_uri(String schema_uri) {
                this.schema_uri = schema_uri;
            }
        }
    }
}
