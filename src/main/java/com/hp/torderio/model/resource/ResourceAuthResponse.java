/*
 * Response envelope that pairs an int code with a DataBean payload of upload details: a target url
 * and host, a cdn_url, and acl, x_amz_date and authorization values whose names match header
 * fields in CreateS3UploadHeader.
 */
package com.hp.torderio.model.resource;

public class ResourceAuthResponse {

    private DataBean data;
    /**
     * An unset code reads 0, and nothing here ties it to data, so data can be null alongside any
     * code.
     */
    private int code;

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

    /**
     * Static nested, so a payload can be built and filled apart from any envelope.
     */
    public static class DataBean {
        private String url;
        private String acl;
        private String x_amz_date;
        private String authorization;
        private String host;
        private String cdn_url;

        public String getAcl() {
            return acl;
        }

        public String getAuthorization() {
            return authorization;
        }

        public String getCdn_url() {
            return cdn_url;
        }

        public String getHost() {
            return host;
        }

        public String getUrl() {
            return url;
        }

        public String getX_amz_date() {
            return x_amz_date;
        }

        public void setAcl(String acl) {
            this.acl = acl;
        }

        public void setAuthorization(String authorization) {
            this.authorization = authorization;
        }

        public void setCdn_url(String cdn_url) {
            this.cdn_url = cdn_url;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setX_amz_date(String x_amz_date) {
            this.x_amz_date = x_amz_date;
        }
    }
}
