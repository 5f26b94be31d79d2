/*
 * Nests the agreement's version and the address of its text in a data object, each of which is
 * null when missing.
 */
package com.hp.torderio.model.user;

/**
 * Current privacy agreement: its version and the address of its text.
 */
public class PrivacyAgreementConfigResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A whole number sent as text, e.g. "3".
         */
        private String version;
        private String url;

        public String getUrl() {
            return url;
        }

        /**
         * Returns the version as text. As strings, "10" sorts before "9", so comparing versions
         * needs a numeric parse such as Integer.parseInt, which throws NumberFormatException on
         * text that is not a number.
         */
        public String getVersion() {
            return version;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
