/*
 * Wraps one PaymentInfoBean of payment parameters: app and partner ids, prepay id, nonce, package,
 * signature and timestamp, all held as strings. Gson's SerializedName maps the one JSON key that
 * cannot be used as a Java field name.
 */
package com.hp.torderio.model.order;

import com.google.gson.annotations.SerializedName;

public class WXpaymentBean {

    /**
     * The field is null until set, so check it before reading the nested values.
     */
    private PaymentInfoBean payment_info;

    public PaymentInfoBean getPayment_info() {
        return payment_info;
    }

    public void setPayment_info(PaymentInfoBean payment_info) {
        this.payment_info = payment_info;
    }

    public static class PaymentInfoBean {

        private String app_id;
        private String nonce_str;
        /**
         * "package" is a reserved word in Java, so the field is named packageX, and Gson maps it
         * to and from the JSON key "package". Renaming the field leaves the JSON key unchanged,
         * but removing the annotation makes Gson use packageX as the key.
         */
        @SerializedName("package")
        private String packageX;
        private String partner_id;
        private String prepay_id;
        private String sign;
        /**
         * The timestamp is kept as text rather than a number, so its exact characters are passed
         * on unchanged.
         */
        private String time_stamp;

        public String getApp_id() {
            return app_id;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPartner_id() {
            return partner_id;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getSign() {
            return sign;
        }

        public String getTime_stamp() {
            return time_stamp;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public void setNonce_str(String nonce_str) {
            this.nonce_str = nonce_str;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public void setPartner_id(String partner_id) {
            this.partner_id = partner_id;
        }

        public void setPrepay_id(String prepay_id) {
            this.prepay_id = prepay_id;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTime_stamp(String time_stamp) {
            this.time_stamp = time_stamp;
        }
    }
}
