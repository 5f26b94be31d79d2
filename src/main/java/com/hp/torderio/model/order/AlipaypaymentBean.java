/*
 * Carries a signed parameter string inside a nested App_payment_info object and returns it
 * unchanged through plain accessors.
 */
package com.hp.torderio.model.order;

public class AlipaypaymentBean {

    private App_payment_info app_payment_info;

    public App_payment_info getApp_payment_info() {
        return app_payment_info;
    }

    public void setApp_payment_info(App_payment_info app_payment_info) {
        this.app_payment_info = app_payment_info;
    }

    /**
     * Inner class, so creating one needs an enclosing bean, as bean.new App_payment_info().
     */
    public class App_payment_info {
        private String signed_parameter_string;

        public String getSigned_parameter_string() {
            return signed_parameter_string;
        }

        public void setSigned_parameter_string(String signed_parameter_string) {
            this.signed_parameter_string = signed_parameter_string;
        }
    }
}
