/*
 * Holds a payment URL and a parameter string exactly as given, with no parsing, encoding or
 * validation of either value.
 */
package com.hp.torderio.model.order;

public class HaiTaoPaymentBean {

    private String payment_url;
    private String parameter_data;

    public String getPayment_url() {
        return payment_url;
    }

    public void setPayment_url(String payment_url) {
        this.payment_url = payment_url;
    }

    public String getParameter_data() {
        return parameter_data;
    }

    public void setParameter_data(String parameter_data) {
        this.parameter_data = parameter_data;
    }
}
