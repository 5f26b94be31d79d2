/*
 * Carries an error code, an error message and free-form error details, plus a nested Error_data
 * type that holds a single int.
 */
package com.hp.torderio.model.order;

public class SubmitShoppingCartBean {

    private String error_code;
    /**
     * The details are typed Object and come back exactly as stored; the field is not declared as
     * Error_data, so reading short_retail needs a type check and a cast by the caller.
     */
    private Object error_data;
    private String error_message;

    public String getError_code() {
        return error_code;
    }

    public Object getError_data() {
        return error_data;
    }

    public String getError_message() {
        return error_message;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setError_data(Object error_data) {
        this.error_data = error_data;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public class Error_data {

        private int short_retail;

        public int getShort_retail() {
            return short_retail;
        }

        public void setShort_retail(int short_retail) {
            this.short_retail = short_retail;
        }
    }
}
